/*
 * Shows an ordered list of trip stops in a RecyclerView: the first row is the pick-up point, the
 * last row is the drop-off, and the rows between are stops that can be removed. The adapter keeps
 * a reference to the caller's StopsModel list, so removals and active flags set here change that
 * list directly. Tapping a stop's name makes that item the only active one. The rebind that
 * follows swaps the active row's label for a focused edit field with a highlighted border.
 */
package com.norvebex.littlecabrider.staryboy_multiple_stops.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.staryboy_multiple_stops.model.StopsModel;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;

public class StopsAdapter extends RecyclerView.Adapter<StopsAdapter.StopsViewHolder> {
    private ArrayList<StopsModel> stopsModelList;
    /**
     * context and both paddings are filled in onCreateViewHolder and read by setIcon, so binding
     * depends on a holder having been created first.
     */
    Context context;
    int normal_padding = 0, no_padding = 0;

    public StopsAdapter(ArrayList<StopsModel> stopsModelList) {
        this.stopsModelList = stopsModelList;
    }

    @NonNull
    @Override
    public StopsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Both sizes are recomputed through AppUtils2.getPixels each time a holder is created, and
        // the last values are shared by all rows.
        normal_padding = AppUtils2.getPixels(context, 7);
        no_padding = AppUtils2.getPixels(context, 3);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiple_stop_item, parent, false);
        return new StopsViewHolder(v);
    }

    static class StopsViewHolder extends RecyclerView.ViewHolder {
        TextView txtStopTitle, txtStopName;
        ImageView imgStopIcon, imgRemoveStop;
        EditText edtStopName;
        LinearLayout llStopItem;

        StopsViewHolder(View v) {
            super(v);
            llStopItem = v.findViewById(R.id.llStopItem);

            txtStopTitle = v.findViewById(R.id.txtStopTitle);
            imgStopIcon = v.findViewById(R.id.imgStopIcon);
            imgRemoveStop = v.findViewById(R.id.imgRemoveStop);
            txtStopName = v.findViewById(R.id.tvStopName);
            edtStopName = v.findViewById(R.id.edtStopName);
        }
    }

    /**
     * When from is true (the item is active), the icon becomes the search magnifier with the
     * 3-unit padding and the row gets the blue stroke border. Otherwise iconId is shown with the
     * 7-unit padding and the default stop border. Both branches set padding, image and background,
     * so a recycled holder never keeps the previous item's look.
     */
    private void setIcon(boolean from, StopsViewHolder holder, int iconId) {
        if (from) {
            holder.imgStopIcon.setPadding(no_padding, no_padding, no_padding, no_padding);
            holder.imgStopIcon.setImageResource(R.mipmap.icon_search_magnify);
            holder.llStopItem.setBackground(context.getDrawable(R.drawable.border_stroke_blue_main));
        } else {
            holder.imgStopIcon.setPadding(normal_padding, normal_padding, normal_padding, normal_padding);
            holder.imgStopIcon.setImageDrawable(context.getDrawable(iconId));
            holder.llStopItem.setBackground(context.getDrawable(R.drawable.border_item_stops));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StopsViewHolder holder, int position) {
        final StopsModel stopsModelItem = stopsModelList.get(position);
        holder.txtStopName.setText(stopsModelItem.getName());
        // These defaults are reset on every bind because holders are recycled, and the branches
        // below override only what differs for pick-up, drop-off and the first middle stop.
        holder.txtStopTitle.setVisibility(View.GONE);
        holder.txtStopTitle.setText("");
        holder.imgRemoveStop.setVisibility(View.VISIBLE);
        holder.edtStopName.setHint("Stop Name");

        // Branch order decides each row's role, so in a one-item list index 0 is pick-up even
        // though it is also the last index. With three items, 0 is pick-up, 2 is drop-off and 1
        // gets the "Stops" heading. With two items, index 1 is drop-off. Pick-up and drop-off hide
        // the remove button as INVISIBLE, so it still takes up space.
        if (position == 0) {
            holder.txtStopTitle.setVisibility(View.VISIBLE);
            holder.txtStopTitle.setText("Pick Up");
            holder.edtStopName.setHint("Search Pick Up");
            setIcon(stopsModelItem.isActive(), holder, R.drawable.filled_circle_success);
            holder.imgRemoveStop.setVisibility(View.INVISIBLE);
        } else if (position == stopsModelList.size() - 1) {
            holder.txtStopTitle.setVisibility(View.VISIBLE);
            holder.txtStopTitle.setText("Drop Off");
            holder.edtStopName.setHint("Search Drop Off");
            setIcon(stopsModelItem.isActive(), holder, R.drawable.filled_circle_danger);
            holder.imgRemoveStop.setVisibility(View.INVISIBLE);
        } else if (position == 1 && stopsModelList.size() > 2) {
            holder.txtStopTitle.setVisibility(View.VISIBLE);
            holder.txtStopTitle.setText("Stops");
            setIcon(stopsModelItem.isActive(), holder, R.drawable.filled_circle);
        } else {
            setIcon(stopsModelItem.isActive(), holder, R.drawable.filled_circle);
        }

        // Clearing every flag before setting this item's flag keeps at most one stop active.
        // notifyDataSetChanged then rebinds every row, so the previously active row goes back to
        // label mode.
        holder.txtStopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (StopsModel stopsModelItem : stopsModelList) {
                    stopsModelItem.setActive(false);
                }
                stopsModelItem.setActive(true);
                notifyDataSetChanged();
            }
        });

        holder.imgRemoveStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown ignores taps on the hidden button of pick-up and drop-off rows. After a
                // removal, later items shift down one index and the full rebind recomputes each
                // row's role, so the new last item becomes the drop-off.
                if (holder.imgRemoveStop.isShown()) {
                    stopsModelList.remove(position);
                    notifyDataSetChanged();
                    AppUtils2.vibrate(holder.imgStopIcon.getContext());
                }
            }
        });

        // Exactly one of the two views is visible: the edit field for the active item, the name
        // label for the others.
        holder.edtStopName.setVisibility(stopsModelItem.isActive() ? View.VISIBLE : View.GONE);
        holder.txtStopName.setVisibility(!stopsModelItem.isActive() ? View.VISIBLE : View.GONE);
        if (stopsModelItem.isActive()) {
            holder.edtStopName.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return stopsModelList.size();
    }


}
