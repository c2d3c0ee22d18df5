/*
 * Shows a doctor's booking slots on the Step3_DoctorProfile screen as badges and lets the user
 * pick one. Each UniversalList item carries its slot label in Name, plus a Status and an
 * is_selected flag that the adapter writes on tap; binding colors the badge from those two fields.
 * Picking a slot whose Status is "A" clears every other flag, marks this one, redraws all rows and
 * passes the slot's ServiceID, DoctorVisitID and Name to allowBooking. Any other Status shows an
 * info popup instead.
 */
package com.norvebex.littlecabrider.doctors.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.doctors.Step3_DoctorProfile;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterTimings extends RecyclerView.Adapter<AdapterTimings.ContactViewHolder> {
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    int color_white=0;
    int color_normal=0;
    int color_selected=0;
    int color_grey=0;
    int color_grey_light=0;
    Step3_DoctorProfile starboy;

    public AdapterTimings(Step3_DoctorProfile starboy, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = starboy;
        this.starboy = starboy;

        // Colors are resolved once here; starboy is the Context and must be non-null.
        color_white=ctx.getResources().getColor(R.color.white);
        color_normal=ctx.getResources().getColor(R.color.transp);
        color_selected=ctx.getResources().getColor(R.color.colorPrimary);
        color_grey=ctx.getResources().getColor(R.color.textGreyDarker);
        color_grey_light=ctx.getResources().getColor(R.color.backgroundGrey);
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        final UniversalList item = dataList.get(position);


        holder.txtTitle.setText(WordUtils.capitalizeFully(item.Name));

        // A selected slot gets the primary background with white text. Other slots use grey text,
        // on white when Status is "A" and on light grey otherwise. Status must be non-null, since
        // equals is called on it.
        if (item.is_selected) {

            holder.cardViewBadge.setCardBackgroundColor(color_selected);
            holder.txtTitle.setTextColor(color_white);

        } else {
            holder.txtTitle.setTextColor(color_grey);
            holder.cardViewBadge.setCardBackgroundColor((item.Status.equals("A"))?color_white:color_grey_light);

        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.Status.equals("A")) {

                    //collapse all items first before proceeding with the selection
                    for (int i = 0; i < getItemCount(); i++) {
                        UniversalList item2 = dataList.get(i);

                        item2.is_selected = false;
                    }


                    // Only one slot stays selected: every flag was cleared above, so redrawing all
                    // rows removes the old highlight and shows the new one before allowBooking
                    // runs.
                    item.is_selected = true;
                    notifyDataSetChanged();

                    starboy.allowBooking(item.ServiceID,  item.DoctorVisitID, item.Name);

                }else{
                    AppUtils2.showPopMenuTitleMessage(starboy, "", "Info", "This booking slot is not available",null);
                }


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
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Animates a row only when it appears further down than any row before it.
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
     * Replaces the list with a new empty one, leaving the caller's list and its selection flags as
     * they were.
     */
    public void clear() {
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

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
