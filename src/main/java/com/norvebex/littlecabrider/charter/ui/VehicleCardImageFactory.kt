/*
 * Builds a plain ImageView with FIT_CENTER, so the whole image fits its bounds at its own aspect
 * ratio.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.widget.ImageView

internal object VehicleCardImageFactory : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView =
        ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
}
