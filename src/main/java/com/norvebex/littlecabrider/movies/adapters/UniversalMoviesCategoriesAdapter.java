/*
 * Binds a list of UniversalList entries to tappable category chips in a RecyclerView and sends
 * each tap to whichever host screen was passed in. The constructor takes the first non-null of
 * four hosts as its context. onBindViewHolder sets the title, wires a click handler, plays a
 * growing entry animation and colours the chip from is_selected. A tap calls into the host, clears
 * is_selected on every entry, sets it on the tapped one and redraws the whole list, so only the
 * tapped chip shows as selected afterwards. With the movie-details host, the first bind while
 * first_item_selected is false selects that entry automatically.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.norvebex.littlecabrider.doctors.Step1_Categories;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.Step2_Movies;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppConstants2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class  UniversalMoviesCategoriesAdapter
        extends RecyclerView.Adapter<UniversalMoviesCategoriesAdapter.ContactViewHolder> {
    /**
     * The constructor and the click handler check these four hosts in this order and act only on
     * the first one that is non-null.
     */
    Step1_Cinemas starboy_cinemas;
    Step2_Movies starboy_movielist;
    Step3_MovieDetails starboy_moviedetails;
    Step1_Categories step_categories;
    private Context context;
    /**
     * Shared by both animation helpers, so each animated bind lengthens the next one until it
     * wraps; see the trace in setAnimation.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int type = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;
    private int lastPosition = -1;

    private List<UniversalList> dataList;

    public UniversalMoviesCategoriesAdapter(int type, Step1_Cinemas activity, Step2_Movies activity_movie_list,
                                            Step3_MovieDetails activity_moviedetails, Step1_Categories activity_container, List<UniversalList> dataList) {
        this.type = type;
        this.dataList = dataList;
        this.starboy_cinemas = activity;
        this.starboy_movielist = activity_movie_list;
        this.starboy_moviedetails = activity_moviedetails;
        this.step_categories = activity_container;

        // At least one host must be non-null; otherwise context stays null and the getResources
        // calls below throw NullPointerException.
        if (activity != null) {
            this.context = activity;
        } else if (activity_movie_list != null) {
            this.context = activity_movie_list;
        } else if (activity_moviedetails != null) {
            this.context = activity_moviedetails;
        } else if (activity_container != null) {
            this.context = activity_container;
        }

        // Colours are resolved once here, though onBindViewHolder may later replace color_selected
        // with successGreen for the movie-details host.
        color_white = context.getResources().getColor(R.color.white);
        color_normal = context.getResources().getColor(R.color.transp);
        color_selected = context.getResources().getColor(R.color.colorPrimary);
        color_grey = context.getResources().getColor(R.color.textGreyDarker);
    }


    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
        // This uses the same FADE_DURATION cycle as setAnimation, giving durations of 400, 600,
        // 800, 600, 800 and so on.
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters-unique_id", ":unique_id:" + ci.unique_id + ":type:" + ci.type);

        // capitalizeFully lowercases the text before capitalising each word, so "NEW RELEASES" is
        // shown as "New Releases".
        contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully(ci.type));

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (starboy_cinemas != null) {
                    // An id of "1" loads cinemas; any other id loads running movies. equals is
                    // called on unique_id, so it must not be null here.
                    if (ci.unique_id.equals("1")) {
                        starboy_cinemas.getCinemas();

                    } else {
                        starboy_cinemas.getRunningMovies(false);
                    }
                } else if (starboy_movielist != null) {
                    // The type is trimmed first, so surrounding spaces in the label do not affect
                    // the filter key. A null type throws here.
                    starboy_movielist.filterCategory(ci.type.trim());
                } else if (starboy_moviedetails != null) {
                    // For events, the whole entry goes to processEventTickets. Otherwise the chip
                    // is a show date: store it, drop the previous screen and show choice, reset
                    // the price label and reload screens from this entry's MovieTimeings.
                    if(starboy_moviedetails.category.equals(AppConstants2.intent_events)){
                        starboy_moviedetails.processEventTickets(ci);
                    }
                    else{
                        starboy_moviedetails.ShowDate = ci.type;

                        starboy_moviedetails.ScreenID = "";
                        starboy_moviedetails.ScreenName = "";
                        starboy_moviedetails.TicketPrice = 0;
                        starboy_moviedetails.ShowID = "";
                        starboy_moviedetails.ShowTime = "";
                        starboy_moviedetails.ScreenDescription = "";
                        starboy_moviedetails.txtMessage.setVisibility(View.GONE);
                        starboy_moviedetails.txtOkay.setText("Buy Ticket");
                        starboy_moviedetails.txtScreenPrice.setText("(Select a Screen below first)");
                        starboy_moviedetails.refreshScreens(ci.MovieTimeings);
                        // ANDing with the complement clears only the strike-through bit and keeps
                        // every other paint flag on the price text.
                        starboy_moviedetails.txtScreenPrice.setPaintFlags(starboy_moviedetails.txtScreenPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                        starboy_moviedetails.txtSpecialScreenPrice.setVisibility(View.GONE);
                        starboy_moviedetails.cardMoviePercentageOffer.setVisibility(View.GONE);
                    }
                } else if (step_categories != null) {
                    if (ci.unique_id.equals("1")) {
                        step_categories.getHospitals();
                    } else {
                        step_categories.getServicesOffered("");
                    }
                }

                // Single selection: every entry is cleared before the tapped one is marked, and
                // notifyDataSetChanged rebinds all rows so each chip's colours match its flag.
                for (int i = 0; i < getItemCount(); i++) {
                    dataList.get(i).is_selected = false;
                }

                ci.is_selected = true;

                notifyDataSetChanged();

            }
        });

        setAnimation(contactViewHolder.llItem, i);
        // This runs only until the host's first_item_selected is set, so it happens once: the
        // first row bound is selected and later chips use successGreen as the selected colour.
        // ShowID is cleared before the branch here, so the events path also loses it. In the click
        // path, only the date path clears it.
        if (starboy_moviedetails != null && !starboy_moviedetails.first_item_selected) {
            color_selected = context.getResources().getColor(R.color.successGreen);
            starboy_moviedetails.ShowID = "";
            if(starboy_moviedetails.category.equals(AppConstants2.intent_events)){
                starboy_moviedetails.processEventTickets(ci);
            }
            else{
                starboy_moviedetails.ShowDate = ci.type;
                starboy_moviedetails.ScreenID = "";
                starboy_moviedetails.ScreenName = "";
                starboy_moviedetails.TicketPrice = 0;
                starboy_moviedetails.ShowTime = "";
                starboy_moviedetails.ScreenDescription = "";
                starboy_moviedetails.txtMessage.setVisibility(View.GONE);
                starboy_moviedetails.txtOkay.setText("Buy Ticket");
                starboy_moviedetails.txtScreenPrice.setText("(Select a Screen below first)");
                starboy_moviedetails.refreshScreens(ci.MovieTimeings);
                starboy_moviedetails.txtScreenPrice.setPaintFlags(starboy_moviedetails.txtScreenPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                starboy_moviedetails.txtSpecialScreenPrice.setVisibility(View.GONE);
                starboy_moviedetails.cardMoviePercentageOffer.setVisibility(View.GONE);
            }
            starboy_moviedetails.first_item_selected = true;
            ci.is_selected = true;
            // Scrolls the host's scrollView to the bottom after this automatic selection.
            AppUtils2.scroll_to_bottom(starboy_moviedetails.scrollView);
        }

        // A selected chip gets the selected colour with white text; every other chip gets a white
        // background with grey text.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_category, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Holds the three views of one inflated row so findViewById runs once per row rather than on
     * every bind.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {


        private TextView txtTitle;
        private LinearLayout llItem;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }

    /**
     * Plays the blow animation with the current FADE_DURATION, then advances it. Starting from
     * 400: 400 becomes 600, then 600 becomes 800, then 800 is over 750, so it resets to 400 and
     * becomes 600 again.
     */
    private void setAnimation(View viewToAnimate, int position) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blow);

        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);

        lastPosition = position;
    }
}
