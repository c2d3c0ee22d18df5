/*
 * Binds a list of restaurant entries into RecyclerView cards showing title, description, distance,
 * rating, closed state, prep time, offer text, categories and a delivery fee. When a lower fee
 * replaces an older one, the old fee is struck through. The hosting Step1_Restaurants activity
 * supplies currency, category, pickup data and push identifiers, which the adapter reads while
 * binding and while launching the product screen. Tapping a card, or tapping Proceed in the popup
 * shown for the restaurant whose id matches the activity's pushed id, builds an Intent from
 * restaurant and activity values and opens one of two product list activities. filterCategory and
 * filterName rebuild the shown list from the full list kept since construction, then refresh the
 * whole view.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList_Large;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_AdapterRestaurantOffers extends RecyclerView.Adapter<Step1_AdapterRestaurantOffers.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private int selectedColor = 0, deselectedColor = 0;

    /**
     * The list that is bound and counted; the filters replace it with a new list and never modify
     * it in place.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    private int contentLayout;
    /**
     * Highest adapter position animated so far; -1 means nothing has been animated yet, so
     * position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    Step1_Restaurants starboy;
    Dialog popupDialog;
    /**
     * Set once per adapter instance and never cleared, so the push popup opens at most once for
     * the life of this adapter.
     */
    private boolean pushPopupShown = false;
    List<UniversalList> dataList_copy;


    public Step1_AdapterRestaurantOffers(Step1_Restaurants activity, List<UniversalList> data_list, int contentLayout) {
        dataList = data_list;
        // Both fields point to the same list object, not a copy. Because the filters assign a
        // fresh list to dataList rather than clearing it, dataList_copy keeps every entry, and any
        // later changes the activity makes to data_list are also seen by filtering.
        dataList_copy = dataList;
        ctx = activity;
        // ctx and starboy hold the same activity; starboy is used where its fields (currency,
        // category, push ids, pickup data) or activity methods are needed.
        starboy = activity;
        this.contentLayout = contentLayout;

        AppUtils2.log("setuphorizontalList11", data_list.size() + "");
    }


    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        // Views are recycled, so every branch below must set both the shown and the hidden state,
        // or values from an earlier restaurant would stay visible.
        UniversalList ci = dataList.get(position);

        AppUtils2.log("myadapters", "" + ci.title);

        contactViewHolder.txtTitle.setText(ci.title);

        // The strike-through layout is used only for a real discount: with old 200 and current
        // 150, the card shows 200 struck through in grey and 150 beside it. With old 0, or a
        // current fee of 200 or more against old 200, only the current fee is shown.
        if (ci.delivery_charge < ci.old_delivery_charge && ci.old_delivery_charge > 0) {
            contactViewHolder.txtDeliveryFee.setText(" " + starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.old_delivery_charge) + " ");
            contactViewHolder.txtDeliveryFee.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
            // This replaces all paint flags with just the strike flag, while the else branch
            // clears only that one bit and keeps the rest.
            contactViewHolder.txtDeliveryFee.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            contactViewHolder.txtSpecialDeliveryFee.setVisibility(View.VISIBLE);
            contactViewHolder.txtSpecialDeliveryFee.setText(starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.delivery_charge));

        } else {
            // Colour, strike flag and the special fee view are reset here because a recycled
            // holder may still carry the discounted look.
            contactViewHolder.txtDeliveryFee.setText(" " + starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.delivery_charge) + " ");
            contactViewHolder.txtDeliveryFee.setTextColor(starboy.getResources().getColor(R.color.black));
            contactViewHolder.txtDeliveryFee.setPaintFlags(contactViewHolder.txtDeliveryFee.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            contactViewHolder.txtSpecialDeliveryFee.setVisibility(View.GONE);
        }

        contactViewHolder.txtDescription.setText(ci.desc);
        contactViewHolder.txtDistanceAway.setText(ci.distance + " km away");
        contactViewHolder.txtRating.setText(ci.rating);
        contactViewHolder.txtClose.setVisibility(ci.is_offline ? View.VISIBLE : View.GONE);


        // prep_time, offer_text and categories must be non-null; an empty string hides the
        // matching card.
        if (!ci.prep_time.isEmpty()) {
            contactViewHolder.cardViewPrepTime.setVisibility(View.VISIBLE);
            contactViewHolder.txtPrepTime.setText(ci.prep_time);
        } else {
            contactViewHolder.cardViewPrepTime.setVisibility(View.GONE);
        }

        if (!ci.offer_text.isEmpty()) {
            contactViewHolder.cardViewOfferText.setVisibility(View.VISIBLE);
            contactViewHolder.txtOfferText.setText(ci.offer_text);
        } else {
            contactViewHolder.cardViewOfferText.setVisibility(View.GONE);
        }

        // Categories are shown only when the adapter was built with the list layout, so other
        // layouts never show them.
        if (!ci.categories.isEmpty() && contentLayout == R.layout.item_restaurant_list) {
            contactViewHolder.cardViewCategories.setVisibility(View.VISIBLE);
            contactViewHolder.txtCategories.setText(ci.categories);
        } else {
            contactViewHolder.cardViewCategories.setVisibility(View.GONE);
        }


        // The popup for the pushed restaurant is shown only on its first bind, so scrolling or a
        // notify does not show it again. showPopMenuTitleMessage closes any earlier dialog first,
        // so only one is open.
        if (!pushPopupShown && starboy.Push_RestaurantID.equals(ci.unique_id) && contentLayout == R.layout.item_restaurant_list) {
            pushPopupShown = true;
            showPopMenuTitleMessage(ci, "" + ci.title,
                    "Tap Proceed to be redirected to the selected Shop <b>" + ci.title + "</b>");
        }


        // Glide ties the load to the image view, so rebinding a recycled holder replaces the
        // earlier restaurant's logo request.
        Glide.with(ctx).load(ci.logo)
                .into(contactViewHolder.imgIcon);


        // A new listener is set on each bind so that it captures the entry now at this position.
        contactViewHolder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ci.is_offline) {
                    openRestaurantProducts(ci);
                } else {
                    openRestaurantProducts(ci);
                }

            }
        });

        // Only the first three positions animate, and setAnimation limits each one to its first
        // appearance.
        if (position < 3) {
            setAnimation(contactViewHolder.cardRestaurants, position);
        }
    }


    private void openRestaurantProducts(UniversalList ci) {
        // Restaurants in a category for which AppUtils2.StringContains finds "supermarket" open
        // Step2_ProductList_Large; all others open Step2_ProductList.
        Intent intent = new Intent(ctx, AppUtils2.StringContains(starboy.category, "supermarket") ? Step2_ProductList_Large.class : Step2_ProductList.class);

        intent.putExtra("RestaurantID", ci.unique_id);
        intent.putExtra("title", ci.title);
        intent.putExtra("description", ci.desc);
        intent.putExtra("delivery_fee", ci.delivery_charge);
        intent.putExtra("type", ci.type);
        intent.putExtra("DeliveryTimes", ci.DeliveryTimes);
        intent.putExtra("pickupName", starboy.pickupName);
        intent.putExtra("theme_color", starboy.theme_color);
        intent.putExtra("pickupLL", starboy.pickupLL);
        intent.putExtra("LandMark", starboy.LandMark);
        intent.putExtra("RestaurantImage", ci.logo);
        intent.putExtra("category", starboy.category);
        intent.putExtra("delivery_modes", ci.delivery_modes);
        intent.putExtra("is_offline", ci.is_offline);
        intent.putExtra("RestaurantPaymentModes", ci.restaurant_payment_mode);
        intent.putExtra("RiderBalanceAmount", ci.rider_balance_amount);
        intent.putExtra("RiderBalanceType", ci.rider_balance_type);
        // Extras mix per-restaurant values from ci with screen-wide values from the activity, such
        // as pickup location and theme colour.
        intent.putExtra("Push_RestaurantID", starboy.Push_RestaurantID);

        // When the activity has no push product or promo, the restaurant's own values are sent.
        // The activity's values are not changed, so each restaurant gets its own.
        String pushProductID = starboy.Push_ProductID;
        String pushPromoCode = starboy.Push_PromoCode;
        if (pushProductID.isEmpty()) {
            pushProductID = ci.MenuOnOffer;
        }
        if (pushPromoCode.isEmpty()) {
            pushPromoCode = ci.PromoCode;
        }

        intent.putExtra("Push_ProductID", pushProductID);
        intent.putExtra("Push_PromoCode", pushPromoCode);
        AppUtils2.log("opening-step2_ProductList", "delivery_modes:" + ci.delivery_modes);
        ctx.startActivity(intent);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every item uses the layout given to the constructor; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(ctx).inflate(contentLayout, viewGroup, false);
        return new ContactViewHolder(view);
    }

    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount));
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            viewToAnimate.startAnimation(animation);
            // Raising lastPosition means scrolling back to a lower position never replays the
            // animation. For example, after 0, 1 and 2 have been bound, rebinding 1 is skipped.
            lastPosition = position;
        }
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgIcon, imgFav;
        private TextView txtTitle, txtDescription, txtDeliveryFee, txtRating, txtClose, txtDistanceAway,
                txtPrepTime, txtCategories, txtOfferText, txtSpecialDeliveryFee;

        private CardView cardRestaurants, cardViewPrepTime, cardViewCategories, cardViewOfferText;


        /**
         * All views are looked up once per holder, so binding does no findViewById calls.
         */
        private ContactViewHolder(View v) {
            super(v);

            cardRestaurants = v.findViewById(R.id.cardRestaurants);
            cardViewCategories = v.findViewById(R.id.cardViewCategories);
            imgFav = v.findViewById(R.id.imgFav);
            cardViewOfferText = v.findViewById(R.id.cardViewOfferText);
            txtOfferText = v.findViewById(R.id.txtOfferText);
            txtSpecialDeliveryFee = v.findViewById(R.id.txtSpecialDeliveryFee);
            cardViewPrepTime = v.findViewById(R.id.cardViewPrepTime);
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


    public void filterCategory(String character) {
        // Resetting lastPosition lets the first three cards of the filtered list animate again.
        lastPosition = -1;


        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());

        // A new list is required: on the first filter dataList is still the same object as
        // dataList_copy, so clearing it would also erase the full list.
        dataList = new ArrayList<>();

        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        // An empty query restores every entry in its original order.
        if (character.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            String chars = character.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList wp : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + wp.title);
                // Matching is a lowercase substring test on categories, so "bak" keeps an entry
                // whose categories are "Bakery, Cafe".
                if (wp.categories.toLowerCase().contains(chars) || wp.categories.toLowerCase().contains(chars)) {
                    AppUtils2.log("filterCategory", "filter-names:" + wp.title);
                    dataList.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void filterName(String character) {
        AppUtils2.log("filterCategory", "filter-names:" + character);

        // Unlike filterCategory, this leaves lastPosition unchanged, so cards at positions already
        // animated do not animate again.
        dataList = new ArrayList<>();

        if (character.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + character);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + character);
            String chars = character.toLowerCase();
            for (UniversalList wp : dataList_copy) {
                // An entry is kept if the query appears in its title, type or categories; for
                // example, "piz" keeps a restaurant titled "Pizza Hub" even when its categories do
                // not mention pizza.
                if (wp.title.toLowerCase().contains(chars) || wp.type.toLowerCase().contains(chars) || wp.categories.toLowerCase().contains(chars)) {
                    dataList.add(wp);
                }
            }
        }
        notifyDataSetChanged();

    }


    public void showPopMenuTitleMessage(UniversalList ci, String title, String message) {

        String logo = ci.logo;

        // Any earlier dialog is closed before a new one replaces the field, so only one popup is
        // on screen and the listeners below always act on the current dialog.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(starboy);

        // A transparent window background lets the inflated layout define the popup's visible
        // shape.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(starboy.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        LayoutInflater inflater = starboy.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_popup_title_message, null);
        ImageView popupImage = view.findViewById(R.id.imgPopup);
        TextView popupTitle = view.findViewById(R.id.txtTitle);
        TextView popupMessage = view.findViewById(R.id.txtMessage);
        TextView popupAction = view.findViewById(R.id.txtAction);
        TextView popupClose = view.findViewById(R.id.txtClose);

        // An empty message hides its view; the Html text set later is then not seen.
        if (message.isEmpty()) {
            popupMessage.setVisibility(View.GONE);
        }
        popupDialog.setContentView(view);
        try {
            // Showing is skipped while the activity is finishing, and any exception from show is
            // swallowed so binding carries on.
            if (!starboy.isFinishing()) {
                //show dialog
                popupDialog.show();
            }
        } catch (Exception ignored) {
        }

        // The image views are filled after show(); they still update because they belong to the
        // dialog's content view.
        if (logo.isEmpty()) {
            popupImage.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(logo)) {
            // a numeric logo is a drawable resource id
            int resource = Integer.parseInt(logo);
            popupImage.setImageResource(resource);
            popupImage.setBackgroundResource(0);
            AppUtils2.log("resourceint", resource + "");
        } else {
            popupImage.setVisibility(View.VISIBLE);

            Glide.with(starboy)
                    .load(logo)
                    .into(popupImage);
        }

        // Html.fromHtml renders markup such as the <b> around the restaurant title in the push
        // message.
        popupTitle.setText(Html.fromHtml(title));
        popupMessage.setText(Html.fromHtml(message));
        popupAction.setText("Proceed");
        popupClose.setText("Dismiss");
        popupClose.setVisibility(View.VISIBLE);

        // Proceed closes the popup and opens the product list the same way a card tap does;
        // Dismiss only closes it.
        popupAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                openRestaurantProducts(ci);
            }
        });
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

    }
}
