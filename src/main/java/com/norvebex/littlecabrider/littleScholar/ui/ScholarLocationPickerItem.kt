/*
 * Chooses the marker for one location row: the final entry gets the red pin icon and earlier ones
 * get a numbered marker.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.Composable
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.littleScholar.ui.composables.LocationPin
import com.norvebex.littlecabrider.littleScholar.ui.composables.StopNumberMarker

// LOCATION PICKER ITEM
private class ScholarLocationPickerItem(private val isLast: Boolean, private val i: Int) {
    @Composable
    operator fun invoke() {
        // The zero-based index is shown one-based, so index 2 shows marker 3; isLast replaces the
        // number entirely.
        if (isLast) LocationPin(R.mipmap.icon_loc_red)
        else StopNumberMarker(i + 1)
    }
}
