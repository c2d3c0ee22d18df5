/*
 * Asks the view model for trip codes for the active trip's booking id and passes the activity
 * along.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.app.Activity

import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDto
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel

private class ScholarTripCodesAction(
    private val viewModel: ScholarTripDetailsViewModel,
    private val activity: Activity,
    private val activeTrip: ScholarTripDto?
) : () -> Unit {
    override fun invoke() {
        // With no active trip or a null booking id, an empty string is sent and the call is not
        // skipped.
        viewModel.getTripCodes(activity, activeTrip?.bookingId.orEmpty())
    }
}
