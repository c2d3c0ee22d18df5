/*
 * Tests the request and reply wire format AppUtils2 builds, and the helpers screens use to read
 * replies and input. It runs on a plain Application so the app's own Application class is not
 * created. Setup stores a verified number and a latest location, which the common-tag helpers copy
 * into each request. The first test encodes a request as a screen does and decodes it the way the
 * server would, using two local AES helpers. It then encodes a reply in the server's form and
 * reads it back as a screen does. Other tests cover microservice URL lookup, offline calls,
 * unknown modules, universal search and number and text helpers.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.universal_search.UniversalSearch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The request wire format AppUtils2 builds and the rules the screens' request/reply code rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtils2Test {
    /**
     * Both are set before each test; prefs writes to this test's own Application.
     */
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // These two values come back below as MobileNumber and LatLong in the request body.
        prefs.putVerifiedPhoneNumber("254712345678");
        prefs.putLatestLL("-1.28,36.82");
    }

    @Test
    public void requestBuiltByTheWireHelpersDecodesBackAndReplyReadsLikeAScreen() throws Exception {
        // As the screens build a request: FormID, the common tags, base64, then the form fields.
        JSONObject request = new JSONObject().put("FormID", "GETWALLETS");
        // Adds FormID-independent tags to the JSON from prefs: MobileNumber, LatLong and a
        // generated UniqueID.
        AppUtils2.addCommonTags(request, prefs);
        // The body is base64 encoded before getParams, and getParams returns a map with at least
        // DATA and JSONData.
        Map<String, String> params = AppUtils2.getParams(app, "SIMPLE", AppUtils2.getBase64(request.toString()));

        // DATA decrypts to a pipe-separated KEY|value sequence, uppercased.
        String data = serverDecrypt(params.get("DATA"));
        // FORMID here is the one given to getParams, SIMPLE, not the GETWALLETS inside the JSON.
        assertTrue(data, data.startsWith("FORMID|SIMPLE|UNIQUEID|"));
        assertTrue(data, data.contains("|MOBILENUMBER|254712345678|"));
        assertTrue(data, data.contains("|CODEBASE|ANDROID|"));
        // JSONData must be decrypted and then base64 decoded, in that order, to get the JSON back.
        JSONObject body = new JSONObject(AppUtils2.base64Decrypt(serverDecrypt(params.get("JSONData"))));
        assertEquals("GETWALLETS", body.getString("FormID"));
        assertEquals("254712345678", body.getString("MobileNumber"));
        assertEquals("-1.28,36.82", body.getString("LatLong"));
        // 36 characters is the length of a hyphenated UUID string.
        assertEquals(36, body.getString("UniqueID").length());

        // A payment keeps its own id; the main-screen variant sends the main screen's location.
        JSONObject payment = new JSONObject();
        // With an explicit id, that id is kept instead of a generated one.
        AppUtils2.addCommonTagsWithUniqueID(payment, prefs, "PAY-1");
        assertEquals("PAY-1", payment.getString("UniqueID"));
        // The main-screen variant reads this separate stored location and sends it as RiderLL.
        prefs.putLatestMainScreenLL("-4.05,39.66");
        JSONObject mainScreen = new JSONObject();
        AppUtils2.addCommonTagsMainScreenLL(mainScreen, prefs);
        assertEquals("-4.05,39.66", mainScreen.getString("RiderLL"));

        // A reply in the server's form is read the way a screen reads it: daes, base64, strip [ ].
        String reply = serverEncrypt(AppUtils2.getBase64("[{\"Status\":\"000\",\"Message\":\"ok\"}]"));
        // The reply is read in the reverse order of how it was made: daes, base64 decode, then
        // strip the outer brackets to get one object.
        JSONObject read = new JSONObject(AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(reply))));
        assertEquals("000", read.getString("Status"));
    }

    // The server's side of the wire: requests are read with AppPreferences.eaes's key, replies are
    // written with the key EncryptedPreferences.daes reads.
    private static String serverDecrypt(String text) throws Exception {
        return new AesCrypto().decrypt(text, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_1", 32), "IV_PLACEHOLDER_1");
    }

    private static String serverEncrypt(String text) throws Exception {
        return new AesCrypto().encrypt(text, AesCrypto.SHA256("YOUR_PASSPHRASE_1", 32), "YOUR_IV_16CHARS1");
    }

    @Test
    public void microserviceUrlIsLookedUpByKeyElseTheServerUrl() {
        // Alternating key and URL separated by pipes, with a trailing pipe.
        String map = "CONFIRMTRIP|https://trips.example/Confirm.aspx|RIDERRATED|https://rate.example/Rate.aspx|";
        assertEquals("https://rate.example/Rate.aspx", AppUtils2.splitMicroservicesString(app, map, "RIDERRATED"));
        // Keys match regardless of case: confirmtrip finds CONFIRMTRIP.
        assertEquals("https://trips.example/Confirm.aspx", AppUtils2.splitMicroservicesString(app, map, "confirmtrip"));
        // A key that is missing, or an empty map, falls back to the stored server URL.
        assertEquals(prefs.getServerUrl(), AppUtils2.splitMicroservicesString(app, map, "MYCOMMENTS"));
        assertEquals(prefs.getServerUrl(), AppUtils2.splitMicroservicesString(app, "", "CONFIRMTRIP"));
    }

    @Test
    public void offlineRequestIsDroppedWithANoticeAndAnUnknownModuleOpensOnlyItsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No active network info is how the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", null, null);
        // Offline, the request is not sent and a No Internet Connection toast appears instead.
        AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // The timeout is still applied to the request even though it is dropped.
        assertEquals(AppConstants2.TIMEOUT_MEDIUM, request.getTimeoutMs());

        // An unknown module with no link opens nothing and returns false.
        assertFalse(AppUtils2.screenToOpen(activity, 0, false, true, "", "NOSUCHMODULE", "", "", "", "", "", "", "", "", "", ""));
        // With a link as the last argument, the same unknown module returns true and starts an
        // ACTION_VIEW on that link.
        assertTrue(AppUtils2.screenToOpen(activity, 0, false, true, "", "NOSUCHMODULE", "", "", "", "", "", "", "", "", "",
                "https://info.example/offer"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://info.example/offer", opened.getDataString());
    }

    @Test
    public void aListIsSearchedAndTheChosenEntryComesBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray banks = new JSONArray();
        // Each entry has every field the search list reads; the id is the first three letters, for
        // example Raf for Rafiki Bank.
        for (String name : new String[]{"Equity Bank", "Rafiki Bank"}) {
            banks.put(new JSONObject().put("id", name.substring(0, 3)).put("url", "0").put("title", name).put("description", "")
                    .put("description2", "").put("city", "").put("country", "").put("other", "").put("TopupAmount", 0));
        }
        AppUtils2.openUniversalSearch(caller, banks.toString(), 2432, "Search Banks");
        Intent search = shadowOf(caller).getNextStartedActivity();
        // The search screen receives a data extra whose JSON carries the given title.
        assertEquals("Search Banks", new JSONObject(search.getStringExtra("data")).getString("title"));

        UniversalSearch screen = Robolectric.buildActivity(UniversalSearch.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.edtToolbarSearch)).setText("rafiki");
        // A measure with zero specs and a fixed 1000 by 2000 layout is enough to create view
        // holders for the filtered rows.
        RecyclerView list = screen.findViewById(R.id.reclList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Typing rafiki matches Rafiki Bank regardless of case and leaves one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the row finishes the screen and returns the chosen entry's JSON in the result's
        // data extra.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Rafiki Bank", new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("data")).getString("title"));
    }

    @Test
    public void replyAndInputTextRules() {
        // Only an outer array is stripped; brackets inside an object stay, and null gives an empty
        // string.
        assertEquals("{\"a\":1}", AppUtils2.removeJSONArrayChars("[{\"a\":1}]"));
        assertEquals("{\"a\":[1]}", AppUtils2.removeJSONArrayChars("{\"a\":[1]}"));
        assertEquals("", AppUtils2.removeJSONArrayChars(null));
        // Text that is not base64 gives an empty string rather than an exception.
        assertEquals("", AppUtils2.base64Decrypt("not base64 ***"));

        // Only non-negative numbers pass: a decimal is accepted, while a minus sign or a letter is
        // rejected.
        assertTrue(AppUtils2.stringIsNumber_OnlyPositives("120.50"));
        assertFalse(AppUtils2.stringIsNumber_OnlyPositives("-3"));
        assertFalse(AppUtils2.stringIsNumber_OnlyPositives("12a"));
        // Grouping commas are ignored, so 1,250.50 reads as 1250.5; text that is not a number
        // reads as 0.
        assertEquals(1250.5, AppUtils2.getDouble2("1,250.50"), 0);
        assertEquals(0, AppUtils2.getDouble("abc"), 0);
        // Formats with grouping commas and two decimals, so 1250.5 gives 1,250.50.
        assertEquals("1,250.50", AppUtils2.formatBeautifulNumberDouble(1250.5));
    }
}
