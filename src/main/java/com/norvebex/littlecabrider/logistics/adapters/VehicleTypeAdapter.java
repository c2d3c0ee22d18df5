/*
 * Shows vehicle types as rows, each with a name, an image loaded by Glide and a blue outline when
 * that entry is selected. The owner supplies the list with setVehicleDetails, the click callback
 * with onVehicleTypeSelected and a Context with setContext. The callback and Context must be set
 * before rows are bound or tapped. Selection is kept in each VehicleType's selected flag:
 * clearSelection and selectItem change it, and onBindViewHolder reads it.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.VehicleTypeLayoutBinding;
import com.norvebex.littlecabrider.logistics.interfaces.VehicleTypeInterface;
import com.norvebex.littlecabrider.logistics.models.VehicleType;

import java.util.List;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.ViewHolder> {

    /**
     * Null until setVehicleDetails runs, and getItemCount reports zero rows while it is null.
     */
    private List<VehicleType> vehicleDetails;
    public VehicleTypeInterface vehicleTypeInterface;
    public Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleTypeLayoutBinding view = VehicleTypeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VehicleType vehicleType = vehicleDetails.get(position);
        holder.vehicleTypeLayoutBinding.txtVehicleType.setText(vehicleType.getVehicleType());
        // little_logo is shown while the image is loading.
        Glide.with(holder.itemView).load(vehicleType.getVehicleImage()).placeholder(R.drawable.little_logo).into(holder.vehicleTypeLayoutBinding.imgVehicleType);

        // Both branches are needed because a recycled holder keeps the previous row's background.
        if (vehicleType.isSelected()) {
            holder.vehicleTypeLayoutBinding.clVehicleType.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_outline_background));
        }else{
            holder.vehicleTypeLayoutBinding.clVehicleType.setBackgroundColor(Color.TRANSPARENT);
        }


        // The position captured at bind time is passed back together with its item.
        holder.vehicleTypeLayoutBinding.cvVehicleType.setOnClickListener(view -> {
            vehicleTypeInterface.vehicleTypeOnClick(position, vehicleType);
        });
    }

    public void setVehicleDetails(List<VehicleType> vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
        notifyDataSetChanged();
    }

    public void onVehicleTypeSelected(VehicleTypeInterface vehicleTypeInterface){
        this.vehicleTypeInterface = vehicleTypeInterface;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (vehicleDetails == null){
            return 0;
        }
        return vehicleDetails.size();
    }

    /**
     * Resets every flag and redraws all rows so that no outline remains.
     */
    public void clearSelection() {
        for (int i = 0; i < vehicleDetails.size(); i++) {
            vehicleDetails.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is null or empty, or when the entry at i is null.
     */
    public VehicleType getItem(int i) {
        if (vehicleDetails != null && vehicleDetails.size() > 0){
            if (vehicleDetails.get(i) != null){
                return vehicleDetails.get(i);
            }
        }
        return null;
    }

    /**
     * Marks the row only when givenType is non-empty and equals type. No notify call is made here,
     * so the outline appears when the rows are next rebound.
     */
    public void selectItem(int position, String givenType, String type) {
        if (getItemCount() > 0 && !givenType.isEmpty()){
            if (givenType.equals(type)){
                vehicleDetails.get(position).setSelected(true);
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private VehicleTypeLayoutBinding vehicleTypeLayoutBinding;

        public ViewHolder(VehicleTypeLayoutBinding vehicleTypeLayoutBinding) {
            super(vehicleTypeLayoutBinding.getRoot());
            this.vehicleTypeLayoutBinding = vehicleTypeLayoutBinding;
        }
    }


}
