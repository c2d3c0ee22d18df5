/*
 * Adapter for the user's delivery orders. Each card shows the vehicle type and image, the pick-up
 * and drop-off addresses, the pick-up time, and a status badge colored by the order status.
 * Tapping a card acts on the status: BIDDING, SELECTED and APPROVED orders go to the
 * DeliveriesInterface callback with the order and its corporate id. DECLINED and REQUEST orders
 * only show an info popup on the activity. The callback, activity and context have no defaults and
 * must be set before rows bind or are tapped. setDeliveryDetails replaces the list and redraws all
 * rows.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.TripsLayoutBinding;
import com.norvebex.littlecabrider.logistics.interfaces.DeliveriesInterface;
import com.norvebex.littlecabrider.logistics.models.OrdersResponseModel;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class DeliveriesAdapter extends RecyclerView.Adapter<DeliveriesAdapter.ViewHolder> {
    private List<OrdersResponseModel> deliveryDetails;
    private DeliveriesInterface deliveriesInterface;
    private Activity activity;
    private Context context;
    /**
     * The title used for both info popups shown on tap.
     */
    private String title = "Info";


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TripsLayoutBinding tripsLayoutBinding = TripsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(tripsLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrdersResponseModel orderDetails = deliveryDetails.get(position);

        holder.tripsLayoutBinding.txtDeliveriesTonnes.setText(orderDetails.getVehicleType());
        holder.tripsLayoutBinding.txtDeliveriesPickUp.setText(orderDetails.getPickupAddress());
        holder.tripsLayoutBinding.txtDeliveriesDropOff.setText(orderDetails.getDropoffAddress());
        // On API 26 and above the pick-up date is formatted through AppUtils2.formatDatetime.
        // Older devices show the raw string as received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.tripsLayoutBinding.txtDeliveriesDateTime.setText(AppUtils2.formatDatetime(orderDetails.getPickupDate()));
        } else {
            holder.tripsLayoutBinding.txtDeliveriesDateTime.setText(orderDetails.getPickupDate());
        }
        holder.tripsLayoutBinding.txtStatusLogistics.setText(orderDetails.getOrderStatus());

        // The app logo shows while the vehicle image loads.
        Glide.with(holder.itemView).load(orderDetails.getVehicleImage()).placeholder(R.drawable.little_logo).into(holder.tripsLayoutBinding.txtDeliveriesVehicleImage);

        // Status strings are matched exactly and case-sensitively. A status not listed here leaves
        // the badge's background and text color unchanged.
        if (orderDetails.getOrderStatus().equals("APPROVED")) {
            holder.tripsLayoutBinding.txtStatusLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.approved_status_background));
            holder.tripsLayoutBinding.txtStatusLogistics.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        } else if (orderDetails.getOrderStatus().equals("SELECTED")) {
            holder.tripsLayoutBinding.txtStatusLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.selected_status_background));
            holder.tripsLayoutBinding.txtStatusLogistics.setTextColor(ContextCompat.getColor(context, R.color.littleGreen));

        } else if (orderDetails.getOrderStatus().equals("BIDDING")) {
            holder.tripsLayoutBinding.txtStatusLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.bidding_status_background));
            holder.tripsLayoutBinding.txtStatusLogistics.setTextColor(ContextCompat.getColor(context, R.color.littleBlue));

        } else if (orderDetails.getOrderStatus().equals("REQUEST")) {
            holder.tripsLayoutBinding.txtStatusLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.request_status_background));
            holder.tripsLayoutBinding.txtStatusLogistics.setTextColor(ContextCompat.getColor(context, R.color.littleRed));

        } else if (orderDetails.getOrderStatus().equals("DECLINED")) {
            holder.tripsLayoutBinding.txtStatusLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.declined_status_background));
            holder.tripsLayoutBinding.txtStatusLogistics.setTextColor(ContextCompat.getColor(context, R.color.littleYellow));

        }

        // The status is read when the card is tapped, from the order captured at bind time.
        holder.tripsLayoutBinding.tripsCardView.setOnClickListener(v -> {
            if (orderDetails.getOrderStatus().equals("BIDDING")) {
                // BIDDING, SELECTED and APPROVED all call the same callback. The screen that
                // receives it decides what to show.
                deliveriesInterface.deliveryOnClick(orderDetails, orderDetails.getCorporateId());
            } else if (orderDetails.getOrderStatus().equals("SELECTED")) {
                deliveriesInterface.deliveryOnClick(orderDetails, orderDetails.getCorporateId());
            } else if (orderDetails.getOrderStatus().equals("DECLINED")) {
                // DECLINED and REQUEST orders never reach the callback. The user only gets a
                // message.
                AppUtils2.showPopMenuTitleMessage(activity, "", title, "This Delivery request has been declined", null);
            } else if (orderDetails.getOrderStatus().equals("REQUEST")) {
                AppUtils2.showPopMenuTitleMessage(activity, "", title, "This Delivery request has not been approved yet", null);
            } else if (orderDetails.getOrderStatus().equals("APPROVED")) {
                deliveriesInterface.deliveryOnClick(orderDetails, orderDetails.getCorporateId());
            }
        });
    }

    /**
     * Keeps the inflated card binding for onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TripsLayoutBinding tripsLayoutBinding;

        public ViewHolder(TripsLayoutBinding tripsLayoutBinding1) {
            super(tripsLayoutBinding1.getRoot());
            this.tripsLayoutBinding = tripsLayoutBinding1;

        }
    }

    public void setDeliveryDetails(List<OrdersResponseModel> deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (deliveryDetails == null) {
            return 0;
        } else {
            return deliveryDetails.size();
        }
    }

    /**
     * Registers the callback that receives taps on BIDDING, SELECTED and APPROVED cards.
     */
    public void onDeliverySelected(DeliveriesInterface deliveriesInterface) {
        this.deliveriesInterface = deliveriesInterface;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
