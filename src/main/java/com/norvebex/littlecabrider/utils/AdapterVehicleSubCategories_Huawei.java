/*
 * Binds a list of ItemsVehicleSubCategories into item_parcel_subcategory cards showing title,
 * amount, description and a Glide-loaded icon. The adapter keeps no selection of its own. Each
 * bind recomputes the item's is_selected from hs_starboy.selectedDriveMeSubcategory and draws the
 * check mark and border from it, while a tap only reports the row to hs_starboy. Each bound card
 * plays a scale-in animation whose length depends on its position.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

import java.util.List;

public class AdapterVehicleSubCategories_Huawei extends RecyclerView.Adapter<AdapterVehicleSubCategories_Huawei.ContactViewHolder> {
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private HSStarboyNew hs_starboy;
    private List<ItemsVehicleSubCategories> contactList;
    private Context ctx;
    String currency;

    public AdapterVehicleSubCategories_Huawei(HSStarboyNew hs_starboy, List<ItemsVehicleSubCategories> contactList, String currency, Context ctx){
        this.contactList = contactList;
        this.ctx = ctx;
        this.currency = currency;
        this.hs_starboy = hs_starboy;
        // contactList must already be non-null, since its size is read here and in getItemCount.
        AppUtils2.log("setuphorizontalList11", contactList.size() + "");
    }

    /**
     * Scales the view from nothing to full size about its centre over FADE_DURATION ms, then
     * raises FADE_DURATION by a third using integer division, so 400 becomes 533.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        FADE_DURATION += FADE_DURATION / 3;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder viewHolder, final int position) {

        final ItemsVehicleSubCategories ci = contactList.get(position);
        viewHolder.txtTitle.setText(ci.RegistrationTitle);
        viewHolder.txtPrice.setText(ci.Amount);
        viewHolder.txtDescription.setText(ci.desc);

        try {
            // An exception thrown while starting the load is printed and the bind carries on, so
            // the selection state and click listener below are still set.
            Glide.with(ctx).load(ci.icon).error(R.mipmap.new_basic_not_selected).into(viewHolder.imgVehicleType);
        } catch (Exception e){
            e.printStackTrace();
        }


        // Every "/M" is stripped before a case-insensitive compare, so a stored "Sedan/M" selects
        // the row titled "sedan". The flag is rewritten on every bind, so a reused holder never
        // keeps another row's check mark.
        ci.is_selected = hs_starboy.selectedDriveMeSubcategory.replace("/M","").equalsIgnoreCase(ci.RegistrationTitle);

        viewHolder.imgSelected.setImageResource(ci.is_selected ? R.mipmap.new_promo_check : R.drawable.icon_circl);
        viewHolder.cdvMain.setBackgroundResource(ci.is_selected ? R.drawable.border_stroke_primary : R.drawable.border_stroke_plain);

        // Every bind resets the duration before animating, so rows past the fifth always animate
        // for 400 ms and the first five get 400, 533, 710, 946 and 1261 ms by position, however
        // often or in whatever order they are rebound.
        FADE_DURATION = CONST_FADE_DURATION;
        if (position <= 4){
            for (int i = 0; i < position; i++) FADE_DURATION += FADE_DURATION / 3;
        }

        viewHolder.cdvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection changes here; the highlight moves only when a later bind reads a
                // new selectedDriveMeSubcategory.
                hs_starboy.reclDriveMeSubCategoriesClicked(position, ci.title, ci.RegistrationTitle);

            }
        });


        setScaleAnimation(viewHolder.cdvMain);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent still
        // supplies its layout params.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_parcel_subcategory, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgVehicleType, imgSelected;
        private TextView txtTitle, txtPrice, txtDescription;
        private CardView cdvMain;
        private ContactViewHolder(View v) {
            super(v);
            imgVehicleType = v.findViewById(R.id.imgVehicleType);
            imgSelected = v.findViewById(R.id.imgSelected);
            cdvMain = v.findViewById(R.id.cdvMain);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtPrice = v.findViewById(R.id.txtPrice);
            txtDescription = v.findViewById(R.id.txtDescription);
        }
    }
}
