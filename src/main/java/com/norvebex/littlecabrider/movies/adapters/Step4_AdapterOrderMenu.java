/*
 * Shows a read-only summary of ordered menu items: each row gives the item's image, title, price
 * with currency and an "X" quantity, with the add and minus buttons hidden. Item images load
 * through Glide with a default food drawable when loading fails. Binding the last row hands the
 * whole list to recalculatePrice. Rows slide in the first time each position is bound.
 */
package com.norvebex.littlecabrider.movies.adapters;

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
import com.norvebex.littlecabrider.movies.Step4_MyOrderMenuDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class Step4_AdapterOrderMenu extends RecyclerView.Adapter<Step4_AdapterOrderMenu.ContactViewHolder> {

    private List<UniversalList> dataList;
    private Context ctx;
    private int selectedColor =0;
    private int deselectedColor = 0;
    Step4_MyOrderMenuDetails starboy;
    String currency;

    /**
     * Rows read their currency prefix from starboy.currency; ctx is used for inflating rows,
     * loading animations and Glide requests.
     */
    public Step4_AdapterOrderMenu(Step4_MyOrderMenuDetails starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;

        this.starboy = starboy;
        this.currency = currency;

        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    //scale-in animation
    private void setScaleAnimation(View view) {
        // Scales the view up from its centre, then advances the duration so successive calls use
        // 400, 600, 800, and after that alternate 600 and 800, because anything above 750 resets
        // to 400 before the 200 step is added.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION>750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION/2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //this method is binding the data on the list
    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {
        final UniversalList item = dataList.get(position);

        AppUtils2.log("myadapters", "" + item.title);

        contactViewHolder.txtTitle.setText(item.title);

        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));

        contactViewHolder.txtQuantity.setText("X" + item.quantity);

        // The item_merchants_summary layout carries quantity buttons, which are hidden here since
        // this list sets no handlers to change quantities.
        contactViewHolder.imgAdd.setVisibility(View.GONE);
        contactViewHolder.imgMinus.setVisibility(View.GONE);



          // If loading item.logo fails, Glide shows the food_default drawable in the icon instead.
          Glide.with(ctx).load(item.logo).error(com.norvebex.littlecabrider.R.drawable.food_default).into(contactViewHolder.imgIcon);



        setAnimation(contactViewHolder.llItem, position);

        AppUtils2.log("positionsss", "" + position+"::"+dataList.size());

        // Only binding the final index calls recalculatePrice, and this repeats whenever that row
        // is bound again, for example after scrolling back to it.
        if(position==dataList.size()-1){
            recalculatePrice(dataList);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_summary, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    //holds the views of one list item
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle,txtDescription,txtPrice,txtQuantity;
        private ImageView imgIcon,imgAdd,imgMinus;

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

    /**
     * Parses the amount and formats it with at least two integer digits and exactly two fraction
     * digits, using the default locale's separator: "5" gives "05.00" and "123.456" gives
     * "123.46"; a non-numeric string throws NumberFormatException.
     */
    private String formatAmount(String amount) {

        DecimalFormat formatter = new DecimalFormat("00.00");
        double total = Double.parseDouble(amount);
        return formatter.format(total);
    }

    private int lastPosition = -1;
    /**
     * Animates a row only when its position is beyond every position bound so far, so scrolling
     * upward shows no animation; within this branch the ternary always picks up_from_bottom.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ? R.anim.up_from_bottom
                            : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void recalculatePrice(List<UniversalList> dataList) {

    }
}
