/*
 * Checks that the app's networking code reaches the backend that BackendRule runs, and that the
 * replies come back to the caller. The first test drives APIExtensions.callPipedPostMethod and
 * checks both the fields the request carried and the JSON reply its listener captured. The second
 * builds the Retrofit chain by hand and checks the host and path of a trip lookup. The third only
 * waits for a fleet vehicle search request to appear. The rule records each request as a Received,
 * so tests read what was sent either from rule.backend or from the value awaitReply returns.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvebex.littlecabrider.MA;
import com.norvebex.littlecabrider._app.features.rides.presentation.DriverViewModel;
import com.norvebex.littlecabrider.appApi.ApiHelperImplementation;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.StartForms;
import com.norvebex.littlecabrider.extensions.APICallResponseListener;
import com.norvebex.littlecabrider.extensions.APIExtensions;
import com.norvebex.littlecabrider.di.RetrofitModule;
import com.norvebex.littlecabrider.models.ServerCallResponse;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's requests reach the backend stand-in through the littlecab.backend setting, and its replies read back
 * (the JSON form: SharedJobsTest's high-value approval). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendWireTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * BackendRule and its own list of received requests.
     */
    @Rule public BackendRule rule = new BackendRule();

    /**
     * This test runs under the app's MA application class instead of the plain Application set on
     * the class.
     */
    @Test
    @Config(application = MA.class)
    public void aPipedCallGoesOutInThePipedFormAndItsReplyIsRead() throws Exception {
        // One-slot array, so the anonymous listener can store whichever callback fires: a
        // JSONObject on success, a "fail: " string or an exception otherwise.
        final Object[] outcome = new Object[1];
        // The piped body supplies only FORMID, ADDINAPP, INAPPID and the token, yet the request is
        // later expected to carry IMEI and CODEBASE, so the helper must add those fields itself.
        APIExtensions.callPipedPostMethod(org.robolectric.RuntimeEnvironment.getApplication(), AppConstants.FormId.SIMPLE,
                "https://rider.example/Rider/Rider.aspx", "FORMID|ADDINAPP|INAPPID|token-1|", new APICallResponseListener() {
                    @Override public void onSuccess(Object jsonObject) { outcome[0] = jsonObject; }
                    @Override public void onFail(Object failMessage) { outcome[0] = "fail: " + failMessage; }
                    @Override public void onError(Exception exception) { outcome[0] = exception; }
                });
        // Waits for the ADDINAPP request to be answered; the checks on outcome below assume the
        // listener has run by then.
        Received sent = rule.awaitReply("ADDINAPP");

        // The IMEI is read back from the request, not fixed in the test, and the same value must
        // key the stored push token and appear in the reply message.
        String imei = sent.piped("IMEI");
        assertFalse(imei.isEmpty());
        assertEquals("ANDROID", sent.piped("CODEBASE"));
        assertEquals("token-1", rule.backend.forms(StartForms.class).pushTokens.get(imei));
        // If the call failed or threw, outcome holds a string or an exception, so this cast throws
        // ClassCastException instead of letting the test pass.
        JSONObject reply = (JSONObject) outcome[0];
        assertEquals("000", reply.getString("STATUS"));
        assertEquals("Push token registered for " + imei, reply.getString("MESSAGE"));
    }

    @Test
    public void theOkHttpClientSendsTheFleetCallToTheStandIn() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The fleet id stored under sp_fltengn becomes the provider segment of the request path,
        // so it has to be set before the call.
        new AppPreferences(app).put_key_value("sp_fltengn", "fleet-7");
        // Chains the RetrofitModule providers by hand, without the DI graph, so the call goes
        // through the module's own OkHttp client.
        ApiHelperImplementation api = new ApiHelperImplementation(RetrofitModule.provideApiService(
                RetrofitModule.provideRetrofit(RetrofitModule.provideOkHttpClient(),
                        RetrofitModule.provideGsonConverterFactory(RetrofitModule.provideGson()))), app);

        // blockingGet waits for the single result, so the request is already recorded when
        // received() is read.
        ServerCallResponse reply = api.getTripDetails("T7").blockingGet();

        Received sent = rule.backend.received().get(0);
        assertEquals("fleetengine.googleapis.com", sent.host);
        assertEquals("/v1/providers/fleet-7/trips/T7", sent.path);
        // The raw reply data is the assertion message, so it is shown if the reply's Message does
        // not end with the requested host and path.
        assertTrue(reply.getData(), new JSONObject(reply.getData()).getString("Message").endsWith("fleetengine.googleapis.com/v1/providers/fleet-7/trips/T7"));
    }

    @Test
    @Config(application = MA.class)
    public void theFleetVehicleSearchGoesToItsProvidersPath() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        new AppPreferences(app).put_key_value("sp_fltengn", "fleet-7");
        // The coordinates and empty strings only have to trigger a call. The test passes once a
        // request to the vehicles:search path of provider fleet-7 is seen, and it checks no
        // result.
        new DriverViewModel(app).fetchPreferredDriversFleet(new LatLng(-1.2921, 36.8219), new LatLng(-1.3192, 36.9278), "", "");

        rule.awaitReply("fleetengine.googleapis.com/v1/providers/fleet-7/vehicles:search");
    }
}
