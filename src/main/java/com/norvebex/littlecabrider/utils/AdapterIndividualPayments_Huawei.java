/*
 * Shows individual payment options as rows with a title and a check icon. The check appears when
 * the item's is_selected flag is set, with padding to match. Tapping a row clears every item's
 * flag and marks the tapped item. The tap then passes the row index to
 * HSStarboyNew.refreshPayments and calls notifyDataSetChanged, so all rows redraw from the flags.
 * Binding never writes to starboy; only taps reach it.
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
 * Horizontal list of individual payment options for HSStarboyNew. Only the is_selected flag
 * drives the row look, and suspension plays no part here.
 */
public class AdapterIndividualPayments_Huawei extends RecyclerView.Adapter<AdapterIndividualPayments_Huawei.ContactViewHolder> {
    /**
     * Held by reference; the flag changes from taps land on the caller's items.
     */
    private List<AdapterPayments> contactList;
    private Context ctx;


    /**
     * Advanced by setScaleAnimation after each run; starts equal to CONST_FADE_DURATION.
     */
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400;

    private int selectedColor = 0;
    private int deselectedColor = 0;

    /**
     * Pixel padding for the check icon: 6 when selected, 0 when not.
     */
    int paddingSelected = 6;
    int paddingNormal = 0;

    String currency = "";

    /**
     * Highest position animated so far; -1 lets the first row animate.
     */
    private int lastPosition = -1;

    HSStarboyNew starboy;

    public AdapterIndividualPayments_Huawei(HSStarboyNew context, List<AdapterPayments> contactList, String currency, Context ctx) {
        this.contactList = contactList;
        this.ctx = ctx;
        this.starboy = context;
        this.currency = currency;
        // size() here makes a null list fail in the constructor.
        AppUtils2.log("setuphorizontalList11",""+contactList.size());
    }


    /**
     * Scales from nothing at the view centre. The duration then runs 400, 600, 800 ms, and the
     * above-750 reset sends it back to 600, so later calls alternate 600 and 800.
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
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {

        final AdapterPayments ci = contactList.get(i);
        final int position = i;
        AppUtils2.log("myadapters",""+ci.title);

        contactViewHolder.txtTitle.setText(ci.title);

        if (ci.is_selected) {
            contactViewHolder.imgIcon.setPadding(paddingSelected, paddingSelected, paddingSelected, paddingSelected);
            contactViewHolder.imgIcon.setImageResource(R.drawable.icon_check);
        } else {
            // Resetting padding and icon stops a recycled holder from keeping another row's check.
            contactViewHolder.imgIcon.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
            contactViewHolder.imgIcon.setImageResource(0);
        }

        contactViewHolder.llIndividualPayments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first means the tapped item ends as the only selected one.
                for (int n = 0; n < contactList.size(); n++) {
                    contactList.get(n).is_selected = false;
                }
                ci.is_selected = true;
                // Sends the index captured at bind time. The rebind after it moves the check to
                // this row.
                starboy.refreshPayments(position);
                notifyDataSetChanged();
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
     * Formats with two integer digits and two decimals, e.g. "3" becomes "03.00". Text that is not
     * a number makes Double.valueOf throw.
     */
    private String formatAmount(String amt){
        DecimalFormat df2 = new DecimalFormat("00.00");
        return df2.format(Double.valueOf(amt));
    }

    /**
     * Keeps one row's views so binding avoids repeated lookups.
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
     * Each position animates once, when it first exceeds lastPosition. After 0 to 4 are shown,
     * position 3 rebinds without animating.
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
