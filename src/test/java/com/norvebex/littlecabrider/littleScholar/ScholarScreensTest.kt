/*
 * Checks the scheduled-rides screens of ScholarActivity against a routine seeded in ScholarForms,
 * and checks FirstVisibleItemCollector with no items. The routine's dates are set relative to
 * today, starting yesterday and ending in three days, so it is current whenever the test runs; its
 * single trip is tomorrow morning. The backend replies GetMyScholarTrips and GetScholarTripDetails
 * are awaited before the screen is checked.
 */
package com.norvebex.littlecabrider.littleScholar

import androidx.compose.foundation.lazy.LazyListState
import com.norvebex.littlecabrider.backend.forms.ScholarForms
import com.norvebex.littlecabrider.littleScholar.ui.composables.FirstVisibleItemCollector
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScholarScreensTest {
    @get:Rule
    val backend = BackendRule()

    /** ScholarActivity opens on the booking form; Scheduled Rides lists the routines and one opens its trips, day by day. */
    @Test
    fun scheduledRoutineOpensItsTrips() {
        // Seeding SC9 before the activity starts means GetMyScholarTrips returns it.
        backend.backend.forms(ScholarForms::class.java).schedules["SC9"] = JSONObject()
            .put("ScheduleID", "SC9").put("ChildName", "Amani").put("SchoolName", "Hillcrest School")
            .put("Frequency", "WEEKDAYS").put("StartDate", "${LocalDate.now().minusDays(1)}").put("EndDate", "${LocalDate.now().plusDays(3)}")
            .put("PickupAddress", "Home").put("DropoffAddress", "Hillcrest School")
            .put("MorningPickupTime", "06:30").put("ReturnEnabled", false).put("ScheduleStatus", "ACTIVE")
            .put("Trips", JSONArray().put(JSONObject().put("BookingID", "B1").put("TripDirection", "MORNING")
                .put("PickupDateTime", "${LocalDate.now().plusDays(1)}T06:30:00").put("PickupAddress", "Home")
                .put("DropoffAddress", "Hillcrest School").put("Status", "SCHEDULED").put("Amount", 850.0)))
        // The activity opens on the booking form, which shows its "Select pickup" field.
        Robolectric.buildActivity(ScholarActivity::class.java).setup()
        assertTrue(ComposeScreen.shows("Select pickup"))

        ComposeScreen.tap("Scheduled Rides")
        backend.awaitReply("GetMyScholarTrips")
        // A routine row is labelled pickup → dropoff, and tapping it sends GetScholarTripDetails
        // for SC9.
        ComposeScreen.tap("Home → Hillcrest School")
        assertEquals("SC9", backend.awaitReply("GetScholarTripDetails").json.getString("ScheduleID"))
        assertTrue(ComposeScreen.shows("Amani"))
        assertTrue(ComposeScreen.shows("Hillcrest School"))
        // The one trip gives its day the label "1 trips scheduled", and tapping the day shows the
        // trip row.
        ComposeScreen.tap("1 trips scheduled")
        assertTrue(ComposeScreen.shows("Home → Hillcrest School"))
    }

    /** With no trips yet, the first-visible-item collector reports nothing instead of throwing. */
    @Test
    fun firstVisibleItemOfNoTripsReportsNothing() {
        val reported = mutableListOf<Int>()
        // emit suspends, so it runs in runBlocking; with an empty list the callback must not be
        // called.
        runBlocking { FirstVisibleItemCollector<JSONObject>({ reported.add(it) }, LazyListState(), emptyList()).emit(true) }
        assertEquals(emptyList<Int>(), reported)
    }
}
