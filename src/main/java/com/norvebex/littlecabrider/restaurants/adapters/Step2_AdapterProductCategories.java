/*
 * Binds UniversalList category entries to badge rows and keeps exactly one of them selected after
 * any tap. Each row shows the entry's type in title case and takes its colours from is_selected. A
 * tap passes the trimmed type to the owning Step2_ProductList's filterCategory, clears is_selected
 * on every entry, sets it on the tapped one and redraws all rows. The selection is written into
 * the list the caller passed in, so the caller sees it too.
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
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class Step2_AdapterProductCategories extends RecyclerView.Adapter<Step2_AdapterProductCategories.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;
    private List<UniversalList> dataList;
    private Context ctx;
    int totalCartPrice = 0;
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);

        }
    }
    private int lastPosition = -1;
    Step2_ProductList starboy;
    public Step2_AdapterProductCategories(Step2_ProductList starboy,
                                          List<UniversalList> contactList,
                                          Context ctx) {
        this.dataList = contactList;
        this.ctx = ctx;
        this.starboy = starboy;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        // Selected badges are valentine_pink when the owner's theme_color contains "Gifts"
        // (case-sensitive) and colorPrimary otherwise; this is decided once here, so theme_color
        // must be non-null when the adapter is built.
        color_selected = ctx.getResources().getColor(starboy.theme_color.contains("Gifts") ?R.color.valentine_pink:R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);
        // The label comes from type, while the log above prints title; capitalizeFully makes "FAST
        // FOOD" read "Fast Food".
        contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully(ci.type));

        // Both branches set a colour, so a recycled holder never keeps the previous row's
        // selection look.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(
                ci.is_selected ?color_selected :color_white);
        contactViewHolder.txtTitle.setTextColor(
                ci.is_selected ?color_white:color_grey);

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter is requested before the flags change; the loop then clears every
                // entry so the tapped one is the sole selection.
                starboy.filterCategory(""+ci.type.trim());
                for(int s=0;s<getItemCount();s++){
                    UniversalList obj = dataList.get(s);
                    obj.is_selected = false;
                }
                ci.is_selected = true;
                // A full refresh is needed because the previously selected row may be anywhere in
                // the list and must be rebound to white.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate,int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ?R.anim.fab_scale_up:R.anim.fab_scale_up);
            viewToAnimate.startAnimation(animation);
            // Storing the highest animated position means each position animates once, when the
            // list first reaches it, and not when the user scrolls back to it.
            lastPosition = position;
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_product_category, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    private void setScaleAnimation(View view) {
        // Each call scales the view up from its centre and lengthens the next duration by 200 ms,
        // resetting once it passes 750: calls run 400, 600, 800, 600, 800 ms and so on.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

}
