package com.norvebex.littlecabrider.parapet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.maps.model.LatLng
import com.norvebex.littlecabrider.backend.forms.ParapetForms
import com.norvebex.littlecabrider.backend.forms.PaymentsForms
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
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

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ParapetBookingTest {
    @get:Rule
    val backend = BackendRule()

    private fun dialogText(): String =
        (ShadowDialog.getLatestDialog().findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text))!!.text.toString()

    private fun clickable(text: String, exactly: Boolean) = ComposeScreen.nodes().first { node ->
        val shown = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""
        (if (exactly) shown == text else shown.contains(text)) && node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** An item of an open menu, found without running the clock (ComposeScreen's lookups idle it). */
    private fun menuItem(text: String): SemanticsNode {
        val wmg = WindowManagerGlobal.getInstance()
        val roots = ArrayList<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        wmg.viewRootNames.forEach { name -> wmg.getRootView(name)?.let { walk(it) } }
        roots.forEach { it.measureAndLayoutForTest() }
        val all = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        return all.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: throw AssertionError("no menu item $text: " + all.map { it.config.getOrNull(SemanticsProperties.Text) })
    }

    /** Taps the clickable node whose text is exactly this (a calendar day). */
    private fun tapExactly(text: String) {
        clickable(text, true).config[SemanticsActions.OnClick].action!!.invoke()
        ComposeScreen.idle()
    }

    /**
     * The Little Helper tile opens the booking: the one service and merchant are chosen for the rider;
     * a 2-bedroom apartment in Kilimani with this occupancy is sent to be priced.
     */
    private fun requestFor(occupancy: String) {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils2.screenToOpen(home, 0, false, false, "LITTLEHELPER", "LITTLEHELPER", "Little Helper", "", "", "", "", "", "", "", "", "")
        val activity = Robolectric.buildActivity(ParapetActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        backend.awaitReply("GetServiceModules")

        ComposeScreen.tap("Start a New Service Request")
        ComposeScreen.tap("Residential")
        ComposeScreen.tap("e.g., Embakasi")
        val places = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            places.intent, Activity.RESULT_OK,
            Intent().putExtra("place_name", "Kilimani").putExtra("place_latlng", LatLng(-1.29, 36.78))
        )
        ComposeScreen.type("Apt 4B", "Block C 4")
        // The size menu is a popup that re-checks its place on every frame, so it is run one looper task at a time.
        clickable("Select option", false).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        menuItem("2 Bedroom").config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
        ComposeScreen.idle()
        ComposeScreen.tap(occupancy)
        ComposeScreen.tap("Initiate Service Request")
        backend.awaitReply("GF_GETESTIMATE_V010")
    }

    /**
     * The occupied unit is priced, then the pests and their levels, a free slot of a day, the confirmed
     * charge and Pay book the service at the stand-in and pay it from the rider's wallet.
     */
    @Test
    fun occupiedApartmentBookedForAFreeSlotAndPaid() {
        val rider = "254711222333"
        AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(rider)
        val payments = backend.backend.forms(PaymentsForms::class.java)
        payments.tills["PCM1"] = "Little Helper Pest Control"
        payments.credit(rider, 10000.0)
        requestFor("Occupied")
        backend.awaitReply("GetServiceCharge_V2")
        ComposeScreen.idle()

        ComposeScreen.tap("Bedbugs")
        ComposeScreen.tap("High")
        ComposeScreen.tap("Continue")

        val day = LocalDate.now()
        tapExactly(day.dayOfMonth.toString())
        assertEquals(day.toString(), backend.awaitReply("GetAvailableTimings").json.getString("SlotDate"))
        ComposeScreen.tap("10:00 AM")
        ComposeScreen.tap("NEXT")

        ComposeScreen.tap("Continue")
        val charge = backend.awaitReply("GetServiceCharge").json
        assertEquals("[{\"Bedbugs\":\"High\"}]", charge.getJSONArray("Infestation").toString())
        ComposeScreen.idle()
        // 2,000 a unit + 2 x 1,000 a bedroom + 900 travel + 3 x 800 (bedbugs, high), and 5 % commission
        assertTrue(ComposeScreen.texts().toString(), ComposeScreen.shows("7,665") || ComposeScreen.shows("7665"))

        ComposeScreen.tap("Pay")
        val sent = backend.awaitReply("BookMerchantService").json
        assertEquals("PCM1", sent.getString("MerchantID"))
        assertEquals("PD1", sent.getString("PropertyDetailsID"))
        assertEquals("OC1", sent.getString("OccupancyId"))
        assertEquals("$day 10:00 AM", sent.getString("ScheduleDate"))
        assertEquals("Kilimani", sent.getString("AddressName"))
        val booking = backend.backend.forms(ParapetForms::class.java).bookings.values.single()
        assertEquals("$day 10:00 AM", booking.getString("serviceDate"))
        assertEquals("2 Bedroom Apartment", booking.getString("houseSize"))

        // the booking reply pays the charge from the rider's wallet, then records the payment on the booking
        val trx = backend.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions")
        assertEquals("PCM1", trx.getString("MerchantID"))
        assertEquals(booking.getString("bookingID"), trx.getString("ApplicationID"))
        assertEquals(7665.0, trx.getString("Amount").toDouble(), 0.0)
        assertEquals(booking.getString("bookingID"), backend.awaitReply("UpdateMerchantServicePayment").json.getString("BookingID"))
        assertTrue(booking.getBoolean("isPaid"))
        assertEquals(2335.0, payments.balance(rider), 0.0)
        assertEquals("Payment completed successfully!", dialogText())
    }

    /** A vacant unit: its service type and a slot lead to the confirmation, whose notes go with the booking. */
    @Test
    fun vacantApartmentIsConfirmedWithTheRidersNotes() {
        requestFor("Vacant")
        // priced by the vacant chain, then by the service-type screen
        backend.awaitReply("GetServiceCharge")
        backend.awaitReply("GetServiceCharge")
        ComposeScreen.tap("Fumigation")
        ComposeScreen.tap("Checkout")
        tapExactly(LocalDate.now().dayOfMonth.toString())
        backend.awaitReply("GetAvailableTimings")
        ComposeScreen.tap("10:00 AM")
        ComposeScreen.tap("NEXT")
        assertTrue(ComposeScreen.shows("Confirm Details"))
        ComposeScreen.type("Enter additional information", "Keys with the caretaker")
        ComposeScreen.tap("Continue")
        backend.awaitReply("GetServiceCharge")
        ComposeScreen.tap("Pay")
        assertEquals("Keys with the caretaker", backend.awaitReply("BookMerchantService").json.getString("ClientComment"))
    }
}
