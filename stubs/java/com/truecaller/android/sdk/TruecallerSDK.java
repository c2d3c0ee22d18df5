// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, served by no registry here), a one-tap sign-in
// service. There is no Truecaller app on this machine, so by default it is not usable and asking for the profile
// reports that none was shared. A test stands in for a user of the Truecaller app with setSharedProfile: the SDK is
// then usable and getUserProfile hands that profile to the callback.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {
    private static TruecallerSDK instance;
    private static TrueProfile sharedProfile;
    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) {
            throw new RuntimeException("TruecallerSDK.init was not called");
        }
        return instance;
    }

    /** The profile the Truecaller app would share on this device; null (the default) for no Truecaller app. */
    public static void setSharedProfile(TrueProfile profile) {
        sharedProfile = profile;
    }

    public boolean isUsable() {
        return sharedProfile != null;
    }

    public void getUserProfile(FragmentActivity activity) {
        if (sharedProfile != null) {
            scope.callback.onSuccessProfileShared(sharedProfile);
        } else {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED));
        }
    }

    /** No Truecaller screen is ever started here, so no result of one comes back: nothing to handle. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
