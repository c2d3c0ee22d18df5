/*
 * Backs a grid of unit cards: each cell shows a unit's name and code and passes taps on the card
 * and on its delete control to an optional OnUnitClickListener. The adapter keeps the caller's
 * list by reference, not as a copy, and updateUnits swaps that reference and asks the attached
 * view to redraw. Cells are recycled through a ViewHolder kept as each view's tag.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvebex.littlecabrider.R;

import java.util.List;

public class UnitsGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, which gives a count of zero, so getView is never asked for a cell.
     */
    private List<Unit> units;
    private LayoutInflater inflater;
    private OnUnitClickListener clickListener;

    /**
     * The adapter never removes an item itself; a delete handler must change the list and call
     * updateUnits for the grid to reflect it.
     */
    public interface OnUnitClickListener {
        void onUnitClick(Unit unit);
        void onUnitDelete(Unit unit, int position);
    }

    /**
     * Distinct from the ViewModel's Unit. The three-argument constructor leaves the extra fields
     * null, zero or false, and only name and code are displayed here.
     */
    public static class Unit {
        public String id;
        public String name;
        public String code;
        // Additional fields for course + location mapping
        public String enrolledUnit;
        public String locationName;
        public String latLong;
        public int varianceInMeters;
        public boolean isActive;
        public boolean isDisabled;
        public String createdAt;

        public Unit(String id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }

        public Unit(String id, String name, String code, String enrolledUnit, String locationName,
                    String latLong, int varianceInMeters, boolean isActive, boolean isDisabled, String createdAt) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.enrolledUnit = enrolledUnit;
            this.locationName = locationName;
            this.latLong = latLong;
            this.varianceInMeters = varianceInMeters;
            this.isActive = isActive;
            this.isDisabled = isDisabled;
            this.createdAt = createdAt;
        }
    }

    public UnitsGridAdapter(Context context, List<Unit> units) {
        this.context = context;
        this.units = units;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnUnitClickListener(OnUnitClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Accepts null, which shows an empty grid.
     */
    public void updateUnits(List<Unit> newUnits) {
        this.units = newUnits;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units != null ? units.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount(); the list throws for anything outside that range.
        return units != null ? units.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A view is inflated only when none is offered for recycling; otherwise its holder is
        // recovered from the tag instead of repeating the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_unit_grid, parent, false);
            holder = new ViewHolder();
            holder.cardView = convertView.findViewById(R.id.cardView);
            holder.txtUnitName = convertView.findViewById(R.id.txtUnitName);
            holder.txtUnitCode = convertView.findViewById(R.id.txtUnitCode);
            holder.cardDelete = convertView.findViewById(R.id.cardDelete);
            holder.imgDelete = convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both listeners are set on every bind because a recycled view may still carry lambdas for
        // a different unit; each captures this unit and its position as of this bind.
        Unit unit = units.get(position);
        holder.txtUnitName.setText(unit.name);
        holder.txtUnitCode.setText(unit.code);

        // Card click
        holder.cardView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onUnitClick(unit);
            }
        });

        // Delete button click
        holder.cardDelete.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onUnitDelete(unit, position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        CardView cardView;
        TextView txtUnitName;
        TextView txtUnitCode;
        CardView cardDelete;
        ImageView imgDelete;
    }
}
