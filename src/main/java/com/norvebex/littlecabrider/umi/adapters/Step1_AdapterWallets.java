/*
 * Shows UniversalList entries as simple two-line rows of title and description. Rows use the same
 * entry animation as the other adapters, which plays once for each new furthest position.
 * deselectMerchants lets the host mark which entry matches a given id and then redraw every row.
 */
package com.norvebex.littlecabrider.umi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class Step1_AdapterWallets extends RecyclerView.Adapter<Step1_AdapterWallets.ContactViewHolder> {
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    /**
     * Read from resources in the constructor, so ctx must be non-null when the adapter is built.
     */
    int color_white = 0,color_normal = 0,color_selected = 0,color_grey = 0;
    /**
     * Highest position animated so far. The start value of -1 lets position 0 animate on its first
     * bind.
     */
    private int lastPosition = -1;
    String currency;
    Step1_Umi starboy;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout predictedRow;
        private TextView txtTitle, txtSubtitle;

        private ContactViewHolder(View v) {
            super(v);
            predictedRow = v.findViewById(R.id.predictedRow);
            txtTitle = v.findViewById(R.id.title);
            txtSubtitle = v.findViewById(R.id.subtitle);
        }
    }

    public Step1_AdapterWallets(Step1_Umi starboy,List<UniversalList> dataList,String currency,Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
        AppUtils2.log("Step1_AdapterRecent-size",dataList.size()+"");

    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        contactViewHolder.txtTitle.setText(ci.title);
        // Concatenating with an empty string turns a null desc into the text "null" rather than
        // passing null to setText.
        contactViewHolder.txtSubtitle.setText(""+ci.desc);

        setAnimation(contactViewHolder.predictedRow, i);

    }

    /**
     * Sets is_selected to true only for entries whose unique_id equals restaurantId and to false
     * for all others, then redraws. With ids A, B and C and restaurantId B, only B ends up
     * selected. A null id leaves every flag and the display unchanged.
     */
    public void deselectMerchants(String restaurantId) {
        if (restaurantId != null) {

            for (int i=0; i<getItemCount(); i++) {
                dataList.get(i).is_selected = restaurantId.equals(dataList.get(i).unique_id);
            }
            notifyDataSetChanged();
        }

    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_wallets_list, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Positions at or below lastPosition are not animated again, so rows revealed while scrolling
     * back up appear without animation.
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
