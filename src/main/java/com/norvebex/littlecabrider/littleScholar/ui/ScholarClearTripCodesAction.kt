/*
 * Forwards each no-argument invocation to the view model's clearTripCodesState, so it can be
 * passed as a plain lambda.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel

private class ScholarClearTripCodesAction(
    private val viewModel: ScholarTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearTripCodesState()
    }
}
