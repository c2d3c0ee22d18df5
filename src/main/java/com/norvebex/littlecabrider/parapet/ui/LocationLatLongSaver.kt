package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.saveable.SaverScope

// Saved as "latitude,longitude"; an empty string when no location is set.
private object LocationLatLongSaver :
    (SaverScope, Pair<Double, Double>?) -> String {
    /**
     * Double's text form never contains a comma, so splitting on one always separates latitude
     * from longitude.
     */
    override fun invoke(scope: SaverScope, pair: Pair<Double, Double>?): String =
        pair?.let { "${it.first},${it.second}" } ?: ""
}
