/*
 * Displays selectable cards for recent send-money entries, each card showing only a title. Tapping
 * a card passes the item's desc, price, unique_id and title to each SendToBank screen that was
 * supplied. It then marks that item as the only selected one and redraws every card, so the
 * colours follow the is_selected flag stored on the items.
 */
package com.norvebex.littlecabrider.adapters;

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
import com.norvebex.littlecabrider.SendToBank;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class AdapterSendMoneyRecentTransactions extends RecyclerView.Adapter<AdapterSendMoneyRecentTransactions.ContactViewHolder> {

    private int FADE_DURATION = 400;
    //THIS LAST POSTION ADD A BOTTOM ANIMATION
    private int lastPosition = -1;
    /**
     * Either reference may be null because the click handler checks each one. When both are set,
     * both receive the details.
     */
    SendToBank starboyToBank;
    SendToBank starboySendMoney;
    String currency;
    private List<UniversalList> dataList;
    private Context ctx;


    /**
     * Colours are resolved once here instead of on every bind. The list is kept as given, so
     * is_selected changes are written into the caller's items.
     */
    public AdapterSendMoneyRecentTransactions(SendToBank starboySendMoney, SendToBank starboyToBank, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboyToBank = starboyToBank;
        this.starboySendMoney = starboySendMoney;
        this.currency = currency;

        color_white =  ctx.getResources().getColor(R.color.white);
        color_normal =  ctx.getResources().getColor(R.color.transp);
        color_selected =  ctx.getResources().getColor(R.color.colorPrimary);
        color_grey =  ctx.getResources().getColor(R.color.textGreyDarker);
        AppUtils2.log("Step1_AdapterRecent-size", dataList.size()+"");

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Filled in the constructor. White and colorPrimary swap between card and title for the
     * selected state, and textGreyDarker colours unselected titles.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {

        final UniversalList ci = dataList.get(position);
        AppUtils2.log("myadapters", ci.title + "");

        holder.txtTitle.setText(ci.title);
        // The place-type icon is hidden on every bind, so this layout shows no image here.
        holder.imgPlaceType.setVisibility(View.GONE);
        // Colours depend only on ci.is_selected, so after notifyDataSetChanged every visible card
        // shows the new selection. A selected card gets a colorPrimary background with white text;
        // the others get a white background with grey text.
        holder.cardViewBadge.setCardBackgroundColor((ci.is_selected) ? color_selected : color_white);
        holder.txtTitle.setTextColor((ci.is_selected) ? color_white :  color_grey);


        holder.predictedRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second argument is always empty, and price is turned into text by string
                // concatenation.
                if (starboyToBank!=null)
                starboyToBank.setAirtimeDetails(ci.desc,"", ci.price+"", ci.unique_id, ci.title);
                if (starboySendMoney!=null)
                starboySendMoney.setAirtimeDetails(ci.desc,"", ci.price+"", ci.unique_id, ci.title);

                // Clears every item before marking the tapped one, so after a tap exactly one item
                // is selected. ci was captured at bind time and is the same object held in
                // dataList, so setting its flag updates the list.
                for (int i = 0; i < getItemCount(); i++) {
                        dataList.get(i).is_selected = false;
                }
                ci.is_selected = true;
                notifyDataSetChanged();
            }
        });


        //LOAD ANIMATION
        setAnimation(holder.predictedRow, position);

    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v =
                LayoutInflater.from(ctx)
                        .inflate(R.layout.item_places_card, viewGroup, false);
        return new ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout predictedRow;
        private ImageView imgPlaceType;
        private TextView txtTitle;
        private TextView txtSubtitle;
        private CardView cardViewBadge;

        private ContactViewHolder(View itemView) {
            super(itemView);
            predictedRow = itemView.findViewById(R.id.predictedRow);
            imgPlaceType = itemView.findViewById(R.id.imgPlaceType);
            txtTitle = itemView.findViewById(R.id.title);
            txtSubtitle = itemView.findViewById(R.id.subtitle);
            cardViewBadge = itemView.findViewById(R.id.cardViewBadge);

        }
    }


    //THIS FUNCTION ANIMATE THE ROW
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Animates only positions past the furthest one animated so far, then records that
            // position. Example: the first binds of 0, 1 and 2 animate, and rebinding 0 after
            // scrolling back does not.
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}
