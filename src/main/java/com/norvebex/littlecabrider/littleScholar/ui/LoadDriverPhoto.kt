/*
 * Loads a driver's photo URL into an ImageView with Glide, cropped to a circle. The same
 * placeholder icon shows while loading and stays if the load fails.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo

private class LoadDriverPhoto(private val driver: ScholarDriverInfo) : (ImageView) -> Unit {
    override fun invoke(iv: ImageView) {
        // The request is tied to the view's context, which is passed to Glide.with.
        Glide.with(iv.context).load(driver.photoUrl)
            .placeholder(R.drawable.placeholder_icon)
            .error(R.drawable.placeholder_icon).circleCrop().into(iv)
    }
}
