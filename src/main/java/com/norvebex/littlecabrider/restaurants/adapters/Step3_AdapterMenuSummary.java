/*
 * Shows the order summary, with each cart row's title, price, quantity and logo and plus and minus
 * buttons whose visibility depends on the host screen's category. A tap changes the row's quantity
 * in place, then hands the whole list to the host's addOrder through recalculatePrice. If a promo
 * code is typed, it is removed and validated again against the changed cart. Binding the last row
 * also calls addOrder, so the total is recomputed whenever the list is bound to its end.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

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

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class Step3_AdapterMenuSummary extends RecyclerView.Adapter<Step3_AdapterMenuSummary.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400; //in milliseconds
    private int selectedColor = 0;
    private int deselectedColor = 0;

    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;

    /**
     * The summary screen; the adapter reads its currency, category and promo field and calls its
     * addOrder, promoRemove and validatePromo.
     */
    Step3_MenuSummary starboy;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView imgIcon;
        private ImageView imgAdd;
        private ImageView imgMinus;
        private TextView txtTitle;
        private TextView txtDescription;
        private TextView txtPrice;
        private TextView txtQuantity;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgAdd = v.findViewById(R.id.imgAdd);
            imgMinus = v.findViewById(R.id.imgMinus);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtPrice = v.findViewById(R.id.txtPrice);
            txtQuantity = v.findViewById(R.id.txtQuantity);

        }
    }


    private int lastPosition = -1;
    private List<UniversalList> dataList;
    private Context ctx;

    String currency;

    /**
     * dataList is kept by reference, so quantity changes made here are seen by the list's owner;
     * it must not be null, since its size is logged right away.
     */
    public Step3_AdapterMenuSummary(Step3_MenuSummary starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;

        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Each call lengthens the next animation by 200 ms and resets once past 750, so durations run
     * 400, 600, 800, then alternate 600 and 800.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION > 600 + 150) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {

        // The click listeners capture this row object, so each tap changes the same instance that
        // dataList and the host's addOrder see.
        final UniversalList item = dataList.get(position);

        AppUtils2.log("myadapters", "" + item.title);

        contactViewHolder.txtTitle.setText(item.title);

        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));
        contactViewHolder.txtQuantity.setText("" + item.quantity);

        contactViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adds the quantity of each row in dataList with the same unique_id.
                // The row always matches itself, so a single row gives its own
                // quantity.
                int counter_unique_id = 0;

                for (int i = 0; i < dataList.size(); i++) {

                    UniversalList item_Cart = dataList.get(i);


                    if (item.unique_id.equals(item_Cart.unique_id)) {
                        counter_unique_id = counter_unique_id + item_Cart.quantity; //lets get the number of orders that match these items extras
                    }

                }

                // Example: with MaximumItemsPerOrder 2 and one row of this unique_id at quantity
                // 2, the check 2 >= 2 holds, so a popup explains the limit and the quantity stays.
                if (counter_unique_id >= item.MaximumItemsPerOrder) {

                    String messageTxt = "You can only order a maximum of " + ((int) item.MaximumItemsPerOrder) + " items for the <b>" + item.title + "</b>";
                    AppUtils2.showPopMenuTitleMessage(starboy, item.logo, "Maximum Order Quantity (" + ((int) item.MaximumItemsPerOrder) + ")", messageTxt, null);

                } else {
                    item.quantity++;
                    contactViewHolder.txtQuantity.setText("" + item.quantity);
                    // addOrder receives the whole list, not just this row, so the host recomputes
                    // from every row's current quantity.
                    recalculatePrice(dataList);

                    //lets validate the promo code if its set
                    if(starboy.edtPromoCode.getText().toString().length() > 0) {
                        // The typed code is copied first and written back after promoRemove, so
                        // the field holds the same text when validatePromo is called.
                        String promoCode = starboy.edtPromoCode.getText().toString();
                        starboy.promoRemove("contactViewHolder.imgAdd-else");
                        starboy.edtPromoCode.setText(promoCode);
                        AppUtils2.showToast(starboy, "Validating shopping cart and promo");
                        starboy.validatePromo();
                    }
                }
            }
        });
        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at zero; unlike the extras adapter, the row stays in the list at
                // quantity 0 instead of being removed.
                if (item.quantity > 0) {
                    item.quantity--;
                    contactViewHolder.txtQuantity.setText("" + item.quantity);
                    recalculatePrice(dataList);

                    //lets validate the promo code if its set
                    if(starboy.edtPromoCode.getText().toString().length() > 0) {
                        String promoCode = starboy.edtPromoCode.getText().toString();
                        starboy.promoRemove("contactViewHolder.imgMinus");
                        starboy.edtPromoCode.setText(promoCode);
                        AppUtils2.showToast(starboy, "Validating shopping cart and promo");
                        starboy.validatePromo();
                    }

                }

            }
        });

        // Glide loads the logo into the icon and shows food_default if the load fails.
        Glide.with(ctx).load(item.logo)
                .error(R.drawable.food_default)
                .into(contactViewHolder.imgIcon);

        // The category must equal "Movies " exactly, trailing space included; movie rows show the
        // logo and hide both buttons, event rows hide all three, and any other category shows the
        // buttons and hides the logo.
        if (starboy.category.equals("Movies ")) {
            contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
            contactViewHolder.imgAdd.setVisibility(View.GONE);
            contactViewHolder.imgMinus.setVisibility(View.GONE);

        } else if (starboy.category.equals(AppConstants2.intent_events)) {
            contactViewHolder.imgIcon.setVisibility(View.GONE);
            contactViewHolder.imgAdd.setVisibility(View.GONE);
            contactViewHolder.imgMinus.setVisibility(View.GONE);
        } else {
            contactViewHolder.imgIcon.setVisibility(View.GONE);
            contactViewHolder.imgAdd.setVisibility(View.VISIBLE);
            contactViewHolder.imgMinus.setVisibility(View.VISIBLE);
        }


        setAnimation(contactViewHolder.llItem, position);

        AppUtils2.log("positionsss", position + "::" + dataList.size());

        // This runs on every bind of the last row, so scrolling back to the end recomputes the
        // order again.
        if (position == dataList.size() - 1) {
            recalculatePrice(dataList);
        }
    }

    private void recalculatePrice(List<UniversalList> this_dataList) {
        starboy.addOrder(this_dataList);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View columnIndicator = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_summary, viewGroup, false);
        return new ContactViewHolder(columnIndicator);
    }

    private String formatAmount(String amount) {
        // Example: the pattern pads to two integer digits and two decimals, so "7.5" formats as
        // "07.50" and "123.4" as "123.40".
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount).doubleValue());
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Inside this branch position is always greater than lastPosition, so up_from_bottom
            // is loaded, and each row animates only the first time it is bound.
            Animation animationSlide = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animationSlide);
            lastPosition = position;
        }
    }

}
