/*
 * Lists movie providers as tappable cards in a RecyclerView for one of three movie screens. The
 * constructor takes the first non-null of the cinemas, movie-list and movie-details screens as the
 * Context for colours, inflation and preferences. Only the cinemas screen reacts to taps, by
 * opening the tapped entry in Step3_MovieDetails. Each bind fills the provider name, colours the
 * card by the entry's selection flag and plays a blow animation whose length steps between values.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
import android.text.Html;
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
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.Step2_Movies;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import java.util.List;

public class SmallMoviesProviderAdapter extends RecyclerView.Adapter<SmallMoviesProviderAdapter.ContactViewHolder> {
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;

    private Context ctx;
    Step2_Movies starboy_movielist;
    Step3_MovieDetails starboy_moviedetails;
    Step1_Cinemas starboy_cinemas;

    /**
     * Stored from the constructor; binding and taps here do not branch on it.
     */
    int type =0;

    int color_white = 0;
    int color_normal = 0;

    int color_selected = 0;

    int color_grey = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;

    int totalCartPrice = 0;
    private int lastPosition = -1;
    /**
     * Held by reference, so getItemCount and binds see any change the caller makes to this list.
     */
    private List<UniversalList> dataList;

    public SmallMoviesProviderAdapter(int type, Step1_Cinemas starboy_cinemas, Step2_Movies starboy_movielist, Step3_MovieDetails starboy_moviedetails, List<UniversalList> dataList) {
        this.type = type;
        this.dataList = dataList;
        this.starboy_cinemas = starboy_cinemas;
        this.starboy_movielist = starboy_movielist;
        this.starboy_moviedetails = starboy_moviedetails;
        // At least one screen must be non-null; with all three null ctx stays null and the colour
        // lookups below throw NullPointerException. When several are given, cinemas wins over
        // movie list, which wins over movie details.
        if(starboy_cinemas!=null) {

            this.ctx = starboy_cinemas;
        }else if(starboy_movielist!=null) {

            this.ctx = starboy_movielist;
        }else if(starboy_moviedetails!=null) {

            this.ctx = starboy_moviedetails;
        }

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Grows the view from zero to full size about its centre, advancing FADE_DURATION the same way
     * as setAnimation.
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

        AppUtils2.log("SmallMoviesProviderAdapter",":unique_id:"+ci.unique_id
                +":MovieProviderName:"+ci.MovieProviderName);
        contactViewHolder.txtTitle.setText(ci.MovieProviderName);
        // Builds "Ticket Price" followed by the user's currency and the formatted price inside a
        // bold tag, which Html.fromHtml renders as bold text.
        String ticketPriceText = "Ticket Price"+" <b>"+
                new EncryptedPreferences(ctx).getUserCurrency()+" "+AppUtils2.formatBeautifulNumberDouble(ci.TicketPrice)+"</b>";
        // The description is hidden, yet its text is still set, so showing the price needs only a
        // visibility change.
        contactViewHolder.txtDescription.setVisibility(View.GONE);
        contactViewHolder.txtDescription.setText(Html.fromHtml(ticketPriceText));

        // Recycled holders keep old colours, so both background and text colour are reset on every
        // bind from is_selected.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected?color_selected:color_white);

        int tc = ci.is_selected? color_white:color_grey;
        contactViewHolder.txtTitle.setTextColor(tc);

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cinemas screen acts on a tap; when the adapter serves the other screens
                // the click does nothing.
                if(starboy_cinemas!=null) {
                    AppUtils2.log("runningm-open",":restaurant_payment_mode:"+ci.restaurant_payment_mode);
                    starboy_cinemas.showMovieDetails(ci,Step3_MovieDetails.class);
                }
            }
        });

        setAnimation(contactViewHolder.llItem,i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.dialog_list_view_item, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Unlike the seat grid, every bind animates with no cap. Durations run 400, 600, 800, then
     * alternate 600 and 800, since a value past 750 resets to 400 before 200 is added.
     */
    private void setAnimation(View viewToAnimate, int position)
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

    /**
     * Caches the views of dialog_list_view_item so binds need no lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle,txtDescription;
        private CardView cardViewBadge;
        private LinearLayout llItem;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle =  v.findViewById(R.id.txtTitle);
            txtDescription =  v.findViewById(R.id.txtDescription);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }
}
