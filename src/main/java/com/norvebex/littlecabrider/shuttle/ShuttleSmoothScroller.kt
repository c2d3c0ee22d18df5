/*
 * Smooth scroller whose vertical scrolls stop with the target item aligned to the list's top edge.
 */
package com.norvebex.littlecabrider.shuttle

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ShuttleSmoothScroller internal constructor(context: Context?) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
