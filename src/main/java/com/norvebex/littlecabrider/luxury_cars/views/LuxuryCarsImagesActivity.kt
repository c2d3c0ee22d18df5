/*
 * Takes the image list from the intent, shows it in a horizontal CarImagesAdapter, and loads the
 * chosen image's URL with Glide into the large view. On each tap the adapter's marks are cleared,
 * the tapped CarImage is flagged, and only its row is redrawn. onCreate runs the tap handler for
 * the first image, so an image is large on opening; an empty list leaves the large view empty and
 * the shimmer showing.
 */
package com.norvebex.littlecabrider.luxury_cars.views

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.databinding.ActivityLuxuryCarsImagesBinding
import com.norvebex.littlecabrider.luxury_cars.adapters.CarImagesAdapter
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarImagesInterface
import com.norvebex.littlecabrider.luxury_cars.models.CarImage

/**
 * Shows the car's images passed by LuxuryCarBookingActivity ("card_images"): the tapped thumbnail
 * is outlined and shown large.
 */
class LuxuryCarsImagesActivity : AppCompatActivity(), CarImagesInterface {

    private lateinit var activityLuxuryCarsImagesBinding: ActivityLuxuryCarsImagesBinding
    private lateinit var carImagesAdapter: CarImagesAdapter
    private var carImages: ArrayList<CarImage> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityLuxuryCarsImagesBinding = ActivityLuxuryCarsImagesBinding.inflate(layoutInflater)
        setContentView(activityLuxuryCarsImagesBinding.root)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        carImages = (intent.getSerializableExtra("card_images") as? ArrayList<CarImage>) ?: arrayListOf()

        activityLuxuryCarsImagesBinding.imgCarImagesBack.setOnClickListener { finish() }

        carImagesAdapter = CarImagesAdapter()
        carImagesAdapter.setContext(this)
        carImagesAdapter.onCarImagesClicked(this)
        activityLuxuryCarsImagesBinding.rvAllCarImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activityLuxuryCarsImagesBinding.rvAllCarImages.adapter = carImagesAdapter
        carImagesAdapter.setCarImages(carImages)

        // Guards the index 0 read; with no images nothing is chosen.
        if (carImages.isNotEmpty()) {
            onCarImageClicked(0, carImages[0])
        }
    }

    override fun onCarImageClicked(position: Int, carImage: CarImage) {
        carImagesAdapter.clearCarImageSelection()
        carImage.isSelected = true
        carImagesAdapter.notifyItemChanged(position)
        // The shimmer is only ever hidden, so after the first image it stays hidden.
        activityLuxuryCarsImagesBinding.shimmerLuxuryLargeCarImage.visibility = View.GONE
        Glide.with(this).load(carImage.carImageUrl).into(activityLuxuryCarsImagesBinding.imgCarImage)
    }
}
