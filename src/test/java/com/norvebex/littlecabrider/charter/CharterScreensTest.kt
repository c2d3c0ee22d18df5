package com.norvebex.littlecabrider.charter

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.norvebex.littlecabrider.backend.forms.CharterForms
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CharterScreensTest {
    @get:Rule
    val backend = BackendRule()

    private fun dialogText(): String =
        (ShadowDialog.getLatestDialog().findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text))!!.text.toString()

    /**
     * The charter tile opens the booking form: vehicle type, seats, start, pickup and terms; Continue
     * shows the summary and Submit Application sends it, mails it and tells the rider.
     */
    @Test
    fun bookingFromTheForm() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils2.screenToOpen(home, 0, false, false, "LITTLECHARTER", "LITTLECHARTER", "Charter", "", "", "", "", "", "", "", "", "")
        val activity = Robolectric.buildActivity(CharterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        backend.awaitReply("CharterGetVehicleTypes")

        ComposeScreen.tap("BUS")
        ComposeScreen.tap("Seats per vehicle")
        ComposeScreen.tap("50")
        ComposeScreen.tap("One Way")
        ComposeScreen.tap("Start")
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Pickup")
        val places = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            places.intent, Activity.RESULT_OK,
            Intent().putExtra("place_name", "Westlands").putExtra("place_latlng", LatLng(-1.26, 36.80))
        )
        ComposeScreen.tap("Continue")
        assertEquals("Accept the terms and conditions", dialogText())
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
        assertEquals("One Way", sent.getString("AirCharterType"))
        assertTrue(sent.getString("FromDate").startsWith(LocalDate.now().toString()))
        val id = backend.backend.forms(CharterForms::class.java).applications.keys.single()
        assertEquals(id, backend.awaitReply("CHARTER_EMAIL").json.getJSONObject("SubJSON").getString("ApplicationID"))
        assertTrue(dialogText().contains(id))
    }

    /** An air charter's pickup and drop-off are named on their own screen; Get Quote asks the fare between them. */
    @Test
    fun airCharterPlacesNamedForItsQuote() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils2.screenToOpen(home, 0, false, false, "LITTLECHARTER", "LITTLECHARTER", "Charter", "", "", "", "", "", "", "", "", "")
        Robolectric.buildActivity(CharterActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        backend.awaitReply("CharterGetVehicleTypes")

        ComposeScreen.tap("Air Charter")
        ComposeScreen.tap("One Way")
        ComposeScreen.tap("Start")
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Pickup")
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
    }

    /**
     * A quote pushed for an application opens it for payment: the rider's wallets are offered, the
     * chosen one pays the charter merchant and the application is marked paid.
     */
    @Test
    fun quotedApplicationPaidFromAWallet() {
        val forms = backend.backend.forms(CharterForms::class.java)
        forms.applications["CH78"] = JSONObject()
            .put("ApplicationID", "CH78").put("ApplicationDate", LocalDate.now().toString())
            .put("PriceCategory", "RETAIL").put("CharterType", "WITH_DRIVER").put("VehicleType", "VAN")
            .put("Status", "QUOTED").put("FromDate", LocalDate.now().toString()).put("ToDate", LocalDate.now().toString())
            .put("NoVehicles", 1).put("HandOverAddress", "Westlands").put("DropOffAddress", "Karen")
            .put("PassengerDetails", JSONObject().put("Adults", 4)).put("VehicleDetails", "VAN x1")
            .put("QuoteAmount", 12000.0).put("Currency", "KES").put("Vehicles", JSONArray())
        val push = Intent(Robolectric.buildActivity(Activity::class.java).get(), CharterActivity::class.java)
            .putExtra("ScreenToOpen", "CHARTERPAYMENTSCREEN").putExtra("keyID1", "CH78")
        Robolectric.buildActivity(CharterActivity::class.java, push).setup()
        backend.awaitReply("CharterListApplications")
        backend.awaitReply("CharterGetPaymentModes")

        ComposeScreen.tap("Little Wallet")
        ComposeScreen.tap("Pay KES 12,000")
        val trx = backend.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions")
        assertEquals("03099990", trx.getString("MerchantID"))
        assertEquals("W-CASH", trx.getString("WalletID"))
        assertEquals("CH78", trx.getString("ApplicationID"))
        assertEquals(12000.0, trx.getDouble("Amount"), 0.0)
        backend.awaitReply("CharterUpdatePayment")
        assertEquals("PAID", forms.applications["CH78"]!!.getString("Status"))
        assertEquals(38000.0, forms.wallets["W-CASH"]!!.getDouble("Balance"), 0.0)
        assertEquals("Payment of CH78 recorded", dialogText())
    }
}
