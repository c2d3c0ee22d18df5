/*
 * Shows a list of shuttle bookings in a RecyclerView, filling each row from a ShuttleBookingModel
 * and giving each row a collapsible detail section. The rows on screen come from dataList.
 * dataListCopy keeps the list passed to the constructor, so filterName and filterByDate can
 * rebuild dataList from it and then call notifyDataSetChanged. getItemCount reads dataList and
 * also toggles the supplied empty view, so the empty state follows whatever the last filter left.
 * Call and cancel taps go to the OnItemClickListener with the row position, the model and an
 * action, and the adapter changes no data on those taps.
 */
package com.norvebex.littlecabrider.shuttle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.base.OnItemClickListener
import com.norvebex.littlecabrider.extensions.loadCircularImage
import com.norvebex.littlecabrider.shuttle.model.ShuttleBookingModel
import com.norvebex.littlecabrider.utils.AppUtils
import com.norvebex.littlecabrider.utils.ResourceUtils
import java.util.Locale
import org.apache.commons.lang3.text.WordUtils

/**
 * Date parts are taken from pickupTime and dropOffTime through AppUtils.convertDateTimeFormat,
 * always with "dd MMM yyyy hh:mm a" as the source pattern.
 */
class ShuttleBookingAdapter(
    val activity: Activity,
    emptyView: View,
    dataList: MutableList<ShuttleBookingModel>,
    val onItemClickListener: OnItemClickListener<ShuttleBookingModel>
) : RecyclerView.Adapter<ShuttleBookingAdapter.ContactViewHolder>() {
    /**
     * Nullable list currently shown; it starts as the constructor list and is replaced by a new
     * ArrayList on each filter call.
     */
    private var dataList: MutableList<ShuttleBookingModel>? = dataList
    private var emptyView: View? = emptyView
    /**
     * Refers to the constructor list itself, so it still holds the full set after dataList is
     * reassigned; both filters read only from it.
     */
    val dataListCopy: MutableList<ShuttleBookingModel> = dataList
    private var lastPosition = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ContactViewHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.adapter_shuttle_bookings, viewGroup, false)
        return ContactViewHolder(view)
    }

    /**
     * Besides returning the count, sets the empty view to VISIBLE when dataList is null or empty
     * and GONE otherwise; RecyclerView calls this on layout, so a filter with no matches brings up
     * the empty view.
     */
    override fun getItemCount(): Int {
        emptyView?.apply {
            visibility =
                if ((if (dataList != null) dataList!!.size else 0) == 0)
                    View.VISIBLE
                else
                    View.GONE
        }
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(contactViewHolder: ContactViewHolder, position: Int) {
        // dataList is non-null here because getItemCount reports 0 otherwise and no position is
        // bound.
        val model: ShuttleBookingModel = dataList!![position]

        contactViewHolder.txvDriverName.text = WordUtils.capitalizeFully(model.driverName)
        // The day and month of pickupTime go to separate views, using the output patterns "dd" and
        // "MMM".
        contactViewHolder.txvDate.text = AppUtils.convertDateTimeFormat(
            "dd MMM yyyy hh:mm a",
            "dd",
            model.pickupTime
        )
        contactViewHolder.txvMonth.text = AppUtils.convertDateTimeFormat(
            "dd MMM yyyy hh:mm a",
            "MMM",
            model.pickupTime
        )

        contactViewHolder.txvRouteName.text = model.routeName
        contactViewHolder.txvPickupAddress.text = model.pickup
        contactViewHolder.txvDropOffAddress.text = model.dropOff
        // Both times use the "hh:mm a" output pattern and are joined through
        // placeholder_to_placeholder, with pickup first and drop-off second.
        contactViewHolder.txvTime.text = activity.getString(
            R.string.placeholder_to_placeholder,
            AppUtils.convertDateTimeFormat(
                "dd MMM yyyy hh:mm a",
                "hh:mm a",
                model.pickupTime
            ),
            AppUtils.convertDateTimeFormat(
                "dd MMM yyyy hh:mm a",
                "hh:mm a",
                model.dropOffTime
            )
        )

        contactViewHolder.imgDriverPhoto.loadCircularImage(
            model.driverImage,
            R.mipmap.new_icon_default_user
        )



        // The phone icon forwards to the text's click, so both targets run the one CALL listener
        // set below.
        contactViewHolder.imgCall.setOnClickListener { contactViewHolder.txvCall.performClick() }

        // position and model are captured at bind time, so the callback receives the values from
        // this binding.
        contactViewHolder.txvCall.setOnClickListener { v ->
            onItemClickListener.onItemActionClick(position, model, v, OnItemClickListener.ACTION.CALL)
        }
        // Flips consExpanded between GONE and VISIBLE, then chooses the arrow from the new state:
        // down when collapsed, up when expanded.
        contactViewHolder.imgCollapse.setOnClickListener {
            contactViewHolder.consExpanded.visibility = if (contactViewHolder.consExpanded.visibility == View.GONE)  View.VISIBLE else View.GONE
            contactViewHolder.imgCollapse.setImageDrawable(
                ResourceUtils.getDrawable(
                    activity,
                    if (contactViewHolder.consExpanded.visibility == View.GONE)
                        R.mipmap.icon_arrow_down
                    else
                        R.mipmap.icon_arrow_up
                )
            )
        }
        // A tap anywhere on the main section acts like a tap on the arrow.
        contactViewHolder.consMain.setOnClickListener {
            contactViewHolder.imgCollapse.performClick()
        }

        // A non-empty cancelledOn marks the booking as cancelled. INVISIBLE hides the cancel
        // controls but keeps their space, so the row layout does not shift. A null or empty value
        // shows the controls.
        if (model.cancelledOn != null && model.cancelledOn?.isNotEmpty() == true) {
            contactViewHolder.txvCancel.visibility = View.INVISIBLE
            contactViewHolder.imgCancel.visibility = View.INVISIBLE

        } else {
            contactViewHolder.txvCancel.visibility = View.VISIBLE
            contactViewHolder.imgCancel.visibility = View.VISIBLE
            contactViewHolder.txvCancel.text = activity.getString(R.string.cancel_request)
            // As with call, the icon forwards to the text, so one CANCEL listener serves both.
            contactViewHolder.imgCancel.setOnClickListener { contactViewHolder.txvCancel.performClick() }
            contactViewHolder.txvCancel.setOnClickListener { v ->
                onItemClickListener.onItemActionClick(position, model, v, OnItemClickListener.ACTION.CANCEL)
            }
        }


        // A null color shows only the model. Otherwise the two are joined by a space: color "Red"
        // with model "Sedan" gives "Red Sedan".
        contactViewHolder.txvVehicleModel.text = if (model.color == null) model.model else model.color + " " + model.model

        contactViewHolder.txvVehicleNumber.text = model.number
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val imgDriverPhoto: AppCompatImageView = view.findViewById(R.id.imgDriverPhoto)
        val imgCollapse: AppCompatImageView = view.findViewById(R.id.imgCollapse)
        val txvDate: AppCompatTextView = view.findViewById(R.id.txvDate)
        val txvMonth: AppCompatTextView = view.findViewById(R.id.txvMonth)
        val txvRouteName: AppCompatTextView = view.findViewById(R.id.txvRouteName)
        val txvTime: AppCompatTextView = view.findViewById(R.id.txvTime)
        val txvPickupAddress: AppCompatTextView = view.findViewById(R.id.txvPickupAddress)
        val txvDropOffAddress: AppCompatTextView = view.findViewById(R.id.txvDropOffAddress)
        val txvDriverName: AppCompatTextView = view.findViewById(R.id.txvDriverName)
        val txvVehicleModel: AppCompatTextView = view.findViewById(R.id.txvVehicleModel)
        val txvVehicleNumber: AppCompatTextView = view.findViewById(R.id.txvVehicleNumber)
        var txvCall: AppCompatTextView = view.findViewById(R.id.txvCall)
        var txvCancel: AppCompatTextView = view.findViewById(R.id.txvCancel)
        var consExpanded: ConstraintLayout = view.findViewById(R.id.consExpanded)
        var consMain: ConstraintLayout = view.findViewById(R.id.consMain)

        val imgCancel: AppCompatImageView = view.findViewById(R.id.imgCancel)
        val imgCall: AppCompatImageView = view.findViewById(R.id.imgCall)

    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    /**
     * Matches as a case-insensitive substring: the text and each field are lowercased with the
     * default locale. A booking is kept if any of these fields contains the text: driver name,
     * mobile, email, pickup, drop-off, pickup time, payment mode, vehicle model, color or number.
     * Null fields never match, and empty text restores the full list. Example: "ra" keeps a
     * booking whose color is "Gray".
     */
    fun filterName(text: String) {
        // A fresh list is built on each call, so filtering never removes items from dataListCopy.
        dataList = ArrayList()
        if (text.isEmpty()) {
            dataList?.addAll(dataListCopy)
        } else {
            val keyword = text.lowercase(Locale.getDefault())
            for (value in dataListCopy) {
                if ((value.driverName != null && value.driverName!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.driverMobile != null && value.driverMobile!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.driverEMailID != null && value.driverEMailID!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.pickup != null && value.pickup!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.dropOff != null && value.dropOff!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.pickupTime != null && value.pickupTime!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.paymentMode != null && value.paymentMode!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.model != null && value.model!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.color != null && value.color!!.lowercase(Locale.getDefault()).contains(keyword)) ||
                    (value.number != null && value.number!!.lowercase(Locale.getDefault()).contains(keyword))  ) {
                    dataList?.add(value)
                }
            }
        }
        // Rebinds every row and leads to a new getItemCount call, which updates the empty view.
        notifyDataSetChanged()
    }

    // Keeps bookings whose pickup day of month equals the given text
    fun filterByDate(text: String) {
        dataList = ArrayList()
        if (text.isEmpty()) {
            dataList?.addAll(dataListCopy)
        } else {
            // The formatted day is compared for exact equality, so "7" does not match a day
            // formatted as "07"; lowercasing leaves digits unchanged.
            val keyword = text.lowercase(Locale.getDefault())
            for (value in dataListCopy) {
                if (AppUtils.convertDateTimeFormat(
                        "dd MMM yyyy hh:mm a",
                        "dd",
                        value.pickupTime
                    ) == keyword
                ) {
                    dataList?.add(value)
                }
            }
        }
        // Same refresh as in filterName, so the empty view shows when no pickup falls on that day.
        notifyDataSetChanged()
    }

}
