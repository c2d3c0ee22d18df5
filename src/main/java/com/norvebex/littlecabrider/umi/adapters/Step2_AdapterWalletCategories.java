/*
 * Shows UniversalList entries as tappable category badges titled by their type, with the selected
 * badge drawn in the primary colour. A tap tells the host Step1_Umi to filter by that type,
 * through filterMoreCategory or filterCategory depending on the allTransactions flag given at
 * construction. It then marks only the tapped entry as selected and redraws all badges. Selection
 * lives in each entry's is_selected field, so it is shared with anything else that holds the same
 * list objects.
 */
package com.norvebex.littlecabrider.umi.adapters;

import android.content.Context;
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
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class Step2_AdapterWalletCategories extends RecyclerView.Adapter<Step2_AdapterWalletCategories.ContactViewHolder> {
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    /**
     * Chooses which host filter a tap calls. It is unboxed in the click handler, so it must not be
     * null.
     */
    Boolean allTransactions = false;

    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;
    /**
     * Read from resources in the constructor, so ctx must be non-null there. Binding draws badges
     * with the selected, white and grey values.
     */
    int color_white = 0,color_normal = 0,color_selected = 0,color_grey = 0;


    private int lastPosition = -1;



    Step1_Umi starboy;

    public Step2_AdapterWalletCategories(Step1_Umi starboy,List<UniversalList> dataList, Context ctx, Boolean allTransactions) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.allTransactions = allTransactions;
        this.starboy = starboy;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);

    }

    /**
     * Scales the view up from its centre, with durations running 400, 600 and 800 ms, then
     * alternating 600 and 800 across calls.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private CardView cardViewBadge;
        private TextView txtTitle;
        private LinearLayout llItem;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);

        }
    }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
            final UniversalList ci = dataList.get(i);
            AppUtils2.log("myadapters", ci.title + "");


            //Name capitalise
            String productType = WordUtils.capitalizeFully(ci.type);
            // capitalizeFully lower-cases the type and capitalises each word, so "FOOD delivery"
            // shows as "Food Delivery".
            contactViewHolder.txtTitle.setText((productType));

                //backgound color based on choice
                contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected?color_selected:color_white);
                // Selected badges use the primary colour with white text, and others use white
                // with grey text. Both colours are set on every bind so that a reused holder does
                // not keep old colours.
                contactViewHolder.txtTitle.setTextColor(ci.is_selected?color_white:color_grey);

                contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The host hears about the tap before the selection flags change. It
                        // receives the trimmed type, and for filterCategory also the entry's
                        // price.
                        if (allTransactions) {
                            starboy.filterMoreCategory(ci.type.trim());
                        } else {
                            starboy.filterCategory(ci.type.trim(), ci.price);
                        }

                        //Deselect all
                        for (int k=0; k<getItemCount(); k++) {
                            dataList.get(k).is_selected = false;
                        }

                        //Select the tapped category
                        ci.is_selected = true;

                        //Refresh the list
                        notifyDataSetChanged();
                    }
                });


            setAnimation(contactViewHolder.llItem, i);

        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.
                    from(ctx).
                    inflate(R.layout.item_product_category, viewGroup, false);

            return new ContactViewHolder(itemView);
        }

        /**
         * Only positions beyond lastPosition animate, so the full redraw after a tap does not
         * replay the animation on rows already shown.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }



    }
