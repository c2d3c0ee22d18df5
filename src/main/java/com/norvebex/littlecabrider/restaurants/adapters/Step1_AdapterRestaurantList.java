/*
 * Lists restaurants in a RecyclerView, inflating each item from the layout resource passed to the
 * constructor. At first only the first half_loaded_list_size entries are shown, while the full
 * list is kept in dataList_copy. filterCategory and filterName rebuild the shown list from that
 * full list and refresh it. Binding fills a card from a UniversalList, and binding the last row
 * notifies onBottomReachedListener so the host can load more. A card tap, or Proceed in the popup,
 * goes through openRestaurantProducts, which merges restaurant fields with the host screen's state
 * into an Intent and starts a product screen.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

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
import com.norvebex.littlecabrider.interfaces.OnBottomReachedListener;
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList_Large;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_AdapterRestaurantList extends RecyclerView.Adapter<Step1_AdapterRestaurantList.ContactViewHolder> {

    private Context ctx;
    /**
     * dataList_copy is the list passed in, not a copy, and the filters only read it; dataList is
     * what is drawn, either a subList view of it or a new filtered ArrayList.
     */
    public List<UniversalList> dataList_copy;
    public List<UniversalList> dataList;
    Step1_Restaurants starboy;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    /**
     * The layout inflated for every row; binding also compares it with item_restaurant_list to
     * decide whether the categories chip is shown.
     */
    private int contentLayout = 0;
    private int selectedColor = 0;
    private int deselectedColor = 0;
    int deliveryCardColor = 0;
    int textColor = 0;
    int image_resource_star = 0;
    /**
     * Holds the one popup on screen; showPopMenuTitleMessage closes it before building the next
     * one.
     */
    Dialog popupDialog;

    OnBottomReachedListener onBottomReachedListener;

    public Step1_AdapterRestaurantList(Step1_Restaurants ctx, List<UniversalList> dataList, int contentLayout) {
        this.dataList_copy = dataList;
        // With 30 restaurants and half_loaded_list_size 10, rows 0–9 are shown through a subList
        // view of the original list. A list of 10 or fewer is used whole.
        if (dataList.size() > ctx.half_loaded_list_size) {
            this.dataList = dataList.subList(0, ctx.half_loaded_list_size);
        } else {
            this.dataList = dataList;
        }
        this.ctx = ctx;
        this.starboy = ctx;
        this.contentLayout = contentLayout;

        // The Gifts theme turns text and the delivery badge pink and swaps the star icon for a
        // heart; other themes use black text, a green badge and a star.
        this.textColor = ctx.getResources().getColor(ctx.theme_color.contains("Gifts") ? R.color.valentine_pink : R.color.black);
        this.deliveryCardColor = this.ctx.getResources().getColor(!ctx.theme_color.contains("Gifts") ? R.color.promoGreen : R.color.valentine_pink);
        this.image_resource_star = ctx.theme_color.contains("Gifts") ? R.mipmap.icon_heart_selected : R.mipmap.icons_line_star_selected;

        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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
    public void onBindViewHolder(ContactViewHolder holder, final int position) {

        final UniversalList ci = dataList.get(position);
        AppUtils2.log("recl_list_adapter", position + ":title:" + ci.title);

        holder.txtTitle.setText(ci.title);
        holder.txtTitle.setTextColor(textColor);
        holder.txtPriceRange.setTextColor(textColor);
        holder.imgStar.setImageResource(image_resource_star);
        holder.cardSpecialDeliveryFee.setCardBackgroundColor(deliveryCardColor);
        // A price_range of 1 to 4 gives that many "$" signs, and any value of 5 or more gives
        // five, so 3 shows "$ $ $". A value of 0 or less hides both the label and the value.
        if (ci.price_range > 0) {
            String price_range_text = ci.price_range == 1 ? "$" : (ci.price_range == 2) ? "$ $" : (ci.price_range == 3) ? "$ $ $" : (ci.price_range == 4) ? "$ $ $ $" : "$ $ $ $ $";
            holder.txtPriceRange.setText(price_range_text);
            holder.txtTitlePriceRange.setVisibility(View.VISIBLE);
            holder.txtPriceRange.setVisibility(View.VISIBLE);
        } else {
            holder.txtTitlePriceRange.setVisibility(View.GONE);
            holder.txtPriceRange.setVisibility(View.GONE);
        }

        // A discount is shown only when the current charge is below a positive old charge. For
        // example, with an old charge of 200 and a new charge of 150, the grey struck-through text
        // shows 200 and the special badge shows 150.
        if (ci.delivery_charge < ci.old_delivery_charge && ci.old_delivery_charge > 0) {

            holder.txtDeliveryFee.setText(" " + starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.old_delivery_charge) + " ");
            holder.txtDeliveryFee.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
            holder.txtDeliveryFee.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txtSpecialDeliveryFee.setVisibility(View.VISIBLE);

            holder.txtSpecialDeliveryFee.setText(starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.delivery_charge));

        } else {

            // Views are recycled, so the else branch must restore black text and mask the
            // strike-through flag off, or a full-price row could inherit an earlier row's strike.
            holder.txtDeliveryFee.setText(" " + starboy.currency + " " + AppUtils2.formatBeautifulNumberDouble(ci.delivery_charge) + " ");
            holder.txtDeliveryFee.setTextColor(starboy.getResources().getColor(R.color.black));
            holder.txtDeliveryFee.setPaintFlags(holder.txtDeliveryFee.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.txtSpecialDeliveryFee.setVisibility(View.GONE);
        }

        holder.txtDescription.setText(ci.desc);
        holder.txtDistanceAway.setText(ci.distance + " km away");
        holder.txtRating.setText(ci.rating);
        holder.txtClose.setVisibility((ci.is_offline) ? View.VISIBLE : View.GONE);

        // prep_time, offer_text and categories are tested with isEmpty directly, so each must be
        // non-null. An empty value hides its card instead of showing a blank one.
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

        // Categories appear only in the item_restaurant_list layout, even when the text is
        // present.
        if (!ci.categories.isEmpty() && contentLayout == R.layout.item_restaurant_list) {
            holder.cardViewCategories.setVisibility(View.VISIBLE);
            holder.txtCategories.setText(ci.categories);
        } else {
            holder.cardViewCategories.setVisibility(View.GONE);
        }

        if (starboy.Push_RestaurantID.equals(ci.unique_id) && contentLayout == R.layout.item_restaurant_list) {

            String open_restaurant = ci.title;
            String open_times = ci.title;
        }

        // Glide loads the logo asynchronously into the icon of this holder.
        Glide.with(ctx).load(ci.logo).into(holder.imgIcon);

        holder.cardRestaurants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ci.is_offline) {
                    openRestaurantProducts(ci);
                } else {
                    openRestaurantProducts(ci);
                }
            }
        });

        /*     Load more logic.         */
        if (position == dataList.size() - 1) {
            // This runs each time the last row is bound, including rebinding after a scroll or
            // refresh, so the listener may hear the same position more than once. Nothing is sent
            // if no listener has been set.
            if (onBottomReachedListener != null)
                onBottomReachedListener.onBottomReached(position);
        }

    }

    /**
     * Opens the product screen for one restaurant. The large layout is used when AppUtils2.StringContains
     * finds "supermarket" in the category.
     */
    public void openRestaurantProducts(UniversalList ci) {

        Intent i = new Intent(ctx, (AppUtils2.StringContains(starboy.category, "supermarket")
                ? Step2_ProductList_Large.class
                : Step2_ProductList.class));

        // Per-restaurant values come from ci, while theme, pickup, landmark and category come from
        // the host screen, so the product screen receives both.
        i.putExtra("RestaurantID", ci.unique_id);
        i.putExtra("title", ci.title);
        i.putExtra("description", ci.desc);
        i.putExtra("delivery_fee", ci.delivery_charge);
        i.putExtra("type", ci.type);
        i.putExtra("DeliveryTimes", ci.DeliveryTimes);
        i.putExtra("theme_color", starboy.theme_color);
        i.putExtra("pickupName", starboy.pickupName);
        i.putExtra("pickupLL", starboy.pickupLL);
        i.putExtra("LandMark", starboy.LandMark);
        i.putExtra("RestaurantImage", ci.logo);
        i.putExtra("RestaurantDistance", ci.distance);
        i.putExtra("category", starboy.category);
        i.putExtra("delivery_modes", ci.delivery_modes);
        i.putExtra("is_offline", ci.is_offline);
        i.putExtra("RestaurantPaymentModes", ci.restaurant_payment_mode);
        i.putExtra("RiderBalanceAmount", ci.rider_balance_amount);
        i.putExtra("RiderBalanceType", ci.rider_balance_type);

        /*     Push notification ID and promo.         */
        i.putExtra("Push_RestaurantID", starboy.Push_RestaurantID);

        // The restaurant's offer menu and promo code are used only when no push values are already
        // set. They apply to this opening only and are not stored in starboy.
        String productId = starboy.Push_ProductID.isEmpty() ? ci.MenuOnOffer : starboy.Push_ProductID;
        String promoCode = starboy.Push_PromoCode.isEmpty() ? ci.PromoCode : starboy.Push_PromoCode;

        // The chosen values are passed only to this Intent.
        i.putExtra("Push_ProductID", productId);
        i.putExtra("Push_PromoCode", promoCode);

        AppUtils2.log("opening-step2_ProductList", "delivery_modes:" + ci.delivery_modes);
        // ctx is the host activity, so the product screen is started from it.
        ctx.startActivity(i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The same adapter serves different row designs because it inflates whatever layout was
        // passed to the constructor.
        View itemView = LayoutInflater.
                from(ctx).
                inflate(contentLayout, parent, false);

        return new ContactViewHolder(itemView);
    }

    private String formatAmount(String amount) {

        DecimalFormat formatter = new DecimalFormat("00.00");
        double buy = Double.valueOf(amount);

        return "" + formatter.format(buy);

    }

    /**
     * Looks up every child view once per holder, so binding sets values without searching the view
     * tree again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private CardView cardRestaurants;
        private CardView cardViewCategories;

        private TextView txtTitle;
        private TextView txtCategories;
        private TextView txtDistanceAway;
        private TextView txtDescription;
        private TextView txtDeliveryFee;
        private TextView txtPriceRange;
        private TextView txtTitlePriceRange;
        private TextView txtClose;
        private TextView txtRating;

        private ImageView imgFav;
        private ImageView imgIcon;
        private ImageView imgStar;

        private CardView cardViewPrepTime;
        private TextView txtPrepTime;

        private CardView cardViewOfferText;
        private TextView txtOfferText;

        private TextView txtSpecialDeliveryFee;
        private CardView cardSpecialDeliveryFee;

        private ContactViewHolder(View v) {
            super(v);

            txtTitlePriceRange = v.findViewById(R.id.txtTitlePriceRange);
            txtPriceRange = v.findViewById(R.id.txtPriceRange);
            cardSpecialDeliveryFee = v.findViewById(R.id.cardSpecialDeliveryFee);

            cardRestaurants = v.findViewById(R.id.cardRestaurants);
            cardViewCategories = v.findViewById(R.id.cardViewCategories);
            imgFav = v.findViewById(R.id.imgFav);
            imgStar = v.findViewById(R.id.imgStar);
            txtSpecialDeliveryFee = v.findViewById(R.id.txtSpecialDeliveryFee);

            cardViewOfferText = v.findViewById(R.id.cardViewOfferText);
            txtOfferText = v.findViewById(R.id.txtOfferText);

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

    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /*     Filter restaurants category. */
    public void filterCategory(String text) {

        lastPosition = -1;
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A fresh list replaces the subList view, so results are drawn from the whole of
        // dataList_copy and not only the first half-loaded rows.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", ":text:" + text + ":dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", ":text:" + text + "dataList:" + dataList.size());
        // Empty text or "all", in any case, restores every restaurant. Otherwise the match is a
        // case-insensitive substring of categories, so "pizza" matches "Pizza, Burgers".
        if (!text.isEmpty() && !text.equalsIgnoreCase("all")) {
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList mob : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + mob.title);
                if (mob.categories.toLowerCase().contains(text) || mob.categories.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + mob.title);
                    dataList.add(mob);
                }
            }

        } else {
            dataList.addAll(dataList_copy);
        }

        notifyDataSetChanged();
    }

    /*
     * Filter matching restaurants to search text.
     * */
    public void filterName(String text) {

        AppUtils2.log("filterCategory", "filter-names:" + text);
        // The shown list is rebuilt from the full list on every call, so narrowing or widening the
        // search text both work.
        dataList = new ArrayList<>();
        if (text.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);
            text = text.toLowerCase();
            for (UniversalList mob : dataList_copy) {
                AppUtils2.log("filterCategory-B", "titles:" + mob.title);
                // A restaurant matches if the lowercased text is found in its title, type or
                // categories; for example, "burg" matches the title "Burger Hub". type and
                // categories must be non-null.
                if (mob.title.toLowerCase().contains(text) || mob.type.toLowerCase().contains(text) || mob.categories.toLowerCase().contains(text)) {
                    dataList.add(mob);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Shows a popup for one restaurant with HTML title and message, and offers Proceed, which
     * opens its products, or Dismiss.
     */
    public void showPopMenuTitleMessage(final UniversalList ci, String title, String message) {

        String resourceId = ci.logo;

        // The previous popup is closed first, so two dialogs never stack.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(starboy);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(starboy.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        LayoutInflater factory = starboy.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = dialogView.findViewById(R.id.imgPopup);
        TextView txtPopupTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        TextView txtAction = dialogView.findViewById(R.id.txtAction);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);

        // With an empty message, the message line is hidden and only the title shows.
        if (message.isEmpty()) txtMessage.setVisibility(View.GONE);

        popupDialog.setContentView(dialogView);
        try {
            // The dialog is shown only while the activity is not finishing; an exception from show
            // is ignored, and the views below are still filled either way.
            if (!starboy.isFinishing()) {
                popupDialog.show();
            }
        } catch (Exception e) {
        }

        // The logo string picks the image source: empty hides the image, a positive number (per
        // stringIsNumber_OnlyPositives) is used as a drawable resource id, and any other text is
        // loaded by Glide.
        if (resourceId.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(resourceId)) {
            int resource = Integer.parseInt(resourceId);
            imgPopup.setImageResource(resource);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + resource);
        } else {
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(starboy).load(resourceId).into(imgPopup);
        }

        // Html.fromHtml lets the title and message carry markup such as bold text.
        txtPopupTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText("Proceed");
        txtClose.setText("Dismiss");

        txtClose.setVisibility(View.VISIBLE);

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The dialog is closed before the product screen opens, so it does not stay behind
                // the new activity.
                popupDialog.dismiss();
                popupDialog.cancel();
                openRestaurantProducts(ci);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * The listener is read only by onBindViewHolder when the last row is bound; passing null stops
     * the load-more calls.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;

    }
}
