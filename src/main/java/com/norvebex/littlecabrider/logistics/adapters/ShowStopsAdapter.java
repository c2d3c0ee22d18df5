/*
 * Read-only adapter that lists stop names in order, one row per stop. The last stop's row hides
 * its more icon to mark the end of the route. setStops does not notify the adapter, so the caller
 * must refresh it after setting the list.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.databinding.ItemStopsLogisticsBinding;
import com.norvebex.littlecabrider.logistics.models.AddStopModel;

import java.util.List;

public class ShowStopsAdapter extends RecyclerView.Adapter<ShowStopsAdapter.ViewHolder> {

    public List<AddStopModel> addStopDetails;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStopsLogisticsBinding itemStopsLogisticsBinding = ItemStopsLogisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemStopsLogisticsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddStopModel addStopModel = addStopDetails.get(position);
        holder.itemStopsLogisticsBinding.txtStopName.setText(addStopModel.getLocation());

        // getItemCount() - 1 is the final index. With 3 stops, only row 2 hides the icon.
        if (position == getItemCount() - 1) {
            holder.itemStopsLogisticsBinding.imgMore.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemStopsLogisticsBinding itemStopsLogisticsBinding;

        public ViewHolder(ItemStopsLogisticsBinding itemStopsLogisticsBinding1) {
            super(itemStopsLogisticsBinding1.getRoot());
            this.itemStopsLogisticsBinding = itemStopsLogisticsBinding1;
        }
    }

    public void setStops(List<AddStopModel> addStopDetails) {
        this.addStopDetails = addStopDetails;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setStops.
        if (addStopDetails == null) {
            return 0;
        } else {
            return addStopDetails.size();
        }
    }
}
