/*
 * Shows corporate payment accounts as rows with a title and a check icon, and mirrors the chosen
 * one onto the HSStarboyNew screen. Every bind first clears the icon, then draws the check only
 * for a selected, non-suspended item. For a selected item it also copies has_maker_checker onto
 * starboy. Taps and selectPayment rewrite the is_selected flags across the whole list, then call
 * notifyDataSetChanged, so all rows rebind from those flags. Suspended items show in light red and
 * answer taps with a popup built from the title and the message constant.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Horizontal list of corporate payment accounts for HSStarboyNew. Selection lives in each
 * item's is_selected flag, and the chosen item is mirrored into fields on starboy.
 */
public class AdapterCorporatePayments_Huawei extends RecyclerView.Adapter<AdapterCorporatePayments_Huawei.ContactViewHolder> {
    /**
     * Appended directly after the item title, so the message reads as one sentence, for example
     * "Acme is currently suspended ...".
     */
    public static final String IS_CURRENTLY_SUSPENDED_AND_CAN_NO_LONGER_BE_AVAILABLE_FOR_RIDES_PLEASE_CONTACT_YOUR_SUPERVISOR = " is currently suspended and can no longer be available for rides. Please contact your supervisor";
    /**
     * Held by reference; flag changes land on the caller's item objects.
     */
    private List<AdapterPayments> contactList;
    private Context ctx;


    /**
     * Advanced by setScaleAnimation after each run; starts at CONST_FADE_DURATION.
     */
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400;

    private int selectedColor = 0;
    private int deselectedColor = 0;

    /**
     * Pixel padding for the check icon: 6 when the row is selected, 0 otherwise.
     */
    int paddingSelected = 6;
    int paddingNormal = 0;

    String currency = "";

    /**
     * Highest position animated so far; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;

    HSStarboyNew starboy;

    public AdapterCorporatePayments_Huawei(HSStarboyNew context, List<AdapterPayments> contactList, String currency, Context ctx) {
        this.contactList = contactList;
        this.ctx = ctx;
        this.starboy = context;
        this.currency = currency;
        // size() here makes a null list fail during construction.
        AppUtils2.log("setuphorizontalList11",""+contactList.size());
    }


    /**
     * Animates from zero size at the view centre, then steps the duration. Starting at 400 ms,
     * calls run 400, 600 and 800. The over-750 reset then gives 400 plus 200, so later calls
     * alternate 600 and 800.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION/2);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {

        final AdapterPayments ci = contactList.get(i);
        final int position = i;
        AppUtils2.log("AdapterCorporatePayments",":name:"+ci.title+":suspended:"+ci.is_suspended);

        contactViewHolder.txtTitle.setText(ci.title);
        // Clearing the icon up front means a selected suspended row shows no check, because the
        // branch below skips setting one.
        contactViewHolder.imgIcon.setImageResource(0);
        contactViewHolder.txtTitle.setTextColor(ci.is_suspended ? starboy.getResources().getColor(R.color.light_red) : starboy.getResources().getColor(R.color.black));

        if (ci.is_selected) {
            // This popup appears on every bind of a selected suspended item, so a
            // notifyDataSetChanged can show it again.
            if(ci.is_suspended){
                String msg = ""+ci.title+IS_CURRENTLY_SUSPENDED_AND_CAN_NO_LONGER_BE_AVAILABLE_FOR_RIDES_PLEASE_CONTACT_YOUR_SUPERVISOR;
                starboy.showPopMenuTitleMessage("",ci.title,msg,null);
            }
            else {
                contactViewHolder.imgIcon.setPadding(paddingSelected, paddingSelected, paddingSelected, paddingSelected);
                contactViewHolder.imgIcon.setImageResource(R.drawable.icon_check);
                // Only a non-suspended selected item becomes starboy's adapter_corporate_selected.
                starboy.adapter_corporate_selected = ci;
            }

            // Set for any selected item, suspended or not.
            starboy.has_maker_checker = ci.has_maker_checker;
            AppUtils2.log("has_maker_checker-adapter",":name:"+ci.title+":has_maker_checker:"+ci.has_maker_checker);
        } else {
            // Resets padding as well as the icon, because a recycled holder may carry the selected
            // look.
            contactViewHolder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
            contactViewHolder.imgIcon.setImageResource(0);
        }

        contactViewHolder.llIndividualPayments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on a suspended account leaves every selection flag unchanged.
                if(ci.is_suspended){
                    String msg = ""+ci.title+IS_CURRENTLY_SUSPENDED_AND_CAN_NO_LONGER_BE_AVAILABLE_FOR_RIDES_PLEASE_CONTACT_YOUR_SUPERVISOR;
                    starboy.showPopMenuTitleMessage("",ci.title,msg,null);
                }
                else {
                    AppUtils2.log("has_maker_checker-onclick",":name:"+ci.title+":has_maker_checker:"+ci.has_maker_checker);
                    starboy.has_maker_checker = ci.has_maker_checker;
                    // Clearing all flags first leaves the tapped item as the only one selected.
                    for(int j =0; j<contactList.size(); j++){
                        contactList.get(j).is_selected = false;
                    }
                    ci.is_selected = true;
                    // Passes the bind-time index. The rebind that follows redraws every row from
                    // the new flags.
                    starboy.refreshCorpPayments(ci, position);
                    notifyDataSetChanged();
                }
            }
        });


        setAnimation(contactViewHolder.llIndividualPayments, i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(ctx).inflate(R.layout.payments_starboy, viewGroup, false);

        return new ContactViewHolder(view);
    }

    /**
     * Flags only index selected as chosen; any other index, including one outside the list, clears
     * all flags. No notify is sent, so the screen updates at the next rebind.
     */
    public void deselectAllPayments(int selected){
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).is_selected = (i==selected);
        }
    }

    /**
     * unique_id must be non-null on every item because equals is called on it. With no match, all
     * flags clear and starboy keeps its values. With several matches, all are flagged and the last
     * one's index, item, id and title reach starboy.
     */
    public void selectPayment(String uid){
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).is_selected = contactList.get(i).unique_id.equals(uid);

            if(contactList.get(i).unique_id.equals(uid)){
                starboy.selectedCorporatePayment = i;
                starboy.adapter_corporate_selected = contactList.get(i);

                starboy.corpID = contactList.get(i).unique_id;
                starboy.corpName = contactList.get(i).title;
            }
            AppUtils2.log("selectCorpPayStarboy", ":is_selected:" + contactList.get(i).is_selected + ":unique_id:" + contactList.get(i).unique_id+":title:"+contactList.get(i).title);
        }

        notifyDataSetChanged();

    }

    /**
     * "00.00" forces two integer digits and two decimals: "7" gives "07.00" and "123.456" gives
     * "123.46". Text that does not parse makes Double.valueOf throw NumberFormatException.
     */
    private String formatAmount(String amt){
        DecimalFormat df2 = new DecimalFormat("00.00");
        return df2.format(Double.valueOf(amt));
    }

    /**
     * Caches the three views of a payments_starboy row so binding needs no lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llIndividualPayments;
        private ImageView imgIcon;

        private TextView txtTitle;

        private ContactViewHolder(View v) {
            super(v);
            llIndividualPayments   = v.findViewById(R.id.llIndividualPayments);
            imgIcon = v.findViewById(R.id.imgIcon);

            txtTitle = v.findViewById(R.id.txtTitle);
        }
    }

    /**
     * Each position animates only the first time it exceeds lastPosition. With lastPosition at 4,
     * a rebind of position 2 stays still and position 5 animates.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);

            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
