/*
 * Shows a fixed list of trip stops from TripMultipleDestinations with no click handling. Each row
 * shows the stop title, an icon that marks whether the stop has passed, and instruction text built
 * by the activity from the merchant name, mobile number and instructions.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.util.List;

public class AdapterTripMultipleDestinations extends RecyclerView.Adapter<AdapterTripMultipleDestinations.ContactViewHolder> {

    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * The same object as ctx, typed as the activity so binds can call its setInstructions.
     */
    TripMultipleDestinations starboy;


    private int FADE_DURATION = 400;
    /**
     * Resolved once from resources in the constructor.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;


    public AdapterTripMultipleDestinations(TripMultipleDestinations ctx, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = ctx;
        starboy = ctx;
        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final UniversalList instance = dataList.get(position);

        holder.txtDestination.setHint("Tap to enter a destination");
        holder.txtDestination.setText(instance.title);
        // Stops whose pass flag is set show the verified-card drawable; all others show the
        // drop-off icon.
        holder.imgIcon.setImageResource(instance.pass ? R.drawable.card_verified : R.mipmap.new_icon_dropoff);
        // This activity's setInstructions takes the merchant name in addition to the mobile number
        // and instructions.
        starboy.setInstructions(holder.txtInstructions,instance.merchantname,instance.mobilenumber,instance.instructions);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_trip_destination, parent, false);
        return new ContactViewHolder(view);
    }
    private int lastPosition = -1;

    /**
     * Looks up the title, icon and instruction views once per inflated row so binds can reuse
     * them.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDestination;
        private ImageView imgIcon;
        private TextView txtInstructions;
        private LinearLayout llInstructions;

        private ContactViewHolder(final View itemView) {
            super(itemView);

            txtDestination = itemView.findViewById(R.id.txtDestination);
            imgIcon = itemView.findViewById(R.id.imgIcon);

            txtInstructions = itemView.findViewById(R.id.txtInstructions);
            llInstructions = itemView.findViewById(R.id.llInstructions);

        }

    }

}
