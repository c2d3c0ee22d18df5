/*
 * Shows a list of UniversalList items as cards and lets the user pick one. Binding reads each
 * item's title and is_selected flag to choose the card and text colours. Tapping a row passes the
 * item's desc, price, unique_id and title to the AirtimeActivity through setAirtimeDetails. It
 * then clears the flag on every item, sets it on the tapped one and redraws the whole list.
 * Selection state lives on the list's own item objects, which are shared with whoever passed the
 * list in. Rows slide in only the first time a position higher than any bound before is shown.
 */
package com.norvebex.littlecabrider.adapters.airtime;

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

import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class Step1_AdapterRecent extends RecyclerView.Adapter<Step1_AdapterRecent.ContactViewHolder> {
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    int color_white=0,color_normal=0,color_selected=0,color_grey=0;
    AirtimeActivity starboy ;
    String currency;

    public Step1_AdapterRecent(AirtimeActivity starboy, List<UniversalList> dataList, String currency_ , Context ctx){
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = starboy;
        this.currency = currency_;
        // Colours are resolved once here rather than on each bind; ctx and dataList must be
        // non-null, since both are used before any row exists.
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal  = ctx.getResources().getColor(R.color.transp);
        color_selected =ctx.getResources().getColor(R.color.colorPrimary);
        color_grey=ctx.getResources().getColor(R.color.textGreyDarker);
        AppUtils2.log("Step1_AdapterRecent-size",""+dataList.size());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, final int i) {
        // The click listener captures this item object, so a tap acts on the item bound here
        // without looking the position up again.
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters",""+ci.title);

        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.imgPlaceType.setVisibility(View.GONE);

        // Selected items get a primary-coloured card with white text; all others get a white card
        // with dark grey text.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        contactViewHolder.predictedRow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                starboy.setAirtimeDetails(ci.desc,"",""+ci.price,ci.unique_id,ci.title);

                // Clearing every flag first leaves exactly the tapped item selected, whatever was
                // flagged before.
                for (int a = 0; a < getItemCount(); a++) {
                    dataList.get(a).is_selected = false;
                }
                ci.is_selected = true;
                // A full refresh is needed because the previously selected row, whose position is
                // not tracked, must also lose its highlight; lastPosition is unchanged, so these
                // rebinds do not replay the entry animation.
                notifyDataSetChanged();
            }
        });


        setAnimation(contactViewHolder.predictedRow,i);
    }

    @Override
    public Step1_AdapterRecent.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_places_card, viewGroup, false);

        return new Step1_AdapterRecent.ContactViewHolder(itemView);
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout predictedRow;
        private TextView txtTitle,txtSubtitle;
        private ImageView imgPlaceType;
        private CardView cardViewBadge;

        private ContactViewHolder(View v) {
            super(v);
            predictedRow =  v.findViewById(R.id.predictedRow);
            imgPlaceType = v.findViewById(R.id.imgPlaceType);
            txtTitle = v.findViewById(R.id.title);
            txtSubtitle =  v.findViewById(R.id.subtitle);
            cardViewBadge =  v.findViewById(R.id.cardViewBadge);
        }
    }


    /**
     * Animates a row only when its position exceeds lastPosition: binding 0, 1 and 2 animates
     * each, but scrolling back to 1 does not, because 1 is not above 2.
     */
    private void setAnimation(final View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
