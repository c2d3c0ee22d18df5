/*
 * Shows a list of UniversalList entries as selectable badges for one of two hosts, a CovidTest or
 * a Step4_CovidVisitDetails, and the constructor uses whichever is non-null as its Context. With a
 * CovidTest host, tapping a row clears is_selected on every entry, marks the tapped one, passes
 * its position to setPatientDetails and rebinds all rows so only that badge shows the selected
 * colors. With only a Step4_CovidVisitDetails host, tapping a row opens the entry's DocumentURL in
 * a viewing activity when that URL is not empty. Each row plays a scale-up animation the first
 * time a position higher than any bound before it is shown.
 */
package com.norvebex.littlecabrider.covid_test.classes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.covid_test.activities.CovidTest;
import com.norvebex.littlecabrider.covid_test.activities.Step4_CovidVisitDetails;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;

import java.util.List;

public class AdapterPatients extends RecyclerView.Adapter<AdapterPatients.ContactViewHolder> {
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private List<UniversalList> dataList;
    private Context ctx;

    /**
     * These colors are resolved once in the constructor, so binding rows does no resource lookups.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;
    int totalCartPrice = 0;
    CovidTest starboy;
    Step4_CovidVisitDetails starboy_covid_details;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconMain;
        private LinearLayout llItem;
        private TextView txtTitle;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            iconMain = v.findViewById(R.id.iconMain);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }

    /**
     * When both hosts are given, the CovidTest one supplies the Context. When both are null, ctx
     * stays null and the first getResources call below throws a NullPointerException.
     */
    public AdapterPatients(CovidTest starboy, Step4_CovidVisitDetails starboy_covid_details, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.starboy = starboy;
        this.starboy_covid_details = starboy_covid_details;

        if (starboy != null) {
            ctx = starboy;
        } else {
            ctx = starboy_covid_details;
        }

        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final UniversalList ci = dataList.get(position);
        AppUtils2.log("adp-cat-title", "" + ci.title);
        AppUtils2.log("adp-cat-cat", "" + ci.categories);

        holder.txtTitle.setText(ci.title);
        // Both colors are set on every bind because holders are recycled. Without that, a row
        // reused from a selected entry would keep the primary badge color. Selected rows get a
        // primary badge with white text, and all other rows get a white badge with grey text.
        holder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        holder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);
        // An icon of 0 means there is no drawable, so the image is removed from the layout with
        // GONE rather than showing whatever image a recycled holder had before.
        if (ci.icon != 0) {
            holder.iconMain.setImageResource(ci.icon);
            holder.iconMain.setVisibility(View.VISIBLE);
        } else {
            holder.iconMain.setVisibility(View.GONE);
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starboy != null) {
                    // Clearing every entry first keeps at most one entry selected at a time.
                    for (int index = 0; index < getItemCount(); index++) {
                        dataList.get(index).is_selected = false;
                    }
                    ci.is_selected = true;
                    // The position is captured when the row is bound. notifyDataSetChanged rebinds
                    // every row, so each listener gets the current position again.
                    starboy.setPatientDetails(position);
                    notifyDataSetChanged();
                } else if (starboy_covid_details != null) {
                    // Rows without a document URL ignore taps in this host, so no VIEW intent is
                    // built with an empty Uri.
                    if (!AppUtils2.nullCheck(ci.DocumentURL, "").isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ci.DocumentURL));
                        starboy_covid_details.startActivity(intent);
                    }
                }
            }
        });

        setAnimation(holder.cardViewBadge, position);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(ctx).inflate(R.layout.item_product_category, parent, false);
        return new ContactViewHolder(base);
    }

    private int lastPosition = -1;

    /**
     * lastPosition only ever grows. For example, binding positions 0, 1 and 2 animates each one,
     * but binding 1 again while scrolling back up, or after notifyDataSetChanged, does not
     * animate.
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
