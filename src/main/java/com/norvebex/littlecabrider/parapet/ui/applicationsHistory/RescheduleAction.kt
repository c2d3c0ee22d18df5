/*
 * A no-argument callback that, when run, sends the booking's ID and the currently chosen date and
 * time to the view model's reschedule call.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.parapet.data.BookingData

import java.time.LocalDate

internal class RescheduleAction(
    private val viewModel: ParapetApplicationsViewModel,
    private val service: BookingData,
    private val activity: Activity,
    private val rescheduleDate: MutableState<LocalDate?>,
    private val rescheduleTime: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        // Both states must be set before this runs, since a null value makes !! throw.
        viewModel.rescheduleBooking(
            service.bookingID,
            rescheduleDate.value!!,
            rescheduleTime.value!!,
            activity
        )
    }

}
