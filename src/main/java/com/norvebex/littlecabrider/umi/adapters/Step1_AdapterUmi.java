/*
 * Shows a list of UniversalList entries as cards with a title, description, delivery charge,
 * distance, rating and logo. Tapping an open entry starts Step2_ProductList, and tapping a closed
 * one shows a popup through the host Step1_Umi, which also supplies the pickup name and location.
 * Two filters rebuild the shown list from the full list kept in dataList_copy and then refresh
 * every row. A row animates in only the first time a position beyond the furthest one seen so far
 * is bound.
 */
package com.norvebex.littlecabrider.umi.adapters;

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
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_AdapterUmi extends RecyclerView.Adapter<Step1_AdapterUmi.ContactViewHolder> {
    /**
     * Rows currently shown. The filters put a new list here rather than editing the existing one.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * Starts as the same list object as dataList. The filters assign a fresh list to dataList and
     * only read this one, so it keeps every entry passed to the constructor.
     */
    List<UniversalList> dataList_copy;
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int selectedColor = 0;
    private int deselectedColor = 0;
    /**
     * Highest adapter position animated so far. The start value of -1 lets position 0 animate on
     * its first bind.
     */
    private int lastPosition = -1;
    String currency;
    Step1_Umi starboy;

    public Step1_AdapterUmi(Step1_Umi starboy,List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;
        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Scales the view up from zero around its centre, using a duration that changes from call to
     * call. Call 1 uses 400 ms and leaves 600, call 2 uses 600 and leaves 800, and call 3 uses
     * 800. Since 800 exceeds 750, call 3 then resets to 400 and adds 200, leaving 600 again, so
     * the durations run 400, 600, 800, 600, 800 and so on.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private CardView cardRestaurants;
        private ImageView imgIcon;
        private TextView txtTitle, txtDescription, txtRating, txtClose;
        private TextView txtDeliveryFee,txtDistanceAway;

        private ContactViewHolder(View v) {
            super(v);
            cardRestaurants = v.findViewById(R.id.cardRestaurants);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle =  v.findViewById(R.id.txtTitle);
            txtDescription =  v.findViewById(R.id.txtDescription);
            txtRating =  v.findViewById(R.id.txtRating);
            txtClose =  v.findViewById(R.id.txtClose);
            txtDeliveryFee =  v.findViewById(R.id.txtDeliveryFee);
            txtDistanceAway =  v.findViewById(R.id.txtDistanceAway);


        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // Reads from the shown list, so after a filter, i indexes the filtered entries.
        UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters",ci.title+"");
        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.txtDeliveryFee.setText("Delivery " + ci.delivery_charge);
        contactViewHolder.txtDescription.setText(ci.desc);
        contactViewHolder.txtDistanceAway.setText(ci.distance+" km away");
        contactViewHolder.txtRating.setText(ci.rating);


        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if (ci.is_offline) {
            contactViewHolder.txtClose.setVisibility(View.VISIBLE);
        } else {
            contactViewHolder.txtClose.setVisibility(View.GONE);
        }

        Glide.with(ctx)
                .load(ci.logo)
                .into(contactViewHolder.imgIcon);

        // The listener captures this row's ci, so a tap acts on the entry bound to the holder at
        // that time.
        contactViewHolder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A closed entry only gets an info popup from the host. An open one starts the
                // product list with the entry's id, title, description, fee, type, delivery times,
                // delivery and payment modes and rider balance, plus the host's current pickup
                // name and location.
                if (ci.is_offline) {
                    String title = ci.title + " is currently closed. Please try again later";
                    starboy.showPopMenuTitleMessage(false,"","Info",title,null);
                } else {
                Intent newPage = new Intent(ctx, Step2_ProductList.class);
                newPage.putExtra("RestaurantID", ci.unique_id);
                newPage.putExtra("title", ci.title);
                newPage.putExtra("description",ci.desc);
                newPage.putExtra("delivery_fee",ci.delivery_charge);
                newPage.putExtra("type",ci.type);
                newPage.putExtra("DeliveryTimes",ci.DeliveryTimes);
                newPage.putExtra("pickupName",starboy.pickupName);
                newPage.putExtra("pickupLL",starboy.pickupLL);
                newPage.putExtra("delivery_modes",ci.delivery_modes);
                newPage.putExtra("RestaurantPaymentModes",ci.restaurant_payment_mode);
                newPage.putExtra("RiderBalanceAmount",ci.rider_balance_amount);
                newPage.putExtra("RiderBalanceType",ci.rider_balance_type);

                AppUtils2.log("opening-Step2_ProductList", "delivery_modes:"   + ci.delivery_modes);
                ctx.startActivity(newPage);
                }
            }
        });

        setAnimation(contactViewHolder.cardRestaurants, i);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_restaurant_list, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Parses the text as a double and formats it with at least two integer digits and two
     * decimals, so "5" gives "05.00" and "123.456" gives "123.46". The separator follows the
     * default locale. Text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private String formatAmount(String amount){
        double ammount_d = Double.valueOf(amount);
        DecimalFormat twoDForm = new DecimalFormat("00.00");
        amount = twoDForm.format(ammount_d);

        return amount;
    }

    /**
     * Rows bound at or below lastPosition, as when scrolling back up, are not animated, and the
     * filters do not reset lastPosition. Inside the branch the condition is true, so
     * up_from_bottom is the animation loaded.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Keeps entries whose lower-cased type contains the lower-cased category, so "Pizza" matches a
     * type of "pizza & pasta". An empty category restores every entry. Each entry needs a non-null
     * type.
     */
    public void filterCategory(String category) {
        AppUtils2.log("filterCategory", "dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:"+dataList.size());

        // A fresh list leaves dataList_copy intact for the next filter call.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:"+dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:"+dataList.size());
        if (category.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            category = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:"+dataList_copy.size());
            for (UniversalList al : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:"+al.title);
                if (al.type.toLowerCase().contains(category) || al.type.toLowerCase().contains(category)) {
                    AppUtils2.log("filterCategory", "filter-names:"+al.title);
                    dataList.add(al);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps an entry when its lower-cased title or type contains the lower-cased text, so "burg"
     * keeps a title of "Burger Hub", and an empty text restores all entries. Title must be
     * non-null, and type must be non-null whenever the title does not match.
     */
    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:"+text);
        dataList = new ArrayList<>();

        if (text.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:"+text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:"+text);
            text = text.toLowerCase();
            for (UniversalList al : dataList_copy) {
                if (al.title.toLowerCase().contains(text) || al.type.toLowerCase().contains(text)) {
                    dataList.add(al);
                }
            }
        }

        notifyDataSetChanged();
    }


}
