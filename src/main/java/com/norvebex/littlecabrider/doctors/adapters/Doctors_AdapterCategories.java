/*
 * Shows clinic or category names as badges for one of two screens, chosen by which constructor
 * argument is non-null. With Step2_Doctors, a tap opens that item's summary and no highlight is
 * drawn. With Step1_Categories, the tapped item becomes the single selected one through its
 * is_selected flag. When categories are not yet displayed, that tap also loads hospitals or
 * services, depending on the item's ClinicName. Colors and the Context are fixed in the
 * constructor, and rows are inflated from item_product_category.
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
import com.norvebex.littlecabrider.doctors.Step2_Doctors;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class Doctors_AdapterCategories
        extends RecyclerView.Adapter<Doctors_AdapterCategories.ContactViewHolder> {

    Step1_Categories starboy_categories;
    Step2_Doctors starboy;
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int totalCartPrice = 0;

    public Doctors_AdapterCategories(Step1_Categories starboy_categories,Step2_Doctors starboy, List<UniversalList> dataList) {
        this.dataList = dataList;

        this.starboy = starboy;
        this.starboy_categories = starboy_categories;
        // The two checks are separate, so when both screens are given, starboy_categories becomes
        // the Context. At least one must be non-null, or getResources below is called on a null
        // ctx.
        if (starboy != null) {
            this.ctx = starboy;
        }if (starboy_categories != null) {
            this.ctx = starboy_categories;
        }
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * The duration steps through 400, 600 and 800 ms and resets at 800, which is over 750; calls
     * after that alternate between 600 and 800.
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

        // The badge shows ClinicName with each word capitalized, so "DENTAL clinics" becomes
        // "Dental Clinics".
        holder.txtTitle.setText(WordUtils.capitalizeFully(item.ClinicName));

        // Highlighting applies only with the categories screen; with Step2_Doctors, the row keeps
        // the layout's colors.
        if (starboy_categories != null) {
            holder.cardViewBadge.setCardBackgroundColor((item.is_selected)?color_selected:color_white);
            holder.txtTitle.setTextColor((item.is_selected)?color_white:color_grey);
        }


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // starboy is checked first, so when both screens are given, a tap opens the
                // summary rather than changing the selection.
                if (starboy != null) {
                    starboy.showSummary(item);
                }else if (starboy_categories != null) {

                    // While categories are displayed, the tap only moves the highlight to this
                    // item.
                    if (starboy_categories.categoriesDisplayed) {
                        for (int i = 0; i < getItemCount(); i++) {
                            UniversalList item2 = dataList.get(i);

                            item2.is_selected = false;
                        }

                        item.is_selected = true;
                        notifyDataSetChanged();
                    }else {
                        //collapse all items first before proceeding with the selection
                        for (int i = 0; i < getItemCount(); i++) {
                            UniversalList item2 = dataList.get(i);

                            item2.is_selected = false;
                        }

                        // The flags are updated before the screen is called, so the shared list
                        // already marks only this item while that call runs.
                        item.is_selected = true;
                        AppUtils2.log("category_selected", ":ClinicName:" + item.ClinicName);

                        // The name is trimmed and compared ignoring case, so " Hospitals " goes to
                        // getHospitals and any other name goes to listServices.
                        if (item.ClinicName.trim().equalsIgnoreCase("hospitals")) {starboy_categories.getHospitals();
                        }else {
                            starboy_categories.listServices();
                        }
                        notifyDataSetChanged();
                    }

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
     * Highest position animated so far; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;

    /**
     * A row animates in only the first time a position past the highest so far is bound.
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
     * Looks up the badge views once per inflated row, so each bind reuses them.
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
