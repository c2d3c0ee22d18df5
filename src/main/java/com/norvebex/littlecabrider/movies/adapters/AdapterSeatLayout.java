/*
 * Binds a cinema seat map into a RecyclerView, one cell per UniversalList entry, and turns taps
 * into seat selections on the hosting Step3_MovieLayout screen. Each bind first paints base
 * colours from the entry's selection flag, then colorCodeSeat overlays spacer, taken-seat and VIP
 * colours. A tap flips is_selected on the shared list entry and hands the list and position to the
 * screen's addSeat. The adapter reads seat_clickable, TicketPrice, VipSeatValue and
 * StandardSeatValue from that screen and writes TicketPrice on every tap. Cells pop in with a blow
 * animation whose length steps between values, and only for a fixed number of binds.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step3_MovieLayout;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class AdapterSeatLayout extends RecyclerView.Adapter<AdapterSeatLayout.ContactViewHolder> {
    /**
     * Length in milliseconds of the next animation; each animation adds half of
     * CONST_FADE_DURATION to it and first drops it back to CONST_FADE_DURATION once it is past
     * 750.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;

    private Context ctx;

    Typeface font;
    int color_white = 0;
    int color_normal = 0;

    int color_selected = 0;

    int color_grey = 0;
    int color_grey_light = 0;
    int color_grey_lighter = 0;
    int color_gold = 0;
    int color_black = 0;

    int paddingSelected = 6;
    int paddingNormal = 0;

    /**
     * Same object as ctx, kept with the screen's type so its fields, llKey and addSeat can be
     * reached.
     */
    Step3_MovieLayout starboy;
    int totalCartPrice = 0;
    private int lastPosition = -1;

    /**
     * Counts binds over the adapter's whole life and is never reset, so it caps how many cells
     * ever animate.
     */
    int animationCounter = 0;

    Typeface font_bold;
    public List<UniversalList> dataList;

    /**
     * Fonts and colours are resolved once here, so binds reuse them instead of looking up
     * resources per cell.
     */
    public AdapterSeatLayout(Step3_MovieLayout ctx, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = ctx;

        this.font = Typeface.createFromAsset(ctx.getAssets(), "fonts/montserrat_semibold.ttf");
        this.font_bold = Typeface.createFromAsset(this.ctx.getAssets(), "fonts/montserrat_bold.ttf");

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_black = this.ctx.getResources().getColor(R.color.black);

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
        color_gold = this.ctx.getResources().getColor(R.color.gold);
        color_grey_light = this.ctx.getResources().getColor(R.color.backgroundGrey);
        color_grey_lighter = this.ctx.getResources().getColor(R.color.textGrey);

        // The key is hidden when VIP and standard prices are equal, matching colorCodeSeat, which
        // paints no gold in that case.
        ctx.llKey.setVisibility(ctx.VipSeatValue==ctx.StandardSeatValue?View.GONE:View.VISIBLE);
    }

    /**
     * Grows the view from zero to full size about its centre, using and advancing the same
     * FADE_DURATION as setAnimation.
     */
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
        AppUtils2.log("getScreenLayout-rowlayout",ci.RowLayout+"");
        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TicketPrice is copied from the tapped cell before any check, so a spacer or
                // taken seat also updates it.
                starboy.TicketPrice = ci.SeatPrice;

                // "w" marks a spacer cell in the grid; taps on it do nothing.
                if(ci.RowLayout.equals("w")){
                   //No Click
                }else {
                    if(ci.is_offline){
                        AppUtils2.showToast(starboy,"Seat is already taken");
                    }else if(starboy.seat_clickable) {
                        // The flag lives on the shared list entry, so later binds and addSeat both
                        // see the new state.
                        ci.is_selected = !ci.is_selected;
                        int c = ci.is_selected? color_selected:color_white;
                        contactViewHolder.cardViewBadge.setCardBackgroundColor(c);
                        int tc = ci.is_selected? color_white:color_grey;
                        contactViewHolder.txtTitle.setTextColor(tc);

                        // Deselecting repaints white and grey, so colorCodeSeat runs to restore
                        // gold on a VIP seat; a selected seat skips it so the selection colour
                        // stays.
                        if(!ci.is_selected){
                            colorCodeSeat(contactViewHolder,ci);
                        }

                        AppUtils2.animation_blow(starboy,contactViewHolder.cardViewBadge);
                        // Passes the whole list with the tapped position so the screen can read
                        // the entry whose flag just changed.
                        starboy.addSeat(dataList,i,contactViewHolder.cardViewBadge,true);
                    }else{
                        AppUtils2.showToast(starboy,"Please wait");
                    }
                }
            }
        });

        contactViewHolder.txtTitle.setTypeface(font);
        // Holders are recycled, so each bind resets background and text colour before
        // colorCodeSeat; otherwise a cell could keep gold or grey from the seat it showed before.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected?color_selected:color_white);

        int tc = ci.is_selected? color_white:color_grey;
        contactViewHolder.txtTitle.setTextColor(tc);

        AppUtils2.log("ItemScreenDescription",ci.ScreenDescription);

        // This runs after the base colours, so spacer and taken colours take priority over them,
        // and VIP gold does for unselected seats.
        colorCodeSeat(contactViewHolder,ci);

        AppUtils2.log("ItemScreenDescription",ci.ScreenDescription);

        AppUtils2.log("ItemTicketPrice",":SeatPrice:"+ci.SeatPrice+":starboyTicketPrice:"+starboy.TicketPrice);
        setAnimation(contactViewHolder.llItem,i);
    }


    /**
     * Precedence is "w" spacer, then taken seat, then VIP gold when an unselected seat's SeatPrice
     * reaches VipSeatValue. With VipSeatValue 500 and StandardSeatValue 300, a 500 seat turns gold and a
     * 300 seat keeps the base colours.
     */
    private void colorCodeSeat(ContactViewHolder contactViewHolder, UniversalList ci) {
        AppUtils2.log("colorCodeSeat-",":VipSeatValue:"+starboy.VipSeatValue+":StandardSeatValue:"+starboy.StandardSeatValue);
        if(ci.RowLayout.equals("w")){
            contactViewHolder.cardViewBadge.setCardBackgroundColor(color_grey_light);
            contactViewHolder.txtTitle.setText("");
        }else {
            if(ci.is_offline){
                contactViewHolder.cardViewBadge.setCardBackgroundColor(color_grey_lighter);
                contactViewHolder.txtTitle.setTextColor(color_white);
            }else {
                if(starboy.VipSeatValue==starboy.StandardSeatValue){

                }else if(!ci.is_selected && ci.SeatPrice>=starboy.VipSeatValue){
                    //Gradient GOLD
                    contactViewHolder.cardViewBadge.setCardBackgroundColor(color_gold);
                    contactViewHolder.txtTitle.setTextColor(color_black);
                }
            }
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_seat, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Durations step per call: 400 first, then 600, then 800; at 800 the check resets to 400 and
     * adds 200, so later calls alternate 600 and 800.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        animationCounter++;
        // The counter rises before the check, so binds 1 to 149 animate and every later bind,
        // including scrolling back, shows without animation.
        if(animationCounter<150)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            if(FADE_DURATION>750){
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION = FADE_DURATION+(CONST_FADE_DURATION/2);
            lastPosition = position;
        }
    }

    /**
     * Caches the three views of item_seat so binds need no lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private CardView cardViewBadge;
        private LinearLayout llItem;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle =  v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }
}
