/*
 * Lists individual cars in a RecyclerView, reusing the car-group row layout. Each row shows the
 * icon loaded by Glide behind a shimmer, the name with its color in parentheses, and a per-day
 * price. setCarsList replaces the whole data set and redraws. Taps go to the CarsInterface stored
 * by onCarClicked, which must be set before the first tap because the lateinit property is read
 * directly.
 */
package com.norvebex.littlecabrider.luxury_cars.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norvebex.littlecabrider.databinding.LuxuryCarsGroupLayoutBinding
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarsInterface
import com.norvebex.littlecabrider.luxury_cars.models.Car

class CarsAdapter : RecyclerView.Adapter<CarsAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows bind until setCarsList is called.
     */
    private var carsList: ArrayList<Car> = arrayListOf()

    class ViewHolder(val luxuryCarsGroupLayoutBinding: LuxuryCarsGroupLayoutBinding) :
        RecyclerView.ViewHolder(luxuryCarsGroupLayoutBinding.root)

    /**
     * Lateinit, so a tap before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var carsInterface: CarsInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val luxuryCarsGroupLayoutBinding = LuxuryCarsGroupLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(luxuryCarsGroupLayoutBinding)
    }

    override fun getItemCount(): Int = carsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val car = carsList[position]

        // Started on each bind; only a successful load in onResourceReady stops and hides it.
        holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.startShimmer()

        Glide.with(holder.itemView)
            .load(car.icon)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide, and the shimmer is not touched
                // here.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false lets Glide still put the drawable into imgLuxuryVehicleGroup
                // after the placeholder is hidden and stopped.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.visibility = View.GONE
                    holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.stopShimmer()
                    return false
                }

            })
            .into(holder.luxuryCarsGroupLayoutBinding.imgLuxuryVehicleGroup)

        // Built by concatenation, e.g. name "Sedan" and color "Black" give "Sedan (Black)".
        val name = car.name + " (" + car.color + ")"
        holder.luxuryCarsGroupLayoutBinding.txtLuxuryVehicleGroupName.text = name

        // Same format as the group rows, e.g. pLimited 90000 gives "TSH 90000 / Day".
        val groupPrice = "TSH " + car.pLimited + " / Day"
        holder.luxuryCarsGroupLayoutBinding.txtLuxuryVehicleGroupPrice.text = groupPrice

        // The lambda captures the car bound here, so a tap reports that item.
        holder.luxuryCarsGroupLayoutBinding.clLuxuryVehicle.setOnClickListener {
            carsInterface.onCarClicked(car)
        }
    }

    /**
     * Keeps the caller's list reference without copying and rebinds every row.
     */
    fun setCarsList(carsList: ArrayList<Car>) {
        this.carsList = carsList
        notifyDataSetChanged()
    }

    /**
     * Only stores the listener; no click is fired.
     */
    fun onCarClicked(carsInterface: CarsInterface) {
        this.carsInterface = carsInterface
    }
}
