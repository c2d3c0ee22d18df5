/*
 * Lists vehicle categories as u_starboy rows with name, time text, fare, old price and a new
 * badge, and passes every tap to hs_starboy, which must be non-null. The fare fields follow
 * hs_starboy.destinationSkipped as read at each bind. Rows named "goods" collapse to zero height,
 * and other rows get the height taken from the first non-goods row bound. Image animations draw on
 * one duration counter shared by all binds.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterVehicles_Huawei extends RecyclerView.Adapter<AdapterVehicles_Huawei.ContactViewHolder> {
    /**
     * Never reset in onBindViewHolder, so each animation continues the sequence from the previous
     * bind, whatever its row.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private int selectedColor = 0, deselectedColor = 0;
    boolean height_set = false;
    private HSStarboyNew hs_starboy;
    private List<ContactInfo> contactList;
    private Context ctx;
    String currency;
    int normal_height;

    public AdapterVehicles_Huawei(HSStarboyNew hs_starboy, List<ContactInfo> contactList, String currency, Context ctx){
        this.contactList = contactList;
        this.ctx = ctx;
        this.currency = currency;
        this.hs_starboy = hs_starboy;
        AppUtils2.log("setuphorizontalList11", contactList.size() + "");
    }

    /**
     * Plays a centred scale-in at the current FADE_DURATION and then advances it. The durations
     * run 400, 600, 800, then 600 and 800 in turn, because any value over 750 drops back to 400
     * before 200 is added.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION/2);

    }


    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder viewHolder, final int position) {

        AppUtils2.log("setuphorizontalList12", contactList.size() + "");
        final ContactInfo ci = contactList.get(position);

        viewHolder.txtVName.setText(ci.name);
        viewHolder.txtTime.setText(ci.vehicle_text);

        // The flag is read from the host on every bind, so a change takes effect at the next
        // rebind. Clearing the texts keeps a reused holder from showing an earlier row's fare.
        if (hs_starboy.destinationSkipped){
            viewHolder.txtFareInfo.setText("");
            viewHolder.txtOldPrice.setText("");
            viewHolder.rlOldPrice.setVisibility(View.GONE);
        } else {
            String fare = ci.new_estimate;
            viewHolder.txtFareInfo.setText(fare);

            viewHolder.txtOldPrice.setText(ci.old_price);

            // The old price shows only when it is non-null, non-empty and not exactly "0".
            viewHolder.rlOldPrice.setVisibility((ci.old_price == null || ci.old_price.isEmpty() || ci.old_price.equals("0")) ? View.GONE : View.VISIBLE);
        }


        setScaleAnimation(viewHolder.imgVehicleType);

        // The first non-goods row records normal_height before the height assignment below applies
        // it. Goods rows are skipped because their holders get height 0 and may be reused.
        if (!height_set && !ci.name.equalsIgnoreCase("goods")){
            normal_height = viewHolder.layoutVehicleItem.getLayoutParams().height;
            AppUtils2.log("thisistheheight-else",  normal_height + "");
            height_set = true;
        }

        try {
            Glide.with(ctx).load(ci.image).error(R.mipmap.new_basic_not_selected).into(viewHolder.imgVehicleType);
        } catch (Exception e){
            e.printStackTrace();
        }


        viewHolder.layoutVehicleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this item's isSelected is set after selectVehicle; no other item's flag is
                // cleared here.
                hs_starboy.selectVehicle(position);

                ci.isSelected = true;
            }
        });

        // An image tap stores the position as selectedVehicle and opens the host's popup with a
        // "Select" label, without calling selectVehicle.
        viewHolder.imgVehicleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("theseelctedbanner", ci.BannerImage + "");

                hs_starboy.selectedVehicle = position;

                hs_starboy.showPopMenuTitleMessage(ci.BannerImage, ci.name, ci.BannerText, "Select");
            }
        });

        viewHolder.txtNew.setVisibility(ci.isNew ? View.VISIBLE : View.GONE);

        // The "goods" category is hidden by collapsing its row
        if (ci.name.equalsIgnoreCase("goods")){
            viewHolder.layoutVehicleItem.getLayoutParams().height = 0;
            AppUtils2.log("thisistheheight-if", normal_height + "");

        } else {
            // Restores the height, because a holder reused from a goods row would otherwise stay
            // at 0.
            viewHolder.layoutVehicleItem.getLayoutParams().height = normal_height;
        }
        AppUtils2.log("thisistheheight-out", normal_height + "");

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type, 0 for every row here, so this logs the first item's name and needs a
        // non-empty list.
        AppUtils2.log("thisisthevehicle-" + i, contactList.get(i).name);
        View holder = LayoutInflater.from(ctx).inflate(R.layout.item_null, viewGroup, false);
        holder = LayoutInflater.from(ctx).inflate(R.layout.u_starboy, viewGroup, false);

        return new ContactViewHolder(holder);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgVehicleType;
        private TextView txtVName, txtFareInfo, txtTime, txtCurrency, txtOldPrice;
        private LinearLayout layoutVehicleItem, llStroke;
        RelativeLayout rlOldPrice;

        private TextView txtNew;

        private ContactViewHolder(View itemView) {
            super(itemView);
            layoutVehicleItem = itemView.findViewById(R.id.layoutVehicleItem);
            imgVehicleType = itemView.findViewById(R.id.imgVehicleType);
            txtFareInfo = itemView.findViewById(R.id.txtVFareEst);
            txtTime = itemView.findViewById(R.id.txtVTime);
            txtOldPrice = itemView.findViewById(R.id.txtOldPrice);
            txtVName = itemView.findViewById(R.id.txtVName);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            llStroke = itemView.findViewById(R.id.llStroke);
            rlOldPrice = itemView.findViewById(R.id.rlOldPrice);

            txtNew = itemView.findViewById(R.id.txtNew);

            AppUtils2.log("setuphorizontalList15", "");

        }
    }


    /**
     * Formats a numeric string with two decimals and at least two integer digits, so "5" gives
     * "05.00". A non-numeric string throws NumberFormatException.
     */
    private String formatAmount(String amount) {
        return new DecimalFormat("00.00").format(Double.valueOf(amount).doubleValue());
    }
}
