/*
 * Shows restaurant categories as selectable chips in a RecyclerView and passes each tap to the
 * host screen, Step1_Restaurants. The four colours are looked up once in the constructor, and the
 * selected colour is pink when the host's theme_color contains "Gifts". Each item's is_selected
 * flag decides how its chip is painted when bound. A tap first asks the host to filter by that
 * category. It then clears every flag, sets the tapped one and redraws the list, so only the
 * tapped chip ends up highlighted.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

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
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class Step1_AdapterRestaurantCategories extends RecyclerView.Adapter<Step1_AdapterRestaurantCategories.ContactViewHolder> {

    private Context ctx;
    private List<UniversalList> dataList;
    Step1_Restaurants starboy;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;

    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;

    /**
     * ctx and starboy hold the same activity: ctx is used for resources and inflation, and starboy
     * for the filter callback.
     */
    public Step1_AdapterRestaurantCategories(Step1_Restaurants ctx, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = ctx;

        this.color_white = ctx.getResources().getColor(R.color.white);
        this.color_normal = this.ctx.getResources().getColor(R.color.transp);
        this.color_selected = this.ctx.getResources().getColor(ctx.theme_color.contains("Gifts") ? R.color.valentine_pink : R.color.colorPrimary);
        this.color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);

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
        AppUtils2.log("adp-cat-title", "" + ci.title);
        AppUtils2.log("adp-cat-cat", "" + ci.categories);
        // capitalizeFully lowercases the text and then capitalizes each word, so "FAST food" is
        // shown as "Fast Food"; is_selected is unchanged.
        holder.txtTitle.setText(WordUtils.capitalizeFully(ci.categories));

        holder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        holder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host gets the trimmed name, so " Pizza " filters as "Pizza".
                starboy.filterCategory(ci.categories.trim());

                // Every flag is cleared before the tapped one is set, so a chip selected earlier
                // does not stay highlighted.
                for (int a = 0; a < getItemCount(); a++) {
                    dataList.get(a).is_selected = false;
                }
                ci.is_selected = true;

                // A full refresh is needed because the chip that loses its highlight can be at any
                // position, not only the tapped one.
                notifyDataSetChanged();
            }
        });

        setAnimation(holder.cardViewBadge, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_product_category, parent, false);

        return new ContactViewHolder(itemView);
    }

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

    private int lastPosition = -1;

    /**
     * lastPosition starts at -1 and only grows, so each position animates the first time it is
     * bound in increasing order, for example 0, 1 and 2. Binding 1 again does not animate, and
     * because the value is never reset, later refreshes do not animate earlier chips.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
