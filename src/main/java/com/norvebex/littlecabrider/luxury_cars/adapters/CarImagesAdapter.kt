/*
 * Shows car photos in a RecyclerView. Each URL is loaded with Glide behind a shimmer, and any
 * photo whose CarImage.isSelected is true gets an outline. Selection state lives in the CarImage
 * objects themselves: bind only reads it, and clearCarImageSelection resets every flag and rebinds
 * all rows. Taps are forwarded with their position to the CarImagesInterface set through
 * onCarImagesClicked. That listener must be assigned before a tap, and setContext must be called
 * before any selected item binds, since both fields are lateinit and read directly.
 */
package com.norvebex.littlecabrider.luxury_cars.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.LayoutCarImagesBinding
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarImagesInterface
import com.norvebex.littlecabrider.luxury_cars.models.CarImage

class CarImagesAdapter : RecyclerView.Adapter<CarImagesAdapter.ViewHolder>() {

    /**
     * Holds the caller's list by reference, so isSelected flags the caller changes on these
     * objects are what the next bind reads.
     */
    private var carImageList: ArrayList<CarImage> = arrayListOf()

    private lateinit var carImagesInterface: CarImagesInterface

    /**
     * Read only to resolve the outline drawable for selected items; unselected rows bind without
     * touching it.
     */
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    class ViewHolder(val layoutCarImagesBinding: LayoutCarImagesBinding) :
        RecyclerView.ViewHolder(layoutCarImagesBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutCarImagesBinding =
            LayoutCarImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(layoutCarImagesBinding)
    }

    override fun getItemCount(): Int = carImageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carImage = carImageList[position]

        // Started on each bind; only a successful load in onResourceReady stops and hides it.
        holder.layoutCarImagesBinding.shimmerLuxuryCarImage.startShimmer()

        Glide.with(holder.itemView)
            .load(carImage.carImageUrl)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide; the shimmer is not touched
                // here.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false lets Glide still set the drawable on imgCar after the
                // placeholder is hidden and stopped.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.layoutCarImagesBinding.shimmerLuxuryCarImage.visibility = View.GONE
                    holder.layoutCarImagesBinding.shimmerLuxuryCarImage.stopShimmer()
                    return false
                }

            })
            .into(holder.layoutCarImagesBinding.imgCar)

        // Both branches set the background, so a recycled row that last showed a selected photo
        // does not keep the blue outline.
        if (carImage.isSelected) {
            holder.layoutCarImagesBinding.clImgCar.background =
                ContextCompat.getDrawable(context, R.drawable.blue_outline_background)
        } else {
            holder.layoutCarImagesBinding.clImgCar.setBackgroundColor(Color.TRANSPARENT)
        }

        holder.layoutCarImagesBinding.imgCar.setOnClickListener {
            // Sends the position captured at bind time along with the item, e.g. a tap on the
            // third photo reports 2.
            carImagesInterface.onCarImageClicked(position, carImage)
        }
    }

    /**
     * Replaces the list reference without copying and rebinds every row.
     */
    fun setCarImages(carImageList: ArrayList<CarImage>) {
        this.carImageList = carImageList
        notifyDataSetChanged()
    }


    /**
     * Only stores the listener; nothing is invoked here.
     */
    fun onCarImagesClicked(carImagesInterface: CarImagesInterface) {
        this.carImagesInterface = carImagesInterface
    }

    /**
     * Mutates each CarImage in place, so a caller holding the same list also sees the flags
     * cleared.
     */
    fun clearCarImageSelection() {
        for (carImage in carImageList) {
            carImage.isSelected = false
        }

        // Rebinds every row so each background turns transparent; an empty list gives a range of 0
        // and nothing rebinds.
        notifyItemRangeChanged(0, carImageList.size)
    }
}
