/*
 * RecyclerView adapter that lists cinema entries of type UniversalList in a row layout chosen by
 * the caller, and sends taps to the host Step1_Cinemas activity through openCinema. Two list
 * fields work together: dataList is what is shown, and dataList_copy keeps the full source that
 * filterCategory and filterName rebuild dataList from. Row animations share one FADE_DURATION
 * counter that cycles between set lengths. showPopMenuTitleMessage builds a confirmation dialog
 * whose Proceed button also ends in openCinema.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterCinemas extends RecyclerView.Adapter<AdapterCinemas.ContactViewHolder> {
    Step1_Cinemas starboy;
    Dialog popupDialog;
    /**
     * FADE_DURATION is shared by both animation methods and changes after each animated row, while
     * CONST_FADE_DURATION stays fixed as its base and step.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400, selectedColor = 0, deselectedColor = 0, lastPosition = -1;
    private Context ctx;
    private List<UniversalList> dataList;
    List<UniversalList> dataList_copy;
    private int contentLayout;
    String currency;


    /**
     * Both list fields start as the same list object, but the filters only ever give dataList a
     * fresh ArrayList, so dataList_copy keeps the full set.
     */
    public AdapterCinemas(Step1_Cinemas activityCinemas, List<UniversalList> dataList, String currency, int contentLayout) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.ctx = activityCinemas;
        this.starboy = activityCinemas;
        this.currency = currency;
        this.contentLayout = contentLayout;
        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Replaces both lists, so any later filter also yields an empty result.
     */
    public void clear() {
        this.dataList = new ArrayList<>();
        this.dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Trace of the duration: starting at 400 the animations run 400, 600, 800, 600, 800 ms,
     * because a value above 750 is reset to 400 before 200 is added.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        anim.setDuration((long) this.FADE_DURATION);
        view.startAnimation(anim);
        if (this.FADE_DURATION > 750) {
            this.FADE_DURATION = this.CONST_FADE_DURATION;
        }
        this.FADE_DURATION += this.CONST_FADE_DURATION / 2;
    }


    /**
     * Holds each row's view lookups, done once per inflated row so binding does not repeat
     * findViewById.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private CardView cardRestaurants, cardViewCategories, cardViewOfferText,cardViewPrepTime;
        private ImageView imgIcon,imgFav;
        private TextView txtTitle, txtDescription, txtRating, txtClose, txtDeliveryFee, txtDistanceAway, txtOfferText, txtPrepTime,txtCategories;
        private LinearLayout llRideCost;

        private ContactViewHolder(View v) {
            super(v);
            cardRestaurants = v.findViewById(R.id.cardRestaurants);
            cardViewCategories = v.findViewById(R.id.cardViewCategories);
            this.imgFav = v.findViewById(R.id.imgFav);
            this.llRideCost = v.findViewById(R.id.llRideCost);
            this.cardViewOfferText = v.findViewById(R.id.cardViewOfferText);
            this.txtOfferText = v.findViewById(R.id.txtOfferText);
            this.cardViewPrepTime = v.findViewById(R.id.cardViewPrepTime);
            txtCategories = v.findViewById(R.id.txtCategories);
            txtPrepTime = v.findViewById(R.id.txtPrepTime);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtRating = v.findViewById(R.id.txtRating);
            txtClose = v.findViewById(R.id.txtClose);
            txtDeliveryFee = v.findViewById(R.id.txtDeliveryFee);
            txtDistanceAway = v.findViewById(R.id.txtDistanceAway);


        }
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full copy.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final UniversalList ci =  dataList.get(position);
        AppUtils2.log("myadapters", ci.title + "");
        holder.txtTitle.setText(ci.title);
        holder.txtDeliveryFee.setText("Ride Cost " + ci.RideCost);
        holder.txtDescription.setText(ci.desc);
        holder.txtDistanceAway.setText(ci.distance + " km away");
        holder.txtRating.setText(ci.rating);
        holder.txtClose.setVisibility(ci.is_offline ? View.VISIBLE : View.GONE);
        // The ride-cost row appears only for a positive RideCost; zero or negative hides it.
        holder.llRideCost.setVisibility(ci.RideCost > 0 ? View.VISIBLE : View.GONE);

        if (!ci.prep_time.isEmpty()) {
            holder.cardViewPrepTime.setVisibility(View.VISIBLE);
            holder.txtPrepTime.setText(ci.prep_time);
        } else {
            holder.cardViewPrepTime.setVisibility(View.GONE);

        }

        if (!ci.offer_text.isEmpty()) {
            holder.cardViewOfferText.setVisibility(View.VISIBLE);
            holder.txtOfferText.setText(ci.offer_text);
        } else {
            holder.cardViewOfferText.setVisibility(View.GONE);
        }


        // Categories show only when the adapter was built with the item_restaurant_list row
        // layout.
        if (!ci.categories.isEmpty() && contentLayout == R.layout.item_restaurant_list) {
            holder.cardViewCategories.setVisibility(View.VISIBLE);
            holder.txtCategories.setText(ci.categories);
        } else {
            holder.cardViewCategories.setVisibility(View.GONE);
        }


        Glide.with(ctx)
                .load(ci.logo)
                .into(holder.imgIcon);




        // ci is captured per bind, so each card's listener opens the item it was bound to.
        holder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ci.is_offline) {
                    starboy.openCinema(ci);
                } else {
                    starboy.openCinema(ci);
                }
            }
        });
        setAnimation(holder.cardRestaurants, position);
    }


    @Override
    public AdapterCinemas.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View itemView = LayoutInflater.from(ctx).inflate(this.contentLayout, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    private String formatAmount(String value) {
        // For example, "5" becomes "05.00"; a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        return (new DecimalFormat("00.00")).format(Double.valueOf(value).doubleValue());
    }


    private void setAnimation(View viewToAnimate, int position) {
        // Animation runs only while the host activity's animateAdapter flag is set, with the same
        // cycling duration as setScaleAnimation.
        if (this.starboy.animateAdapter) {
            Animation animation = AnimationUtils.loadAnimation(this.ctx, R.anim.blow);
            animation.setDuration((long) this.FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            if (this.FADE_DURATION > 750) {
                this.FADE_DURATION = this.CONST_FADE_DURATION;
            }
            this.FADE_DURATION += this.CONST_FADE_DURATION / 2;
            this.lastPosition = position;
        }
    }

    /**
     * text must not be null, since isEmpty is called on it. An empty string or "all" in any letter
     * case restores every item; otherwise an item is kept when its categories contain the text,
     * ignoring case.
     */
    public void filterCategory(String text) {
        lastPosition = -1;
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // Each filter starts again from dataList_copy, so filters do not narrow one another.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", ":text:" + text + ":dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", ":text:" + text + "dataList:" + dataList.size());
        if (text.isEmpty() || text.equalsIgnoreCase("all")) {
            dataList.addAll(dataList_copy);
        } else {
            // Example: "Drama" is lowered to "drama" and matches categories "Action, Drama" after
            // they are lowered too.
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.categories.toLowerCase().contains(text) || item.categories.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }



    /**
     * Matches the lowered query as a substring of title, type or categories; an empty query
     * restores the full list.
     */
    public void filterName(String query) {
        AppUtils2.log("filterCategory", "filter-names:" + query);
        dataList = new ArrayList<>();
        if (query.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + query);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + query);
            query = query.toLowerCase();
            for (UniversalList item : dataList_copy) {

                if (item.title.toLowerCase().contains(query) || item.type.toLowerCase().contains(query)
                        || item.categories.toLowerCase().contains(query)
                ) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Shows one dialog at a time: any earlier dialog is closed first. The logo is hidden when
     * empty, used as a drawable resource id when it is all digits, and loaded with Glide
     * otherwise.
     */
    public void showPopMenuTitleMessage(final UniversalList ci, String title, String message) {
        String logo = ci.logo, action = "Proceed";
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(starboy);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(starboy.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = starboy.getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle),
                txtMessage = view.findViewById(R.id.txtMessage),
                txtAction = view.findViewById(R.id.txtAction),
                txtClose = view.findViewById(R.id.txtClose);
        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }
        popupDialog.setContentView(view);
        try {
            // The dialog is only shown while the host activity is not finishing, and any exception
            // from show() is swallowed.
            if (!starboy.isFinishing()) {
                popupDialog.show();
            }
        } catch (Exception e) {
        }
        if (logo.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(logo)) {
            Integer re = Integer.parseInt(logo);
            imgPopup.setImageResource(re);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint", re + "");
        } else {
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(starboy)
                    .load(logo)
                    .into(imgPopup);
        }

        // Title and message are parsed as HTML, so tags in them are rendered rather than shown as
        // text.
        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));

        txtAction.setText(action);
        txtClose.setText("Dismiss");
        txtClose.setVisibility(View.VISIBLE);

        // Proceed closes the dialog and then opens the cinema for the item passed in, while
        // Dismiss below only closes the dialog.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                starboy.openCinema(ci);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }
}
