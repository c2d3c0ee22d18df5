/*
 * Lists nearby merchants from UniversalList items as cards where only one can be selected, and
 * tells PaybillPayAmount which merchant was tapped. The constructor resolves the card and text
 * colors once. Each bind colors a card from the item's is_selected flag. A tap clears every flag,
 * sets the tapped one and rebinds all rows. Rows slide in only the first time their position is
 * reached, tracked by lastPosition.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.text.Html;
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

import com.norvebex.littlecabrider.PaybillPayAmount;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class Paybills_AdapterNearbyMerchants extends RecyclerView.Adapter<Paybills_AdapterNearbyMerchants.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private List<UniversalList> dataList;
    private Context ctx;
    PaybillPayAmount starboy;
    String currency;

    /**
     * Resolved once in the constructor so binding does not look up resources for every row; they
     * stay 0 until then.
     */
    int color_white = 0, color_normal = 0,
            color_selected = 0, color_grey = 0;

    public Paybills_AdapterNearbyMerchants(PaybillPayAmount starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;

        //set colors
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);

        AppUtils2.log("Step1_AdapterRecent-size", "" + dataList.size());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int i) {
        final UniversalList ci = dataList.get(i);

        AppUtils2.log("myadapters", "" + ci.title);

        holder.txtTitle.setText(Html.fromHtml(ci.title));
        holder.imgPlaceType.setVisibility(View.GONE);

        // A selected merchant gets the primary color with white text; the others get a white card
        // with dark grey text.
        holder.cardViewBadge.setCardBackgroundColor((ci.is_selected) ? color_selected : color_white);

        holder.txtTitle.setTextColor((ci.is_selected) ? color_white : color_grey);

        holder.predictedRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped merchant's custom fields and unique_id go to the host before the
                // selection flags change.
                starboy.setAccountDetails(ci.CustomFields);
                starboy.selectMerchant(ci.unique_id, "");

                // Every flag is cleared before the tapped one is set, and notifyDataSetChanged
                // rebinds every row, so the previous card loses its highlight and only one stays
                // selected.
                for (int i = 0; i < getItemCount(); i++) {
                    dataList.get(i).is_selected = false;
                }
                ci.is_selected = true;
                notifyDataSetChanged();
            }
        });

        setAnimation(holder.predictedRow, i);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored Context rather than the parent's.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_recent_card, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Animates a row only when its position is beyond lastPosition. After positions 0 to 5 have
     * been bound, scrolling back to 3 does not animate, while reaching 6 does and moves
     * lastPosition to 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Here you apply the animation when the view is bound
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtSubtitle;
        private ImageView imgPlaceType;
        private LinearLayout predictedRow;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            predictedRow = v.findViewById(R.id.predictedRow);

            imgPlaceType = v.findViewById(R.id.imgPlaceType);

            txtTitle = v.findViewById(R.id.title);
            txtSubtitle = v.findViewById(R.id.subtitle);

            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }

}
