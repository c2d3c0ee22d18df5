/*
 * Binds a fixed list of radio stations into RecyclerView cards, each showing the station banner
 * and name and reporting taps to the supplied listener. When attached, the adapter keeps a
 * reference to its RecyclerView and notes whether it uses a GridLayoutManager. In grid mode each
 * card is square and sized so the columns plus equal gaps fill the list width; otherwise cards
 * span the full width.
 */
package com.norvebex.littlecabrider.radio.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvebex.littlecabrider.databinding.ItemRadioStationBinding
import com.norvebex.littlecabrider.radio.interfaces.OnRadioStationClickListener
import com.norvebex.littlecabrider.radio.models.RadioStation

class RadioStationsAdapter(
    private val stations: List<RadioStation>,
    private val listener: OnRadioStationClickListener
) : RecyclerView.Adapter<RadioStationsAdapter.RadioStationViewHolder>() {

    private var isGrid = false
    private var recyclerView: RecyclerView? = null

    /**
     * Converts dp to pixels using the system display density, truncating the result; at density
     * 2.625, 16 dp gives 42 px.
     */
    fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
        // Grid mode is decided only here, so the layout manager must be set before the adapter is
        // attached.
        isGrid = rv.layoutManager is GridLayoutManager
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioStationViewHolder {
        val binding = ItemRadioStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioStationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioStationViewHolder, position: Int) {
        val station = stations[position]
        val binding = holder.binding

        binding.imageStation.setImageResource(station.imageResIdBanner)
        binding.textStationName.text = station.name

        val lp = binding.cardView.layoutParams

        if (isGrid) {
            val rv = recyclerView
            val glm = rv?.layoutManager as? GridLayoutManager
            val availableWidth = if (rv != null && rv.width > 0) {
                rv.width - rv.paddingLeft - rv.paddingRight
            } else {
                // Before the first layout the list width is still 0, so the screen width is used
                // instead.
                binding.root.resources.displayMetrics.widthPixels
            }
            val spanCount = glm?.spanCount ?: 1
            val spacing = getDp(16)
            // One gap before, between and after the columns; cards are square
            val totalSpacing = spacing * (spanCount + 1)
            // With 1080 px available, two columns and 42 px spacing: (1080 - 126) / 2 = 477 px per
            // side.
            val cardSize = (availableWidth - totalSpacing) / spanCount

            lp.width = cardSize
            lp.height = cardSize
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.cardView.layoutParams = lp

        // Set on every bind so that a recycled view reports the station now at its position.
        binding.root.setOnClickListener {
            listener.onRadioStationClicked(station)
        }
    }

    override fun getItemCount(): Int = stations.size

    inner class RadioStationViewHolder(val binding: ItemRadioStationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
