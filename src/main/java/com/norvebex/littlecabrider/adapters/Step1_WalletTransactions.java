/*
 * Binds wallet transaction records to RecyclerView rows and passes a tapped row's account fields
 * and merchant reference to the PaybillPayAmount screen. The constructor stores the caller's list
 * in both dataList and dataList_copy. Each filter method replaces dataList with a fresh list built
 * from dataList_copy, so every filter starts from the full set and an empty query restores it.
 * onBindViewHolder reads from dataList, and lastPosition makes each newly reached position slide
 * in once.
 */
package com.norvebex.littlecabrider.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.PaybillPayAmount;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_WalletTransactions extends RecyclerView.Adapter<Step1_WalletTransactions.ContactViewHolder> {

    /**
     * Highest position animated so far. Only rows beyond it animate, and it is never lowered, so
     * scrolling back or refiltering does not replay the animation.
     */
    private int lastPosition = -1;
    String currency;
    private Context ctx;

    public Step1_WalletTransactions(
            PaybillPayAmount context,
            List<UniversalList> contactList,
            String currency,
            Context ctx
    ) {
        this.dataList = contactList;
        // Starts as the same list object as dataList. The filters never modify it, so it stays the
        // source that every filter call copies from.
        this.dataList_copy = contactList;
        this.ctx = ctx;

        this.starboy = context;

        this.currency = currency;
        AppUtils2.log("setuphorizontalList11", "" + contactList.size());
    }

    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //large duration const
    /**
     * Each call scales the view up from its centre using the current duration, then adds 200 ms. A
     * value above 750 first drops back to 400, so successive durations run 400, 600, 800, 600, 800
     * and so on.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION/2;
    }

    private int selectedColor = 0;
    private int deselectedColor = 0;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        TextView txtDate;
        TextView txtAmountIn;
        TextView txtTitle;
        TextView txtDescription;
        TextView txtAmountOut;

        private ContactViewHolder(View v) {
            super(v);

            llMain = v.findViewById(R.id.llMain);
            txtDate = v.findViewById(R.id.txtDate);
            txtAmountIn = v.findViewById(R.id.txtAmountIn);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtAmountOut = v.findViewById(R.id.txtAmountOut);
        }

    }

    PaybillPayAmount starboy;

    List<UniversalList> dataList_copy;
    private List<UniversalList> dataList;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        UniversalList ci = dataList.get(i);

        AppUtils2.log("myadapters", "" + ci.title);

        // The title may carry HTML markup, which Html.fromHtml renders as styled text.
        contactViewHolder.txtTitle.setText(Html.fromHtml(ci.title));
        contactViewHolder.txtDate.setText(ci.time);
        contactViewHolder.txtDescription.setText("Ref " + ci.desc);

        contactViewHolder.txtAmountIn.setText(ci.price + "");
        contactViewHolder.txtAmountOut.setText(ci.price_other + "");

        // A positive price shows the incoming amount. Zero or negative shows price_other in the
        // outgoing field instead. The unused view is hidden so a recycled row never shows both.
        if (ci.price > 0) {
            contactViewHolder.txtAmountIn.setVisibility(View.VISIBLE);
            contactViewHolder.txtAmountOut.setVisibility(View.GONE);
        } else {
            contactViewHolder.txtAmountIn.setVisibility(View.GONE);
            contactViewHolder.txtAmountOut.setVisibility(View.VISIBLE);
        }

        contactViewHolder.llMain.setOnClickListener(new View.OnClickListener() {

                                                          @Override
                                                          public void onClick(View view) {

                                                              starboy.setAccountDetails(ci.CustomFields);
                                                              // The cast drops the fraction before the string is
                                                              // built, so a price of 150.75 is passed as "150".
                                                              starboy.selectMerchant(ci.unique_id, (int) ci.price + "");
                                                          }
                                                      }
        );

        setAnimation(contactViewHolder.llMain, i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_starboy_transaction, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    private String formatAmount(String price) {
        // The pattern pads to two integer digits and two decimals, so "5" becomes "05.00". A
        // non-numeric string makes Double.valueOf throw.
        DecimalFormat formatter = new DecimalFormat("00.00");

        double price_amt = Double.valueOf(price);

        return formatter.format(price_amt);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // The check already holds inside this branch, so up_from_bottom is the animation
            // loaded.
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void filterCategory(String charText) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());

        // A new list is created rather than clearing the old one, because dataList may still be
        // the same object as dataList_copy and clearing it would empty the source.
        dataList = new ArrayList<>();

        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        if (charText.isEmpty()) {

            dataList.addAll(dataList_copy);
        } else {

            // Lowercased with the default locale. Matching is a case-insensitive substring test on
            // each item's type.
            charText = charText.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());

            for (UniversalList item : dataList_copy) {

                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.type.toLowerCase().contains(charText) || item.type.toLowerCase().contains(charText)) {

                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void filterName(String charText) {

        AppUtils2.log("filterCategory", "filter-names:" + charText);

        dataList = new ArrayList<>();

        if (charText.isEmpty()) {

            AppUtils2.log("filterCategory-A", "filter-names:" + charText);

            dataList.addAll(dataList_copy);
        } else {

            AppUtils2.log("filterCategory-B", "filter-names:" + charText);

            charText = charText.toLowerCase();

            for (UniversalList item : dataList_copy) {

                // An item is kept when the text occurs in either its title or its type, e.g. "air"
                // keeps an item titled "Airtime".
                if (item.title.toLowerCase().contains(charText) || item.type.toLowerCase().contains(charText)) {

                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }
}
