/*
 * Stateless factory that builds an ImageView for a context, set to center-crop so images fill its
 * bounds without distortion.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.content.Context
import android.widget.ImageView

private object CreateAvatarImageView : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView = ImageView(ctx).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
