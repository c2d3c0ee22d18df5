/*
 * Shows a single-choice list of categories in a layout supplied by the caller. A tap clears the
 * selected flag on every item, marks the tapped item, and posts its title to a MutableLiveData for
 * observers. When highlight_selection is set, the selected card is filled with the primary colour
 * and given white text. Otherwise a check image is shown on the selected row, where the layout has
 * one. Each bind also plays the "blow" animation on the card, with a duration that cycles between
 * values.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.util.ArrayList;
import java.util.List;

public class AdapterStarboyCategories extends RecyclerView.Adapter<AdapterStarboyCategories.ContactViewHolder> {
    /**
     * Duration of the next "blow" animation. Successive binds get 500, 750 and 1000 ms, then
     * alternate between 750 and 1000, because a value above 750 resets to 500 before the 250 ms
     * step is added.
     */
    private int FADE_DURATION = 500, CONST_FADE_DURATION = 500;
    int adapter_layout;
    boolean highlight_selection;
    private List<UniversalList> dataList;
    private Context ctx;
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;

    AppPreferences prefs;
    Boolean enable_actions = false;
    /**
     * setValue is called from the row's click listener, which runs on the main thread as
     * LiveData.setValue requires.
     */
    MutableLiveData<String> liveDataCategory;
    String currency = "";

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }

    public AdapterStarboyCategories(Context context, List<UniversalList> contacts, MutableLiveData<String> liveDataCategory, int adapter_layout,
                                    boolean highlight_selection) {
        this.adapter_layout = adapter_layout;
        this.dataList = contacts;
        this.highlight_selection = highlight_selection;
        this.ctx = context;
        this.liveDataCategory = liveDataCategory;
        prefs = new AppPreferences(context);
        // The currency is read once at construction, with a trailing space so that it can sit in
        // front of an amount.
        currency = prefs.getStarboyUserCurrency() + " ";
        // Colours are resolved once here, so no resource lookup happens per bind.
        this.color_white = context.getResources().getColor(R.color.white);
        this.color_normal = context.getResources().getColor(R.color.transp);
        this.color_selected = context.getResources().getColor(R.color.colorPrimary);
        this.color_grey = context.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Swaps in a new empty list instead of clearing the caller's list, so the caller's data is
     * left as it was.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return (null == dataList ? 0 : dataList.size());
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final UniversalList candidate = dataList.get(position);
        holder.txtTitle.setText(Html.fromHtml(candidate.title));
        if (holder.imgIcon != null) {
            // A logo is loaded only when the logo string is non-empty; otherwise the ImageView is
            // left untouched.
            if (!AppUtils2.nullCheck(candidate.logo, "").isEmpty()) {
                Glide.with(ctx).load(candidate.logo).into(holder.imgIcon);
            }
        }
        // With highlight_selection set, the layout must contain cardViewBadge. Without it,
        // imgSelected is optional and is only toggled when present.
        if (highlight_selection) {
            holder.cardViewBadge.setCardBackgroundColor(candidate.is_selected ? color_selected : color_white);
            holder.txtTitle.setTextColor(candidate.is_selected ? color_white : color_grey);
        } else {
            if (holder.imgSelected != null) {
                holder.imgSelected.setVisibility(candidate.is_selected ? View.VISIBLE : View.GONE);
            }
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows that were selected are rebound, and then every flag is cleared, which
                // keeps at most one item selected. For example, if item 2 is selected and item 5
                // is tapped, only rows 2 and 5 redraw.
                for (int c2 = 0; c2 < getItemCount(); c2++) {
                    if (dataList.get(c2).is_selected) {
                        notifyItemChanged(c2);
                    }
                    dataList.get(c2).is_selected = false;
                }
                candidate.is_selected = true;
                // Observers receive the title before the tapped row redraws in its selected style.
                liveDataCategory.setValue(candidate.title);
                notifyItemChanged(position);
            }

        });
        // The card is animated on every bind, so every layout passed in must contain
        // cardViewBadge.
        setAnimation(holder.cardViewBadge, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The caller's layout must contain llItem, txtTitle and cardViewBadge, while imgIcon and
        // imgSelected are optional.
        View v = LayoutInflater.from(ctx).inflate(adapter_layout, parent, false);
        return new ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private ImageView imgSelected, imgIcon;
        private CardView cardViewBadge;
        private LinearLayout llItem;

        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
            imgSelected = v.findViewById(R.id.imgSelected);
            imgIcon = v.findViewById(R.id.imgIcon);
        }
    }

    private int lastPosition = -1;

    /**
     * Plays the "blow" animation on every bind, whatever the position. It then steps FADE_DURATION
     * through the 500/750/1000 cycle and records the position.
     */
    private void setAnimation(View view, int position) {
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
        lastPosition = position;
    }
}
