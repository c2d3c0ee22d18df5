/*
 * Lists vehicle categories as u_starboy rows with name, time text, capacity, fare, old price and a
 * new badge, and forwards taps to an HSStarboyNew host. Either of two host references may be
 * given. The constructor takes the context and destinationSkipped from the non-null one, and the
 * second wins if both are set, while the click handlers try hs_starboy first. Rows named "goods"
 * collapse to zero height, and every other row gets the height taken from the first non-goods row
 * bound. Image animations draw on one duration counter shared by all binds.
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

public class AdapterVehicles extends RecyclerView.Adapter<AdapterVehicles.ContactViewHolder> {
    /**
     * Never reset in onBindViewHolder, so durations follow bind order rather than row position.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private int selectedColor = 0, deselectedColor = 0;
    private boolean destinationSkipped = false;
    boolean height_set = false;
    private HSStarboyNew hs_starboy;
    HSStarboyNew hs_starboyHuawei;
    private List<ContactInfo> contactList;
    private Context ctx;
    String currency;
    int normal_height;

    /**
     * ctx stays null unless at least one host is given, and both the inflater and Glide use it.
     * destinationSkipped is copied once, so this adapter does not see later changes to the host's
     * flag.
     */
    public AdapterVehicles(HSStarboyNew hs_starboy, HSStarboyNew hs_starboyHuawei, List<ContactInfo> contactList, String currency){
        this.contactList = contactList;
        this.currency = currency;
        this.hs_starboy = hs_starboy;
        this.hs_starboyHuawei = hs_starboyHuawei;


        if (hs_starboy != null) {
            this.ctx = hs_starboy;
            destinationSkipped = this.hs_starboy.destinationSkipped;
        }

        if (hs_starboyHuawei != null) {
            this.ctx = hs_starboyHuawei;
            destinationSkipped = this.hs_starboyHuawei.destinationSkipped;
        }

    }

    /**
     * Plays a centred scale-in at the current FADE_DURATION and then advances it. 400 becomes 600,
     * and 600 becomes 800. Because 800 exceeds 750, it drops to 400 and becomes 600. The durations
     * run 400, 600, 800, 600, 800 and so on.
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
        viewHolder.txtVName.setContentDescription(ci.name);
        viewHolder.txtTime.setText(ci.vehicle_text);

        viewHolder.txtCapacity.setText(ci.capacity);

        // Both price texts are cleared as well as hidden, so a reused holder shows no fare from an
        // earlier row.
        if (destinationSkipped){
            viewHolder.txtFareInfo.setText("");
            viewHolder.txtOldPrice.setText("");
            viewHolder.rlOldPrice.setVisibility(View.GONE);
        } else {
            String fare = ci.new_estimate;
            viewHolder.txtFareInfo.setText(fare);
            viewHolder.txtFareInfo.setContentDescription(fare);

            viewHolder.txtOldPrice.setText(ci.old_price);
            viewHolder.txtOldPrice.setContentDescription("Discount from " + ci.old_price);

            // The old price shows only when it is non-null, non-empty and not exactly "0"; "0.00"
            // still shows it.
            viewHolder.rlOldPrice.setVisibility((ci.old_price == null || ci.old_price.isEmpty() || ci.old_price.equals("0")) ? View.GONE : View.VISIBLE);
        }


        setScaleAnimation(viewHolder.imgVehicleType);

        // This runs before the height assignment at the end, so the first non-goods row records
        // normal_height before applying it. Goods rows are skipped because their holders get
        // height 0 and may be reused. Until then normal_height is 0.
        if (!height_set && !ci.name.equalsIgnoreCase("goods")){
            normal_height = viewHolder.layoutVehicleItem.getLayoutParams().height;
            AppUtils2.log("thisistheheight-else",  normal_height + "");
            height_set = true;
        }

        try {
            Glide.with(ctx).load(ci.image).error(R.mipmap.basic).into(viewHolder.imgVehicleType);
        } catch (Exception e){
            e.printStackTrace();
        }


        // The host fields are filled from this row before selectVehicle is called, so they already
        // hold its values when that call runs. Only this item's isSelected is set; no other item's
        // flag is cleared here.
        viewHolder.layoutVehicleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hs_starboy != null) {
                    hs_starboy.VehicleCategoryICON = ci.VehicleCategoryICON;
                    hs_starboy.bmpCarIcon = ci.bmpCarMarkerIcon;
                    hs_starboy.bmpVehicleImage = ci.bmpVehicleImage;
                    hs_starboy.TripCostEstimate = ci.estimate;
                    hs_starboy.selectVehicle(position);
                } else if (hs_starboyHuawei != null) {
                    hs_starboyHuawei.VehicleCategoryICON = ci.VehicleCategoryICON;
                    hs_starboyHuawei.bmpCarIcon = ci.bmpCarMarkerIcon;
                    hs_starboyHuawei.bmpVehicleImage = ci.bmpVehicleImage;
                    hs_starboyHuawei.TripCostEstimate = ci.estimate;
                    hs_starboyHuawei.selectVehicle(position);
                }


                ci.isSelected = true;
            }
        });

        // An image tap stores the position as selectedVehicle and opens the host's popup with
        // banner image, name, banner text and a "Select" label, without calling selectVehicle.
        viewHolder.imgVehicleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hs_starboy != null) {
                    AppUtils2.log("theseelctedbanner", ci.BannerImage + "");

                    hs_starboy.selectedVehicle = position;

                    hs_starboy.showPopMenuTitleMessage(ci.BannerImage, ci.name, ci.BannerText, "Select");
                } else if (hs_starboyHuawei != null) {
                    AppUtils2.log("theseelctedbanner", ci.BannerImage + "");

                   hs_starboyHuawei.selectedVehicle = position;

                    hs_starboyHuawei.showPopMenuTitleMessage(ci.BannerImage, ci.name, ci.BannerText, "Select");
                }


            }
        });

        viewHolder.txtNew.setVisibility(ci.isNew ? View.VISIBLE : View.GONE);

        // The "goods" category is hidden by collapsing its row
        if (ci.name.equalsIgnoreCase("goods")){
            viewHolder.layoutVehicleItem.getLayoutParams().height = 0;
            AppUtils2.log("thisistheheight-if", normal_height + "");

        } else {
            // Other rows get normal_height back, because a holder reused from a goods row would
            // otherwise keep height 0.
            viewHolder.layoutVehicleItem.getLayoutParams().height = normal_height;
        }
        AppUtils2.log("thisistheheight-out", normal_height + "");

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type, which is 0 for every row since getItemViewType is not overridden, so
        // this logs the first item's name and needs a non-empty list.
        AppUtils2.log("thisisthevehicle-" + i, contactList.get(i).name);
        View holder = LayoutInflater.from(ctx).inflate(R.layout.item_null, viewGroup, false);
        holder = LayoutInflater.from(ctx).inflate(R.layout.u_starboy, viewGroup, false);

        return new ContactViewHolder(holder);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgVehicleType;
        private TextView txtVName, txtFareInfo, txtTime, txtCurrency, txtOldPrice, txtCapacity;
        private LinearLayout layoutVehicleItem, llStroke;
        RelativeLayout rlOldPrice;

        private TextView txtNew;

        private ContactViewHolder(View itemView) {
            super(itemView);
            layoutVehicleItem = itemView.findViewById(R.id.layoutVehicleItem);
            imgVehicleType = itemView.findViewById(R.id.imgVehicleType);
            txtFareInfo = itemView.findViewById(R.id.txtVFareEst);
            txtCapacity = itemView.findViewById(R.id.txtCapacity);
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
     * Parses amount as a double and formats it with at least two integer digits and exactly two
     * decimals. In a locale using '.', "5" gives "05.00" and "123.456" gives "123.46". A
     * non-numeric string throws NumberFormatException.
     */
    private String formatAmount(String amount) {
        return new DecimalFormat("00.00").format(Double.valueOf(amount).doubleValue());
    }
}
