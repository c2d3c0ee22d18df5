/*
 * Backs a ListView of Unit cards using two lists: originalUnits holds the full set last supplied,
 * and units holds the rows on screen. filter rebuilds units from originalUnits by a
 * case-insensitive match on name or code. getView inflates or recycles a row, fills in the name,
 * code and status badge, and sends card taps and delete taps to the registered
 * OnUnitClickListener. Both lists are private copies, so later changes to the caller's list do not
 * reach the adapter until updateUnits is called.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;
import java.util.List;

public class UnitsListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows currently shown; getCount, getItem and getView all index into this list, never into
     * originalUnits.
     */
    private List<Unit> units;
    /**
     * Full set from the constructor or the last updateUnits. filter reads it but never changes it,
     * which is what lets an empty query bring every unit back.
     */
    private List<Unit> originalUnits;
    private LayoutInflater inflater;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnUnitClickListener clickListener;

    public interface OnUnitClickListener {
        void onUnitClick(Unit unit);
        /**
         * position is the row index in the filtered list when the row was bound, not an index into
         * the full set.
         */
        void onUnitDelete(Unit unit, int position);
    }

    /**
     * Data holder with public mutable fields. The three-argument constructor leaves the rest null,
     * zero or false, which getView shows as an Inactive badge with no location.
     */
    public static class Unit {
        public String id;
        public String name;
        public String code;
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

    public UnitsListAdapter(Context context, List<Unit> units) {
        this.context = context;
        // Two separate copies are needed because filter clears units in place, and that must not
        // empty originalUnits.
        this.units = new ArrayList<>(units);
        this.originalUnits = new ArrayList<>(units);
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnUnitClickListener(OnUnitClickListener listener) {
        this.clickListener = listener;
    }

    public void updateUnits(List<Unit> newUnits) {
        this.units = new ArrayList<>(newUnits);
        this.originalUnits = new ArrayList<>(newUnits);
        notifyDataSetChanged();
    }

    /**
     * query must be non-null, and every unit's name and code must be non-null. The empty check
     * runs before trimming, so a query of only spaces trims to an empty pattern that every name
     * contains, and all units are shown. Example: query "MA" becomes "ma" and keeps a unit named
     * "Mathematics" or one coded "CMA101".
     */
    public void filter(String query) {
        units.clear();
        if (query.isEmpty()) {
            units.addAll(originalUnits);
        } else {
            String filterPattern = query.toLowerCase().trim();
            for (Unit unit : originalUnits) {
                if (unit.name.toLowerCase().contains(filterPattern) || 
                    unit.code.toLowerCase().contains(filterPattern)) {
                    units.add(unit);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units != null ? units.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return units != null ? units.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when filter removes rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated and its child
        // views are cached in a ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_unit_list, parent, false);
            holder = new ViewHolder();
            holder.cardView = convertView.findViewById(R.id.cardView);
            holder.imgUnitIcon = convertView.findViewById(R.id.imgUnitIcon);
            holder.txtUnitName = convertView.findViewById(R.id.txtUnitName);
            holder.txtUnitCode = convertView.findViewById(R.id.txtUnitCode);
            holder.layoutLocationInfo = convertView.findViewById(R.id.layoutLocationInfo);
            holder.txtLocationInfo = convertView.findViewById(R.id.txtLocationInfo);
            holder.cardStatusBadge = convertView.findViewById(R.id.cardStatusBadge);
            holder.txtStatus = convertView.findViewById(R.id.txtStatus);
            holder.cardDelete = convertView.findViewById(R.id.cardDelete);
            holder.imgDelete = convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Unit unit = units.get(position);

        holder.txtUnitName.setText(unit.name);
        holder.txtUnitCode.setText(unit.code);

        // Location text is filled in when available, but the location row stays hidden
        if (unit.locationName != null && !unit.locationName.isEmpty()) {
            holder.txtLocationInfo.setText(unit.locationName);
            holder.layoutLocationInfo.setVisibility(View.GONE);
        } else {
            holder.layoutLocationInfo.setVisibility(View.GONE);
        }

        // Set status badge
        if (unit.isDisabled) {
            // isDisabled is checked first, so a unit with both isDisabled and isActive true shows
            // the grey Disabled badge. The red Inactive badge appears only when both flags are
            // false.
            holder.txtStatus.setText("Disabled");
            holder.cardStatusBadge.setCardBackgroundColor(ContextCompat.getColor(context, R.color.text_grey));
        } else if (unit.isActive) {
            holder.txtStatus.setText("Active");
            holder.cardStatusBadge.setCardBackgroundColor(ContextCompat.getColor(context, R.color.modern_green));
        } else {
            holder.txtStatus.setText("Inactive");
            holder.cardStatusBadge.setCardBackgroundColor(ContextCompat.getColor(context, R.color.modern_red));
        }

        // Apply opacity if disabled
        float alpha = unit.isDisabled ? 0.6f : 1.0f;
        // Every row sets alpha, so a recycled row that last showed a disabled unit goes back to
        // full opacity.
        holder.cardView.setAlpha(alpha);

        // Handle item click
        holder.cardView.setOnClickListener(v -> {
            // Taps on a disabled unit's card are ignored, but its delete button below still fires.
            if (clickListener != null && !unit.isDisabled) {
                clickListener.onUnitClick(unit);
            }
        });

        // Handle delete click
        holder.cardDelete.setOnClickListener(v -> {
            if (clickListener != null) {
                // position is captured when the row is bound, and each bind replaces the listener,
                // so it matches the row's current place in the filtered list.
                clickListener.onUnitDelete(unit, position);
            }
        });

        return convertView;
    }

    /**
     * Child views of one row, stored as the row's tag so recycled rows can find them again.
     */
    private static class ViewHolder {
        CardView cardView;
        CardView imgUnitIcon;
        TextView txtUnitName;
        TextView txtUnitCode;
        LinearLayout layoutLocationInfo;
        TextView txtLocationInfo;
        CardView cardStatusBadge;
        TextView txtStatus;
        CardView cardDelete;
        ImageView imgDelete;
    }
}
