package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A value stored in each preference store reads back (the encrypted ones through their own keys). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoresTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eachStoreReadsBackWhatItStored() {
        AppPreferences app = new AppPreferences(ctx);
        app.save_CreateRequestUniqueID("req-1");
        app.putPhoneNumberToBeVerified("254700000001");          // eaes3 / daes3
        EncryptedPreferences enc = new EncryptedPreferences(ctx);
        enc.putVerifiedPhoneNumber("254700000002");             // eaes2 / daes2, and EncSP under "frgthy"
        new SP(ctx).put_key_value("sp_l", "sw");

        assertEquals("req-1", app.getCreateRequestUniqueID());
        assertEquals("254700000001", app.getPhoneNumberToBeVerified());
        assertEquals("254700000002", enc.getVerifiedPhoneNumber());
        assertEquals("254700000002", new EncSP(ctx).get_key_value("frgthy"));
        assertEquals("sw", app.get_key_value("sp_l", "en"));
    }

    @Test
    public void aMissingKeyGivesTheCallersDefault() {
        assertEquals("en", new AppPreferences(ctx).get_key_value("sp_l", "en"));
        assertEquals("0000", new EncSP(ctx).get_key_value("usphgjt123", "0000"));
        assertEquals("", new EncryptedPreferences(ctx).get_key_value("sp_nc"));
    }
}
