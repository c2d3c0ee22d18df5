/*
 * Shows car groups in a RecyclerView list. Each row gets the group's icon, loaded by Glide behind
 * a shimmer placeholder, plus its name and a per-day price label. setCarGroupList swaps in the
 * whole list and redraws every row. Row taps go to the CarGroupsInterface stored by
 * onCarGroupClicked, which must be set before the first tap because the click handler reads the
 * lateinit property directly.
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
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarGroupsInterface
import com.norvebex.littlecabrider.luxury_cars.models.CarGroup

class CarGroupsAdapter : RecyclerView.Adapter<CarGroupsAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing binds until setCarGroupList supplies
     * data.
     */
    private var carGroupList: ArrayList<CarGroup> = arrayListOf()

    class ViewHolder(val luxuryCarsGroupLayoutBinding: LuxuryCarsGroupLayoutBinding) :
        RecyclerView.ViewHolder(luxuryCarsGroupLayoutBinding.root)

    /**
     * Lateinit, so reading it before onCarGroupClicked or a direct assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carGroupsInterface: CarGroupsInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val luxuryCarsGroupLayoutBinding = LuxuryCarsGroupLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(luxuryCarsGroupLayoutBinding)
    }

    override fun getItemCount(): Int = carGroupList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carGroup = carGroupList[position]

        // The shimmer is started on each bind, and only a successful load in onResourceReady stops
        // and hides it.
        holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.startShimmer()

        Glide.with(holder.itemView)
            .load(carGroup.icon)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide; the shimmer is not touched on
                // this path.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Returning false lets Glide still put the drawable into imgLuxuryVehicleGroup;
                // this callback only hides and stops the placeholder.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.visibility = View.GONE
                    holder.luxuryCarsGroupLayoutBinding.shimmerLuxuryVehicleGroup.stopShimmer()
                    return false
                }

            })
            .into(holder.luxuryCarsGroupLayoutBinding.imgLuxuryVehicleGroup)

        holder.luxuryCarsGroupLayoutBinding.txtLuxuryVehicleGroupName.text = carGroup.name
        // Plain concatenation, e.g. pLimited 120000 gives "TSH 120000 / Day".
        val groupPrice = "TSH " + carGroup.pLimited + " / Day"
        holder.luxuryCarsGroupLayoutBinding.txtLuxuryVehicleGroupPrice.text = groupPrice

        // The lambda captures this row's carGroup, so a tap reports the item bound at this bind.
        holder.luxuryCarsGroupLayoutBinding.clLuxuryVehicle.setOnClickListener {
            carGroupsInterface.onCarGroupClicked(carGroup)
        }
    }

    /**
     * Keeps the caller's list reference rather than copying it and rebinds all rows; later edits
     * the caller makes to that list appear only after another notify.
     */
    fun setCarGroupList(carGroupList: ArrayList<CarGroup>) {
        this.carGroupList = carGroupList
        notifyDataSetChanged()
    }

    /**
     * Only stores the listener and does not fire a click.
     */
    fun onCarGroupClicked(carGroupsInterface: CarGroupsInterface) {
        this.carGroupsInterface = carGroupsInterface
    }

}
