/*
 * Shows past orders as cards in a RecyclerView and opens a detail screen for the tapped order.
 * Each bind formats the order reference, description, price and logo from a UniversalList entry. A
 * tap packs that entry's ids and amounts into Intent extras for Step4_MyOrderMenuDetails.
 * filterCategory and filterName rebuild the shown list from the one given to the constructor and
 * refresh every row. Rows animate only when bound at a position beyond the furthest already
 * animated.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.Step4_MyOrderMenuDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_AdapterOrderHistory extends RecyclerView.Adapter<Step1_AdapterOrderHistory.ContactViewHolder>  {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;

    private int selectedColor = 0;
    private int deselectedColor = 0;
    private List<UniversalList> dataList;
    private Context ctx;
    private int lastPosition = -1;
    Step1_Cinemas starboy;

    /**
     * Refers to the constructor's list; filters swap dataList for new lists, so this one keeps the
     * full set for every later filter.
     */
    List<UniversalList> dataList_copy;

    String currency;

    public Step1_AdapterOrderHistory(Step1_Cinemas starboy, List<UniversalList> dataList,
                                     String currency, Context ctx) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;

        AppUtils2.log("setuphorizontalList11",dataList.size()+"");

    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if(FADE_DURATION>750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION+(CONST_FADE_DURATION/2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters",ci.title+"");
        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.txtDate.setText(ci.time);
        // Only the text before the first hyphen is shown, so "A12-7" becomes "A12"; an id without
        // a hyphen is shown whole.
        String transid = ci.unique_id;
        if(transid.contains("-")) {
            String[] ref = transid.split("-");
            transid = ref[0];
        }


        // The same text is sent as the description extra, so the detail screen gets exactly what
        // the row shows.
        String fnl_orderid = "Order #"+transid+" - "+ci.desc;
        contactViewHolder.txtDescription.setText(fnl_orderid);
        // price must be a numeric string; a null or non-numeric value makes Double.valueOf throw
        // during binding.
        contactViewHolder.txtPrice.setText(ci.currency+" "+ AppUtils2.formatBeautifulNumberDouble(Double.valueOf(ci.price)));

        // Glide loads the logo asynchronously and shows food_default if loading fails.
        Glide.with(ctx).load(ci.logo).error(R.drawable.food_default).into(contactViewHolder.imgIcon);

        contactViewHolder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent starboy = new Intent(ctx, Step4_MyOrderMenuDetails.class);
                // Sends the full unique_id, not the shortened reference shown in the row.
                starboy.putExtra("DeliveryTripID",ci.unique_id);
                starboy.putExtra("RestaurantName",ci.title);
                starboy.putExtra("ServiceTripID",ci.trip_id);
                starboy.putExtra("Currency",ci.currency);
                starboy.putExtra("delivery_fee",ci.delivery_charge);
                starboy.putExtra("grand_total",ci.TotalCharges);
                starboy.putExtra("totalCartPrice",ci.totalCartPrice);
                starboy.putExtra("promo_code_value",ci.promo_code_value);
                starboy.putExtra("description",fnl_orderid);
                starboy.putExtra("type",ci.type);
                ctx.startActivity(starboy);
            }
        });
        setAnimation(contactViewHolder.cardRestaurants,i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_restaurant_order_history, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * The pattern forces at least two integer digits and exactly two decimals, so "5.5" gives
     * "05.50"; a non-numeric string throws.
     */
    private String formatAmount(String price) {
        String st = "00.00";
        DecimalFormat formatter = new DecimalFormat(st);
        return formatter.format(Double.valueOf(price));
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription,txtPrice,txtDate;
        private ImageView imgIcon;
        private CardView cardRestaurants;

        private ContactViewHolder(View v) {
            super(v);
            cardRestaurants =  v.findViewById(R.id.cardRestaurants);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle =  v.findViewById(R.id.txtTitle);
            txtDescription =  v.findViewById(R.id.txtDescription);
            txtPrice =  v.findViewById(R.id.txtPrice);
            txtDate =  v.findViewById(R.id.txtDate);
        }
    }

    /**
     * lastPosition holds the highest position animated, so scrolling back up or rebinding a seen
     * row plays nothing. The condition is already true inside the block, so up_from_bottom is the
     * animation used.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Keeps entries whose type contains the text, ignoring case; an empty text restores the whole
     * list. lastPosition is not reset, so rows at positions already animated appear without
     * animation after filtering. A null type throws.
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory","dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory","dataList:"+dataList.size());
        // A fresh list each call means dataList_copy is never altered by filtering.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after","dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory-after","dataList:"+dataList.size());
        if(text.isEmpty()){
            //Empty Search
            dataList.addAll(dataList_copy);
        } else{
            //Filtering
            text = text.toLowerCase();
            AppUtils2.log("filterCategory","size:"+dataList_copy.size());
            for(UniversalList ci : dataList_copy){
                AppUtils2.log("filterCategory","all-names:"+ci.title);
                if(ci.type.toLowerCase().contains(text)||ci.type.toLowerCase().contains(text)){
                    AppUtils2.log("filterCategory","filter-names:"+ci.title);
                    dataList.add(ci);
                }
            }
        }

        notifyDataSetChanged();
    }
    /**
     * Keeps entries whose title or type contains the name, ignoring case; "burger" matches a title
     * "Burger Stop". An empty name restores every entry, and a null title or type throws.
     */
    public void filterName(String name) {
        AppUtils2.log("filterCategory","filter-names:"+name);
        dataList = new ArrayList<>();
        //save before filtering and restore when empty

        if(name.isEmpty()){
            //Empty Search
            AppUtils2.log("filterCategory-A","filter-names:"+name);
            dataList.addAll(dataList_copy);
        } else{
            AppUtils2.log("filterCategory-B","filter-names:"+name);
            //Filtering
            name = name.toLowerCase();
            for(UniversalList ci : dataList_copy){
                if(ci.title.toLowerCase().contains(name)||ci.type.toLowerCase().contains(name)){
                    dataList.add(ci);
                }
            }
        }
        // Refreshes every row, since the new list can differ anywhere from the old one.
        notifyDataSetChanged();
    }
}
