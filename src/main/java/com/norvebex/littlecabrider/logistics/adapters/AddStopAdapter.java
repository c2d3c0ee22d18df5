/*
 * Adapter for an editable list of trip stops. The first row is the pick-up, the last row is the
 * drop-off, and any rows between are added stops. The list, the context (used for the text color)
 * and the click callback have no defaults, so they must be set through setStops, setContext and
 * onStopSelected before rows bind. Tapping a row's text passes its position to the callback.
 * Tapping its cancel icon removes that stop from the list and redraws every row. setStops does not
 * notify the adapter, so the caller must refresh it after replacing the list.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.AddStopLayoutBinding;
import com.norvebex.littlecabrider.logistics.interfaces.AddStopInterface;
import com.norvebex.littlecabrider.logistics.models.AddStopModel;

import java.util.List;

public class AddStopAdapter extends RecyclerView.Adapter<AddStopAdapter.ViewHolder> {

    /**
     * The list is held by reference, so deleteItem's removals also change the caller's list.
     */
    public List<AddStopModel> addStopDetails;
    public AddStopInterface addStopInterface;
    public Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddStopLayoutBinding addStopLayoutBinding = AddStopLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(addStopLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddStopModel addStopModel = addStopDetails.get(position);
        holder.addStopLayoutBinding.txtAddStopLocationLogistics.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        holder.addStopLayoutBinding.txtAddStopLocationLogistics.setText(addStopModel.getLocation());
        holder.addStopLayoutBinding.txtAddStopLocationLogistics.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Position 0 is the pick-up row, and its cancel icon is hidden and disabled here. The size
        // check below can turn the icon back on.
        if (position ==0)
        {
            holder.addStopLayoutBinding.txtAddStopLocationLogistics.setHint("pick-up location");
            holder.addStopLayoutBinding.hollowCircleImageView.setImageResource(R.drawable.start);
            holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.INVISIBLE);
            holder.addStopLayoutBinding.imgDashLineLogistics.setVisibility(View.INVISIBLE);
            holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(false);
        }
        else if(position==1)
        {
            // With exactly two rows, row 1 is the drop-off and has no cancel icon. With more rows,
            // it is an added stop that can be removed.
            if(position ==(getItemCount()-1))
            {
                holder.addStopLayoutBinding.txtAddStopLocationLogistics.setHint("drop-off location");
                holder.addStopLayoutBinding.hollowCircleImageView.setImageResource(R.drawable.ic_baseline_location_on_24);
                holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.INVISIBLE);
                holder.addStopLayoutBinding.imgDashLineLogistics.setVisibility(View.VISIBLE);
                holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(false);
            }else {
                holder.addStopLayoutBinding.txtAddStopLocationLogistics.setHint("add stop");
                holder.addStopLayoutBinding.hollowCircleImageView.setImageResource(R.drawable.destination);
                holder.addStopLayoutBinding.imgDashLineLogistics.setVisibility(View.VISIBLE);
                holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.VISIBLE);
                holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(true);
            }
        }
        else  if(position ==(getItemCount()-1)){
            holder.addStopLayoutBinding.txtAddStopLocationLogistics.setHint("drop-off location");
            holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.VISIBLE);
            holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(true);
            holder.addStopLayoutBinding.imgDashLineLogistics.setVisibility(View.VISIBLE);
            holder.addStopLayoutBinding.hollowCircleImageView.setImageResource(R.drawable.ic_baseline_location_on_24);
        } else {
            holder.addStopLayoutBinding.txtAddStopLocationLogistics.setHint("add stop");
            holder.addStopLayoutBinding.hollowCircleImageView.setImageResource(R.drawable.destination);
            holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.VISIBLE);
            holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(true);
            holder.addStopLayoutBinding.imgDashLineLogistics.setVisibility(View.VISIBLE);
        }
        // With three or more stops, every row gets an enabled cancel icon, including the pick-up
        // row hidden above. For example, with 3 stops, tapping cancel on row 0 removes the
        // pick-up.
        if (addStopDetails.size() > 2) {
            holder.addStopLayoutBinding.imgCancelLogistics.setVisibility(View.VISIBLE);
            holder.addStopLayoutBinding.imgCancelLogistics.setEnabled(true);
        }
        // The lambda captures the position at bind time. Only the full redraw in deleteItem
        // rebinds every row, which keeps the captured positions matching the shifted list.
        holder.addStopLayoutBinding.imgCancelLogistics.setOnClickListener(v -> {
            deleteItem(position);
        });

        holder.addStopLayoutBinding.txtAddStopLocationLogistics.setOnClickListener(v -> {
            addStopInterface.onAddStopClick(position);
        });
    }

    /**
     * Removes by index and then redraws all rows, because every later row's position moves down by
     * one.
     */
    private void deleteItem(int position) {
        addStopDetails.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can reach the row's views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AddStopLayoutBinding addStopLayoutBinding;

        public ViewHolder(AddStopLayoutBinding addStopLayoutBinding1) {
            super(addStopLayoutBinding1.getRoot());
            this.addStopLayoutBinding = addStopLayoutBinding1;

        }
    }

    public void onStopSelected(AddStopInterface addStopInterface) {
        this.addStopInterface = addStopInterface;
    }

    public void setStops(List<AddStopModel> addStopDetails) {
        this.addStopDetails = addStopDetails;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setStops is called.
        if (addStopDetails == null) {
            return 0;
        } else {
            return addStopDetails.size();
        }
    }
}
