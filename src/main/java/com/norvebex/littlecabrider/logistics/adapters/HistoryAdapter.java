/*
 * Adapter for past deliveries. Each row shows the vehicle type, pick-up date, addresses, the first
 * driver's name, photo and rating, and the first amount-paid entry's bid price. The list starts
 * empty, and setHistoryDetails replaces it and redraws. Binding reads index 0 of both the driver
 * list and the amount list without checks, so every History needs at least one of each.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.HistoryLayoutBinding;
import com.norvebex.littlecabrider.logistics.models.History;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so the adapter shows no rows until data is set.
     */
    public List<History> historyModelList = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryLayoutBinding historyLayoutBinding = HistoryLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(historyLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History historyDetails = historyModelList.get(position);

        holder.historyLayoutBinding.txtHistoryVehicleType.setText(historyDetails.getVehicleType());

        // API 26 and above format the date through AppUtils2.formatDatetime1. Older devices show
        // the raw string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.historyLayoutBinding.txtHistoryDate.setText(AppUtils2.formatDatetime1(historyDetails.getPickupDate()));
        } else {
            holder.historyLayoutBinding.txtHistoryDate.setText(historyDetails.getPickupDate());
        }
        holder.historyLayoutBinding.txtHistoryPickUp.setText(historyDetails.getPickupAddress());
        holder.historyLayoutBinding.txtHistoryDropOff.setText(historyDetails.getDropoffAddress());
        // Only the first driver is shown, even if a history entry lists several.
        holder.historyLayoutBinding.txtHistoryDriverName.setText(historyDetails.getDriverDetails().get(0).getFullName());
        holder.historyLayoutBinding.txtHistoryDriverNumber.setText(historyDetails.getDriverDetails().get(0).getMobileNumber());

        // The number is filled in and then hidden with INVISIBLE, so it still takes up space in
        // the layout.
        holder.historyLayoutBinding.txtHistoryDriverNumber.setVisibility(View.INVISIBLE);

        // intValue drops any fractional part, so 980.6 shows as 980.
        holder.historyLayoutBinding.txtHistoryAmount.setText(AppUtils2.amountFormat(historyDetails.getAmountPaid().get(0).bidPrice.intValue()));
        // A null picture falls back to the default user icon.
        if (historyDetails.getDriverDetails().get(0).getProfilePicture() != null) {
            Glide.with(holder.itemView).load(historyDetails.getDriverDetails().get(0).getProfilePicture())
                    .placeholder(R.mipmap.new_icon_default_user)
                    .into(holder.historyLayoutBinding.imgHistoryDriverImage);
        } else {
            Glide.with(holder.itemView).load(R.mipmap.new_icon_default_user)
                    .placeholder(R.mipmap.new_icon_default_user)
                    .into(holder.historyLayoutBinding.imgHistoryDriverImage);
        }
        // A null rating shows as zero stars.
        if (historyDetails.getDriverDetails().get(0).getRating() != null) {
            holder.historyLayoutBinding.rbHistoryLogistics.setRating(historyDetails.getDriverDetails().get(0).getRating().floatValue());
        } else {
            holder.historyLayoutBinding.rbHistoryLogistics.setRating(0f);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private HistoryLayoutBinding historyLayoutBinding;

        public ViewHolder(HistoryLayoutBinding historyLayoutBinding1) {
            super(historyLayoutBinding1.getRoot());
            this.historyLayoutBinding = historyLayoutBinding1;

        }
    }

    public void setHistoryDetails(List<History> historyModelList) {
        this.historyModelList = historyModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against null being passed to setHistoryDetails.
        if (historyModelList == null) {
            return 0;
        } else {
            return historyModelList.size();
        }
    }
}
