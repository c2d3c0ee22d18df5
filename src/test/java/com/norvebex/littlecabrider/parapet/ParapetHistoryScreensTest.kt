/*
 * Exercises the rider's past-services screens end to end through ParapetActivity, opened the way
 * the home screen opens the Little Helper tile, against the booking and payment forms of the
 * backend rule. Each test seeds bookings, calls openHistory, then finds and taps Compose nodes by
 * text, by content description or by position beside a label. It checks both the requests the
 * backend received and what the store holds afterwards. Rescheduling, filtering by status, the
 * empty list, rating and paying from the wallet are each covered by one test.
 */
package com.norvebex.littlecabrider.parapet

import android.app.Activity
import android.widget.TextView
import com.norvebex.littlecabrider.backend.forms.ParapetForms
import com.norvebex.littlecabrider.backend.forms.PaymentsForms
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ParapetHistoryScreensTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so each use reads the ParapetForms of the backend rule in force.
     */
    private val forms get() = backend.backend.forms(ParapetForms::class.java)

    /**
     * Stores one booking as the history request will return it. propertyType, isPaid and isRated
     * default to a residential, paid, unrated service, and every booking costs 4500 and carries a
     * 4.5 rating.
     */
    private fun seed(id: String, status: String, serviceDate: String, propertyType: String = "Residential",
                     isPaid: Boolean = true, isRated: Boolean = false) {
        forms.bookings[id] = JSONObject()
            .put("bookingID", id).put("MerchantID", "PCM1").put("serviceType", "Pest Control").put("houseSize", "2 Bedroom")
            .put("location", "Kilimani").put("status", status).put("serviceDate", serviceDate).put("ServiceURL", "")
            .put("amount", 4500.0).put("propertyType", propertyType).put("isRated", isRated).put("isPaid", isPaid)
            .put("agentName", "Otieno").put("agentPhone", "0722000000").put("Rating", 4.5)
    }

    /** Taps the control whose content description is this (the stars carry no text). */
    private fun tapDescribed(description: String) {
        // ContentDescription is a list, so contains matches one whole description such as 4 star,
        // not a substring. first throws if no clickable node matches.
        val node = ComposeScreen.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeScreen.idle()
    }

    /** Taps the radio button drawn just before this label (the slot rows of the reschedule sheet). */
    private fun tapRadioBefore(label: String) {
        // Takes the first node with a text exactly equal to the label, then its parent's children
        // in order.
        val text = ComposeScreen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        val siblings = text.parent!!.children
        // A label that is the first child would give index -1 here and throw.
        val radio = siblings[siblings.indexOfFirst { it.id == text.id } - 1]
        radio.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeScreen.idle()
    }

    private fun dialogText(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text)!!.text.toString()

    /** The Little Helper tile, as the home opens it, up to the rider's past services. */
    private fun openHistory(): ActivityController<ParapetActivity> {
        // A bare Activity plays the home screen: screenToOpen starts ParapetActivity from it, and
        // that started intent is handed to the controller.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils2.screenToOpen(home, 0, false, false, "LITTLEHELPER", "LITTLEHELPER", "Little Helper", "", "", "", "", "", "", "", "", "")
        val controller = Robolectric.buildActivity(ParapetActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // Waits for the modules request the activity sends on start, then for the history request
        // that the tap triggers.
        backend.awaitReply("GetServiceModules")
        ComposeScreen.tap("View Past Services")
        backend.awaitReply("GetRiderServiceHistory")
        // Lets the history list compose before the caller looks for its rows.
        ComposeScreen.idle()
        // The controller is returned so a test can destroy the activity before opening the history
        // again.
        return controller
    }

    /**
     * Past services: the rider's bookings are listed; a scheduled one opens its details, Reschedule
     * offers the free slots of the day picked, and Confirm moves the booking there.
     */
    @Test
    fun historyAndReschedule() {
        // Booking today lets the same day number be tapped on the reschedule calendar.
        val day = LocalDate.now()
        seed("PB1", "scheduled", "$day 10:00 AM")
        seed("PB2", "completed", "2026-12-01 08:00 AM", isRated = true)
        openHistory()
        // The 4500.0 amount is shown with a thousands separator.
        assertTrue(ComposeScreen.shows("KES 4,500"))

        // Only PB1 shows the status text scheduled, so this opens its details.
        ComposeScreen.tap("scheduled")
        assertTrue(ComposeScreen.shows("Service Details"))
        ComposeScreen.tap("Reschedule")
        ComposeScreen.tap(day.dayOfMonth.toString())
        assertEquals(day.toString(), backend.awaitReply("GetAvailableTimings").json.getString("SlotDate"))
        tapRadioBefore("02:00 PM")
        ComposeScreen.tap("Confirm Reschedule")
        assertEquals("$day 02:00 PM", backend.awaitReply("RESCHEDULEHELPERSERVICE").json.getString("ScheduleDate"))
        assertEquals("Your service has been rescheduled successfully.", dialogText())
        // The store's own serviceDate is moved, so a later history load returns the new slot.
        assertEquals("$day 02:00 PM", forms.bookings["PB1"]!!.getString("serviceDate"))
    }

    /** The status chips keep only the bookings of the status picked; All shows them all again. */
    @Test
    fun statusChipsFilterTheList() {
        seed("PB1", "scheduled", "2026-12-21 10:00 AM")
        seed("PB2", "completed", "2026-12-01 08:00 AM")
        openHistory()
        // Each card carries the text Pest Control, so counting those texts counts the listed
        // bookings: two before filtering.
        assertEquals(2, ComposeScreen.texts().count { it.contains("Pest Control") })
        ComposeScreen.tap("Completed")
        assertEquals(1, ComposeScreen.texts().count { it.contains("Pest Control") })
        assertTrue(ComposeScreen.shows("completed"))
        // No remaining text pairs the service name with the scheduled status.
        assertFalse(ComposeScreen.texts().any { it.contains("Pest Control") && it.contains("scheduled") })
        ComposeScreen.tap("All")
        assertEquals(2, ComposeScreen.texts().count { it.contains("Pest Control") })
    }

    @Test
    fun noBookingsShowsTheEmptyState() {
        openHistory()
        // Nothing is seeded, so the history request returns no bookings.
        assertTrue(ComposeScreen.shows("You have no bookings"))
    }

    /**
     * A completed service not yet rated offers the technician and the rating; the stars and comment
     * go to the backend with the technician's number, and the section is gone once rated.
     */
    @Test
    fun completedServiceIsRatedOnce() {
        seed("PB2", "completed", "2026-12-01 08:00 AM")
        openHistory()
        ComposeScreen.tap("completed")
        assertTrue(ComposeScreen.shows("Otieno"))
        // A completed booking offers no Reschedule.
        assertFalse(ComposeScreen.shows("Reschedule"))
        tapDescribed("4 star")
        ComposeScreen.type("Share your experience", "Quick and clean")
        ComposeScreen.tap("Submit Rating")
        val sent = backend.awaitReply("RATEHELPERSERVICE").json
        assertEquals("PB2", sent.getString("BookID"))
        // The fourth star is sent as the integer 4.
        assertEquals(4, sent.getInt("Rating"))
        assertEquals("Quick and clean", sent.getString("Comment"))
        // The number sent is the booking's seeded agentPhone.
        assertEquals("0722000000", sent.getString("RiderMobileNumber"))
        assertEquals("Your rating has been submitted.", dialogText())
        assertFalse(ComposeScreen.shows("Rate Your Experience"))
        // The store marks the booking rated as well.
        assertTrue(forms.bookings["PB2"]!!.getBoolean("isRated"))
    }

    /**
     * Pay Now shows only for a commercial service still unpaid; it pays that booking from the rider's
     * wallet and records the payment on it, so the history opened again shows it paid, with no Pay Now.
     */
    @Test
    fun unpaidCommercialServiceOffersPayNow() {
        val rider = "254711222333"
        // The rider's number is saved as verified, and that same number's wallet is credited
        // 10000. The till PCM1 matches the seeded MerchantID.
        AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(rider)
        val payments = backend.backend.forms(PaymentsForms::class.java)
        payments.tills["PCM1"] = "Little Helper Pest Control"
        payments.credit(rider, 10000.0)
        // PB4 is paid and PB3 is unpaid, both commercial, so only PB3 should offer Pay Now.
        seed("PB4", "assigned", "2026-12-22 10:00 AM", propertyType = "Commercial", isPaid = true)
        seed("PB3", "scheduled", "2026-12-21 10:00 AM", propertyType = "Commercial", isPaid = false)
        val controller = openHistory()
        val activity = controller.get()
        ComposeScreen.tap("assigned")
        assertTrue(ComposeScreen.shows("Otieno"))
        assertFalse(ComposeScreen.shows("Pay Now"))
        // Back returns from PB4's details to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        ComposeScreen.tap("scheduled")
        // Unlike the assigned PB4, the scheduled PB3 shows no technician.
        assertFalse(ComposeScreen.shows("Otieno"))
        ComposeScreen.tap("Pay Now")
        assertTrue(ComposeScreen.shows("Payment Details"))
        assertTrue(ComposeScreen.shows("KES 4,500"))
        // The merchants request is awaited before Pay is tapped.
        backend.awaitReply("GETUMIMERCHANTS_V3")
        ComposeScreen.tap("Pay")
        assertEquals("PB3", backend.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions").getString("ApplicationID"))
        assertEquals("PB3", backend.awaitReply("UpdateMerchantServicePayment").json.getString("BookingID"))
        assertEquals("Payment completed successfully!", dialogText())
        // 10000 credited minus PB3's 4500 leaves 5500.
        assertEquals(5500.0, payments.balance(rider), 0.0)
        // The first activity is torn down so that the second openHistory builds a fresh one, which
        // loads the bookings again.
        controller.pause().stop().destroy()

        openHistory()
        ComposeScreen.tap("scheduled")
        assertTrue(ComposeScreen.shows("Service Details"))
        // The reload reads PB3 as paid, so Pay Now is gone.
        assertFalse(ComposeScreen.shows("Pay Now"))
    }
}
