/*
 * Shows a read-only list of the items in a placed order: title, price with the host's currency,
 * quantity prefixed by "X", and the item logo. The plus and minus buttons of the row layout are
 * hidden on every bind, so quantities cannot be changed from this list. Rows slide in once each as
 * they first appear, and only while the host's animateRefreshPage flag is set.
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
import com.norvebex.littlecabrider.restaurants.Step4_MyOrderMenuDetails;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class Step4_AdapterOrderMenu extends RecyclerView.Adapter<Step4_AdapterOrderMenu.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400; //in milliseconds
    private int selectedColor = 0;
    private int deselectedColor = 0;

    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;

    /**
     * The order details screen; read for its currency and its animateRefreshPage flag.
     */
    Step4_MyOrderMenuDetails starboy;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView imgIcon;
        private ImageView imgAdd;
        private ImageView imgMinus;
        private TextView txtTitle;
        private TextView txtPrice;
        private TextView txtQuantity;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgAdd = v.findViewById(R.id.imgAdd);
            imgMinus = v.findViewById(R.id.imgMinus);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtPrice = v.findViewById(R.id.txtPrice);
            txtQuantity = v.findViewById(R.id.txtQuantity);

        }
    }


    private int lastPosition = -1;
    private List<UniversalList> dataList;
    private Context ctx;

    String currency;

    /**
     * dataList must not be null, since its size is logged right away.
     */
    public Step4_AdapterOrderMenu(Step4_MyOrderMenuDetails starboy, List<UniversalList> dataList, String currency, Context ctx) {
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

        final UniversalList item = dataList.get(position);

        AppUtils2.log("myadapters", "" + item.title);

        contactViewHolder.txtTitle.setText(item.title);

        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));
        // Example: a quantity of 3 is shown as "X3".
        contactViewHolder.txtQuantity.setText("X" + item.quantity);

        // The row layout is shared with the summary adapter, which shows these buttons; here they
        // are hidden on every bind so recycled rows never show them.
        contactViewHolder.imgAdd.setVisibility(View.GONE);
        contactViewHolder.imgMinus.setVisibility(View.GONE);

        // Glide loads the logo into the icon and shows food_default if the load fails.
        Glide.with(ctx).load(item.logo)
                .error(R.drawable.food_default)
                .into(contactViewHolder.imgIcon);

        setAnimation(contactViewHolder.llItem, position);

        AppUtils2.log("positionsss", position + "::" + dataList.size());

        if (position == dataList.size() - 1) {
            recalculatePrice(dataList);
        }
    }

    private void recalculatePrice(List<UniversalList> this_dataList) {

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Same layout as the summary adapter, but this holder does not look up its description
        // view.
        View columnIndicator = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_summary, viewGroup, false);
        return new ContactViewHolder(columnIndicator);
    }

    private String formatAmount(String amount) {
        // Example: the pattern pads to two integer digits and two decimals, so "7.5" formats as
        // "07.50".
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount).doubleValue());
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition && starboy.animateRefreshPage) {
            Animation animationSlide = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animationSlide);
            lastPosition = position;
        }
    }

}
