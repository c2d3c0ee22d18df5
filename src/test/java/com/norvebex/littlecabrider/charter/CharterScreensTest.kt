/*
 * Drives the charter screens through Compose taps and typing against the BackendRule backend, and
 * checks what each flow sends and shows. In the form flow the rider picks the vehicle, seats, trip
 * type, start and pickup. The form is refused until the terms are accepted; on submit it sends the
 * application, then an email request carrying the new application id. The air charter flow names
 * its places on a separate screen and asks CharterGetAirFare for a quote. Two more tests check the
 * card payment popup and the grey colours without opening any screen.
 */
package com.norvebex.littlecabrider.charter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.backend.forms.CharterForms
import com.norvebex.littlecabrider.charter.ui.composables.PaymentWebChromeClient
import com.norvebex.littlecabrider.charter.ui.superAppTextGrey
import com.norvebex.littlecabrider.charter.ui.textGreyDarker
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CharterScreensTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The charter tile opens the booking form: vehicle type, seats, start, pickup and terms; Continue
     * shows the summary and Submit Application sends it, mails it and tells the rider.
     */
    @Test
    fun bookingFromTheForm() {
        val activity = Robolectric.buildActivity(CharterActivity::class.java, BackendRule.tile("LITTLECHARTER")).setup().get()
        // Waits for the vehicle types request that opening the form sends, before tapping any
        // choice.
        backend.awaitReply("CharterGetVehicleTypes")

        ComposeScreen.tap("BUS")
        ComposeScreen.tap("Seats per vehicle")
        ComposeScreen.tap("50")
        ComposeScreen.tap("One Way")
        ComposeScreen.tap("Start")
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Pickup")
        // Tapping Pickup starts an activity for a result. The test answers it with a place_name
        // extra and a place_latlng extra, which come back as the summary's pickup and as
        // HandOverAddress and HandOverLat in the request.
        val places = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            places.intent, Activity.RESULT_OK,
            Intent().putExtra("place_name", "Westlands").putExtra("place_latlng", LatLng(-1.26, 36.80))
        )
        ComposeScreen.tap("Continue")
        // Continue without accepting the terms is refused with this message in a dialog, which the
        // test dismisses before ticking the terms.
        assertEquals("Accept the terms and conditions", BackendRule.shownMessage())
        ShadowDialog.getLatestDialog().dismiss()
        ComposeScreen.tap("I accept the")
        ComposeScreen.tap("Continue")

        assertTrue(ComposeScreen.shows("Westlands"))
        ComposeScreen.tap("Submit Application")
        val sent = backend.awaitReply("CharterSubmitApplication").json
        assertEquals("BUS", sent.getString("VehicleType"))
        assertEquals("50", sent.getString("NoSeats"))
        assertEquals("RETAIL", sent.getString("PriceCategory"))
        assertEquals("Westlands", sent.getString("HandOverAddress"))
        assertEquals(-1.26, sent.getDouble("HandOverLat"), 1e-9)
        // The One Way trip choice is sent in AirCharterType, even for this bus booking.
        assertEquals("One Way", sent.getString("AirCharterType"))
        assertTrue(sent.getString("FromDate").startsWith(LocalDate.now().toString()))
        // single() reads the new application's id and fails the test unless the submit stored
        // exactly one application.
        val id = backend.backend.forms(CharterForms::class.java).applications.keys.single()
        assertEquals(id, backend.awaitReply("CHARTER_EMAIL").json.getJSONObject("SubJSON").getString("ApplicationID"))
        assertTrue(BackendRule.shownMessage().contains(id))
    }

    /**
     * An air charter's pickup and drop-off are named on their own screen; Get Quote asks the fare between
     * them, and the booking's summary shows it: 422 km flown at KES 500 a km.
     */
    @Test
    fun airCharterPlacesNamedForItsQuote() {
        Robolectric.buildActivity(CharterActivity::class.java, BackendRule.tile("LITTLECHARTER")).setup()
        backend.awaitReply("CharterGetVehicleTypes")

        ComposeScreen.tap("Air Charter")
        ComposeScreen.tap("One Way")
        ComposeScreen.tap("Start")
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Pickup")
        // For an air charter the Pickup tap opens a screen for naming the place, not the place
        // picker, and the typed name is confirmed as the pickup.
        assertTrue(ComposeScreen.shows("Select Your Pickup Location"))
        ComposeScreen.type("Pickup", "Wilson Airport")
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Drop-off")
        ComposeScreen.type("Drop-off", "Malindi Airstrip")
        ComposeScreen.tap("Confirm")
        assertTrue(ComposeScreen.shows("Wilson Airport"))
        ComposeScreen.tap("I accept the")
        ComposeScreen.tap("Get Quote")
        val fare = backend.awaitReply("CharterGetAirFare").json
        assertEquals("Wilson Airport", fare.getString("PickupPoint"))
        assertEquals("Malindi Airstrip", fare.getString("DropoffPoint"))
        // The quote from the fare reply shows on the summary with a thousands separator.
        assertTrue(ComposeScreen.shows("KES 211,146"))
    }

    /** A popup that the card payment page opens (the chrome client CardPaymentWebView gives it) shows over the page. */
    @Test
    fun theCardPaymentPagesPopupShowsOverThePage() {
        val app = RuntimeEnvironment.getApplication()
        val page = WebView(app)
        // The message carries the WebViewTransport that a window-creation callback fills. The test
        // then checks that the web view onCreateWindow put there was added as a child of the page.
        val opened = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = page.WebViewTransport() }
        PaymentWebChromeClient(mutableStateOf(true), "CardPaymentWebView", app).onCreateWindow(page, false, true, opened)

        assertEquals(page, (opened.obj as WebView.WebViewTransport).webView.parent)
    }

    /** The charter screens' grey text colours are the app's greys, not their resource ids read as ARGB. */
    @Test
    fun charterGreysAreTheAppColours() {
        val app = RuntimeEnvironment.getApplication()
        // Resolves each colour resource through the application and wraps the int in a Compose
        // Color, so a resource id used as a colour value would not match.
        assertEquals(Color(app.getColor(R.color.textGreyDarker)), textGreyDarker)
        assertEquals(Color(app.getColor(R.color.superAppTextGrey)), superAppTextGrey)
    }
}
