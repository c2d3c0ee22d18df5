/*
 * Lists nearby merchants as cards showing each merchant's title, with the place-type icon hidden,
 * and reports taps to the Step1_Umi screen. A tap asks the screen to search that merchant by
 * unique_id, then marks it as the only selected item and rebinds every row. The selected card is
 * painted in the primary colour with white text. deselectMerchants lets the screen set the
 * selection from a merchant id. Cards slide in only the first time a position beyond every earlier
 * one is bound.
 */
package com.norvebex.littlecabrider.umi.adapters;

import android.content.Context;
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
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class Step1_AdapterNearbyMerchants extends RecyclerView.Adapter<Step1_AdapterNearbyMerchants.ContactViewHolder> {

    private List<UniversalList> dataList;
    Step1_Umi starboy;
    String currency;
    private Context ctx;
    private int FADE_DURATION = 400;

    /**
     * ctx supplies resources and inflation, while the Step1_Umi screen gets the tap callbacks;
     * dataList must be non-null, since its size is logged here.
     */
    public Step1_AdapterNearbyMerchants(Step1_Umi starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency;

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);

        AppUtils2.log("Step1_AdapterRecent-size", dataList.size() + "");
    }
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);

        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.imgPlaceType.setVisibility(View.GONE);
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        contactViewHolder.predictedRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is called before the selection changes, so during this call the
                // previously tapped item is still flagged as selected.
                starboy.autoSearchMerchant(ci.unique_id);

                // Clears every item before marking the tapped one, so only one card shows as
                // selected after the rebind.
                for (int i = 0; i < Step1_AdapterNearbyMerchants.this.getItemCount(); i++) {
                    dataList.get(i).is_selected = false;
                }
                ci.is_selected = true;

                Step1_AdapterNearbyMerchants.this.notifyDataSetChanged();
            }
        });
        setAnimation(contactViewHolder.predictedRow, i);
    }

    /**
     * Marks each item as selected exactly when its unique_id equals the given id. Several items
     * sharing that id all end up selected, an unknown id clears every selection, and a null id
     * changes nothing and skips the refresh.
     */
    public void deselectMerchants(String EBikeMerchantID) {
        if (EBikeMerchantID !=null) {
            for (int i = 0; i < Step1_AdapterNearbyMerchants.this.getItemCount(); i++) {
                dataList.get(i).is_selected = EBikeMerchantID.equals(dataList.get(i).unique_id);
            }

            Step1_AdapterNearbyMerchants.this.notifyDataSetChanged();
        }
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater lf = LayoutInflater.from(ctx);
        // The item_places_card layout must provide the predictedRow, imgPlaceType, title, subtitle
        // and cardViewBadge ids looked up by the holder.
        View view = lf.inflate(R.layout.item_places_card, viewGroup, false);

        return new ContactViewHolder(view);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout predictedRow;
        private TextView txtTitle;
        private TextView txtSubtitle;
        private CardView cardViewBadge;
        private ImageView imgPlaceType;

        private ContactViewHolder(View v) {
            super(v);
            predictedRow = v.findViewById(R.id.predictedRow);
            imgPlaceType =  v.findViewById(R.id.imgPlaceType);
            txtTitle = v.findViewById(R.id.title);
            txtSubtitle =  v.findViewById(R.id.subtitle);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);
        }
    }

    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Inside this check the condition holds, so up_from_bottom is the animation loaded.
            // Rows scrolled back to, or rebound after notifyDataSetChanged, are not animated
            // again.
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
