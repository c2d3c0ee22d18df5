/*
 * Lists a movie's screens or show slots as selectable chips, each labelled with its item's type
 * text and coloured by its is_selected flag. A tap clears every flag, copies the tapped item's
 * screen, show and price fields into the host Step3_MovieDetails, marks the item selected, asks
 * the host to recalculate the price, then redraws the whole list. The host is also the Context
 * used for colours and inflation. Every bind plays the "blow" animation, with a duration taken
 * from a shared counter that grows between binds, so rows bound one after another appear
 * staggered.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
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
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class Step2_AdapterMovieScreen extends RecyclerView.Adapter<Step2_AdapterMovieScreen.ContactViewHolder> {

    private int  FADE_DURATION            = 400; //FADE_DURATION in milliseconds
    private int  CONST_FADE_DURATION      = 400; //FADE_DURATION in milliseconds
    int  color_white         = 0;
    int  color_normal         = 0;
    int  color_selected         = 0;
    int  color_grey         = 0;
    int    paddingSelected= 6;
    int    paddingNormal= 0;
    int  totalCartPrice=0;
    private List<UniversalList> dataList;
    private Context             ctx;
    private int lastPosition = -1;
    Step3_MovieDetails starboy;
    /**
     * The same host object serves as the Context for colours and inflation and as the
     * Step3_MovieDetails that receives the selection; the colours are looked up once, so each bind
     * only reuses ints.
     */
    public Step2_AdapterMovieScreen(Step3_MovieDetails myInterface, List<UniversalList> dataList)
    {
        this.dataList = dataList;
        this.ctx = myInterface;
        this.starboy = myInterface;

        color_white= this.ctx.getResources().getColor(R.color.white);
        color_normal= this.ctx.getResources().getColor(R.color.transp);
        color_selected= this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey= this.ctx.getResources().getColor(R.color.textGreyDarker);
    }
    /**
     * Scales the view up from nothing around its centre and advances the shared duration counter
     * the same way setAnimation does.
     */
    private void setScaleAnimation(View view)
    {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION/2;
    }
    @Override
    public int getItemCount()
    {
        return dataList.size();
    }
    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i)
    {
        UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);

        // The label comes from the item's type field, not its title, which is only logged.
        contactViewHolder.txtTitle.setText(ci.type);
        // A selected chip shows a primary-colour card with white text, and an unselected one a
        // white card with dark grey text.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // All flags are cleared before the tapped item is marked, so only one screen stays
                // selected after this handler runs.
                for (int j = 0; j < getItemCount(); j++) {
                    dataList.get(j).is_selected = false;
                }

                // Store the selected screen's details
                starboy.ScreenID          = ci.ScreenID;
                starboy.ScreenName        = ci.ScreenName;
                starboy.TicketPrice       = ci.TicketPrice;
                starboy.SpecialTicketPrice= ci.TicketPrice;
                // Show ID and show time travel with the screen fields, so the host holds one
                // consistent show once the tap is handled.
                starboy.ShowID = ci.ShowID;
                starboy.ShowTime = ci.ShowTime;
                starboy.ScreenDescription = ci.ScreenDescription;

                // change the states
                ci.is_selected = true;

                // update our views
                starboy.recalculatePrice(ci);
                // Rebinding every row removes the highlight from the previous choice and applies
                // it to the new one.
                notifyDataSetChanged();
            }
        });

        setAnimation(contactViewHolder.llItem,i);
    }
    @Override
    public Step2_AdapterMovieScreen.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i)
    {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_product_category, viewGroup, false);

        return new Step2_AdapterMovieScreen.ContactViewHolder(itemView);
    }
    /**
     * Unlike the category list, this animates on every bind with no position check, and
     * lastPosition is only recorded. The duration counter starts at 400, so successive binds use
     * 400, 600 and 800, then 600 and 800 again, because a value above 750 is reset to 400 before
     * the 200 step is added.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);

        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION/2;
        lastPosition = position;
    }
    /**
     * Caches the row's container, title and badge card, which are found once in the shared
     * item_product_category layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout llItem;
        private TextView     txtTitle;
        private CardView     cardViewBadge;

        private ContactViewHolder(View v){
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }
}
