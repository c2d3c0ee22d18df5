/*
 * Builds an ImageView with CENTER_CROP scaling, so a picture fills the bounds and is trimmed
 * rather than stretched.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.content.Context
import android.widget.ImageView

private object ScholarDriverAvatarFactory : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView =
        ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
}
