/*
 * Shows a list of UniversalList entries as capitalized title cards for the Step1_Categories
 * screen, which is also the Context used to inflate rows and load resources. RecyclerView asks
 * getItemCount for the size. onCreateViewHolder inflates item_product_category rows, whose views
 * ContactViewHolder looks up once, and onBindViewHolder fills in the title and plays an entry
 * animation. The adapter keeps a reference to the caller's list rather than its own copy, so
 * changes the screen makes to that list appear after a notify call.
 */
package com.norvebex.littlecabrider.doctors.adapters;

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
import com.norvebex.littlecabrider.doctors.Step1_Categories;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.ContactViewHolder> {
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    int color_white=0;
    int color_normal=0;
    int color_selected=0;
    int color_grey=0;
    Step1_Categories starboy;
    int totalCartPrice=0;

    public AdapterCategories(Step1_Categories starboy, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = starboy;
        this.starboy = starboy;

        // Colors are resolved once here so binding does not look them up for each row; starboy
        // must be non-null because it is the Context.
        color_white=ctx.getResources().getColor(R.color.white);
        color_normal=ctx.getResources().getColor(R.color.transp);
        color_selected=ctx.getResources().getColor(R.color.colorPrimary);
        color_grey=ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * The duration grows with each call: 400 ms, then 600, then 800. At 800 it exceeds 750, resets
     * to 400 and adds 200, so later calls alternate between 600 and 800.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final UniversalList item = dataList.get(position);
        AppUtils2.log("myadapters", item.Name + "");

        // capitalizeFully lowercases the text and then capitalizes each word, so "GENERAL
        // practice" shows as "General Practice".
        holder.txtTitle.setText(WordUtils.capitalizeFully(item.Name));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setAnimation(holder.llItem, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_product_category, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    /**
     * Plays up_from_bottom only when a row appears further down than any row before it, so
     * scrolling back up or rebinding a row already seen plays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

    }

    /**
     * Finds the row's views once when the row is inflated, so each later bind reuses them.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView txtTitle;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);
        }
    }

}
