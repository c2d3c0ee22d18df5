/*
 * Loads the vehicle's image into the given ImageView through Glide, using that view's context.
 */
package com.norvebex.littlecabrider.charter.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse

internal class VehicleCardImageLoader(
    private val vehicle: CharterVehicleTypeResponse,
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        Glide.with(imageView.context)
            .load(vehicle.image)
            .error(R.drawable.placeholder_icon)
            .into(imageView)
    }
}
