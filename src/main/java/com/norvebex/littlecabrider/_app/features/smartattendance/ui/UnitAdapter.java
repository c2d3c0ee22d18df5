/*
 * Feeds a RecyclerView with UnitRegistrationActivity.UnitItem rows, each showing a name and an Add
 * or Remove button chosen by whether the item is selected. Button taps go to the
 * OnUnitClickListener with the item and its current adapter position. The adapter keeps the list
 * it is given rather than a copy, so the caller's edits to that list show only after a notify call
 * such as updateUnits.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
    
    /**
     * Shared with the caller, not copied.
     */
    private List<UnitRegistrationActivity.UnitItem> unitList;
    private OnUnitClickListener clickListener;
    
    public interface OnUnitClickListener {
        /**
         * position is read at tap time and can be RecyclerView.NO_POSITION (-1) if the row is
         * being removed.
         */
        void onUnitClick(UnitRegistrationActivity.UnitItem unit, int position);
    }
    
    public UnitAdapter(List<UnitRegistrationActivity.UnitItem> unitList,
                       OnUnitClickListener clickListener) {
        this.unitList = unitList;
        this.clickListener = clickListener;
    }
    
    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unit, parent, false);
        return new UnitViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        UnitRegistrationActivity.UnitItem unit = unitList.get(position);
        holder.bind(unit, clickListener);
    }
    
    @Override
    public int getItemCount() {
        return unitList.size();
    }
    
    /**
     * Swaps in the new list by reference and redraws every row, with no per-item animations.
     */
    public void updateUnits(List<UnitRegistrationActivity.UnitItem> newUnitList) {
        this.unitList = newUnitList;
        notifyDataSetChanged();
    }
    
    static class UnitViewHolder extends RecyclerView.ViewHolder {
        private TextView txtUnitName;
        private Button btnAction;
        
        public UnitViewHolder(View itemView) {
            super(itemView);
            txtUnitName = itemView.findViewById(R.id.txtUnitName);
            btnAction = itemView.findViewById(R.id.btnAction);
        }
        
        public void bind(UnitRegistrationActivity.UnitItem unit, OnUnitClickListener listener) {
            txtUnitName.setText(unit.getName());
            
            // Update button state based on selection
            if (unit.isSelected()) {
                // Selected items offer Remove on a red border, and others offer Add on the primary
                // border. The text is white either way. Both branches set all three properties, so
                // a recycled holder shows nothing left over from its last item.
                btnAction.setText("Remove");
                btnAction.setBackgroundResource(R.drawable.border_round_red);
                btnAction.setTextColor(itemView.getContext().getResources()
                        .getColor(R.color.white));
            } else {
                btnAction.setText("Add");
                btnAction.setBackgroundResource(R.drawable.border_round_primary);
                btnAction.setTextColor(itemView.getContext().getResources()
                        .getColor(R.color.white));
            }
            
            // A new listener is set on every bind. It reads getAdapterPosition when tapped rather
            // than using the bind-time position, so it stays correct after rows move.
            btnAction.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUnitClick(unit, getAdapterPosition());
                }
            });
        }
    }
}
