/*
 * Shows wallet transaction rows in a RecyclerView, each with a date, title, description and either
 * an incoming or an outgoing amount. The adapter holds two lists: dataList, which getItemCount and
 * onBindViewHolder read, and dataList_copy, the full set that the two filter methods search. Each
 * filter call builds a new dataList from dataList_copy and then calls notifyDataSetChanged. Rows
 * bound at a position beyond any position bound before slide in once through setAnimation, which
 * tracks the furthest position in lastPosition.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterLoadCashTransactions extends RecyclerView.Adapter<AdapterLoadCashTransactions.ContactViewHolder> {

    //THIS LAST POSTION ADD A BOTTOM ANIMATION
    private int lastPosition = -1;
    LoadCashActivity starboy;
    String currency;
    /**
     * Rows currently displayed. Every filter call replaces this with a new list, so it can hold
     * fewer items than dataList_copy.
     */
    private List<UniversalList> dataList;
    /**
     * Unfiltered source for both filters. The constructor points it at the same list object as
     * dataList. Filters assign a fresh ArrayList to dataList instead of clearing it, so this
     * reference keeps the caller's full list.
     */
    List<UniversalList> dataList_copy;
    private Context ctx;


    /**
     * The caller's list is stored without copying, so changes the caller makes to it are displayed
     * until the first filter call gives dataList its own list. dataList must be non-null because
     * its size is read here.
     */
    public AdapterLoadCashTransactions(LoadCashActivity starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency =currency;
        AppUtils2.log("setuphorizontalList11", dataList.size()+"");

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private int FADE_DURATION = 400; //default animation duration
    private int CONST_FADE_DURATION = 400;

    //THIS METHOD ADD SCALE ANIMATION
    private void setScaleAnimation(View view) {
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(FADE_DURATION);
        view.startAnimation(scale);

        // increase the duration for the next scale animation, resetting it once it gets too long
        if (FADE_DURATION > 750)
            FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    private int selectedColor = 0;
    private int deselectedColor = 0;

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {

        // position indexes the filtered dataList, not dataList_copy.
        final UniversalList ci = dataList.get(position);
        AppUtils2.log("myadapters", ci.title + "");

        holder.txtDate.setText(ci.time);
        holder.txtTitle.setText(ci.title);
        holder.txtDescription.setText(ci.desc);
        // Both amounts are formatted on every bind, but the check below leaves only one of the two
        // views visible.
        holder.txtAmountIn.setText(AppUtils2.formatBeautifulNumberDouble(ci.price) + "");
        holder.txtAmountOut.setText(AppUtils2.formatBeautifulNumberDouble(ci.price_other) + "");


        // A price above zero marks money in; zero or a negative price shows price_other as money
        // out instead. Example: price 150 shows txtAmountIn, price 0 shows txtAmountOut. Both
        // branches set both visibilities because a recycled holder keeps the state of its previous
        // row.
        if (ci.price>0) {
            holder.txtAmountIn.setVisibility(View.VISIBLE);
            holder.txtAmountOut.setVisibility(View.GONE);
        }else {
            holder.txtAmountIn.setVisibility(View.GONE);
            holder.txtAmountOut.setVisibility(View.VISIBLE);
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        //LOAD ANIMATION
        AppUtils2.log("thisistheclosing-", position+"/"+getItemCount()+"->"+ci.price_special);
        // The animation is keyed on adapter position, so scrolling back over rows already shown
        // does not replay it.
        setAnimation(holder.llMain, position);

    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v =
                LayoutInflater.from(ctx)
                        .inflate(R.layout.item_starboy_transaction_small, viewGroup, false);
        return new ContactViewHolder(v);
    }

    private String formatAmount(String s) {

        String formattedCash;
        formattedCash = new DecimalFormat("00.00").format(Double.valueOf(s).doubleValue());
        return formattedCash;
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        
        LinearLayout llMain;
       
        TextView txtDate;
        TextView txtDescription;
        TextView txtAmountIn;
        TextView txtTitle;
        TextView txtAmountOut;
        

        private ContactViewHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
           
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtAmountIn = itemView.findViewById(R.id.txtAmountIn);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtAmountOut =  itemView.findViewById(R.id.txtAmountOut);

        }
    }


    //THIS FUNCTION ANIMATE THE ROW
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Runs only when position is past the furthest position animated so far, then moves
            // lastPosition up to it. Example: binding 0, 1, 2 animates each row, and rebinding 1
            // after scrolling back does not. lastPosition is written only here, so filtering does
            // not reset it.
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Keeps an item when its lowercased type contains the lowercased text. An empty text restores
     * every item. For example, "load" keeps an item of type "CashLoad". text and each item's type
     * must be non-null when text is non-empty.
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // Uses a new list, not clear(), so dataList_copy is left intact even when both fields
        // still point at one object.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.type.toLowerCase().contains(text) ||
                        item.type.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }
        // Rebinds the whole list; no per-item change events are computed.
        notifyDataSetChanged();
    }

    /**
     * Same rebuild as filterCategory, but an item is kept when either its title or its type
     * contains the lowercased text. text must be non-null, and so must both item fields when text
     * is non-empty.
     */
    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        dataList = new ArrayList<>();

        if (text.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);
            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {
                if (item.title.toLowerCase().contains(text) ||
                        item.type.toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

}
