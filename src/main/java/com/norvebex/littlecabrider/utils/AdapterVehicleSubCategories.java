/*
 * Lists the subcategories of a vehicle option as cards showing title, price, description and icon.
 * Which card is selected is worked out on each bind from the HSStarboyNew screen's
 * selectedDriveMeSubcategory, not held in the adapter. The result is written onto each item's
 * is_selected and drives the check icon and border. Tapping a card reports its position, title and
 * RegistrationTitle back to the screen. Each bind also scales the card in, taking longer for rows
 * further down.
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

public class AdapterVehicleSubCategories extends RecyclerView.Adapter<AdapterVehicleSubCategories.ContactViewHolder> {
    /**
     * CONST_FADE_DURATION is the 400 ms base to which FADE_DURATION is reset on each bind.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    private List<ItemsVehicleSubCategories> contactList;
    private Context ctx;
    private HSStarboyNew hs_starboy;
    String currency;

    /**
     * Each call stretches the next duration by a third using integer division: 400, 533, 710, 946,
     * 1261 and so on. onBindViewHolder sets it from the row's position: 400 grown once per row
     * before it for positions up to 4, and 400 above 4.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        FADE_DURATION +=FADE_DURATION/3;
    }

    /**
     * contactList must be non-null, because its size is logged here. It is kept by reference.
     */
    public AdapterVehicleSubCategories(HSStarboyNew hs_starboy, List<ItemsVehicleSubCategories> contactList, String currency, Context context) {
        this.contactList = contactList;
        this.ctx = context;
        this.currency = currency;
        this.hs_starboy = hs_starboy;
        AppUtils2.log("setuphorizontalList11", contactList.size()+"");
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(final AdapterVehicleSubCategories.ContactViewHolder holder, final int position) {

        final ItemsVehicleSubCategories candidate = contactList.get(position);
        holder.txtTitle.setText(candidate.RegistrationTitle);
        holder.txtPrice.setText(candidate.Amount);
        holder.txtDescription.setText(candidate.desc);
        // Any exception from Glide, for example when the context's activity has already been
        // destroyed, is caught and printed so that the rest of the row still binds. A failed load
        // shows the new_basic_not_selected image.
        try {
            Glide.with(ctx)
                    .load(candidate.icon)
                    .error(R.mipmap.new_basic_not_selected)
                    .into(holder.imgVehicleType);
        }catch (java.lang.Exception e){
            e.printStackTrace();
        }
        // "/M" is stripped from the screen's selection before a case-insensitive comparison, so
        // "Sedan/M" matches a RegistrationTitle of "sedan". selectedDriveMeSubcategory must be
        // non-null.
        candidate.is_selected = hs_starboy.selectedDriveMeSubcategory.replace("/M","").equalsIgnoreCase(candidate.RegistrationTitle);
        holder.imgSelected.setImageResource(candidate.is_selected?R.mipmap.new_promo_check:R.drawable.icon_circl);
        holder.cdvMain.setBackgroundResource(candidate.is_selected?R.drawable.border_stroke_primary:R.drawable.border_stroke_plain);

        // Every bind starts again at 400 ms and grows by a third per row before it, up to the fifth,
        // so rows do not keep slowing down however often or in whatever order they are rebound.
        FADE_DURATION = CONST_FADE_DURATION;
        if (position<=4){
            for (int i=0;i<position;i++) FADE_DURATION +=FADE_DURATION/3;
        }
        holder.cdvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed to the screen is the one captured when this card was bound.
                hs_starboy.reclDriveMeSubCategoriesClicked(position,candidate.title,candidate.RegistrationTitle);
            }

        });

        setScaleAnimation(holder.cdvMain);
    }

    @Override
    public AdapterVehicleSubCategories.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the item_parcel_subcategory layout, which must contain every view the
        // holder looks up.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_parcel_subcategory, parent, false);
        return new AdapterVehicleSubCategories.ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtDescription,txtPrice;
        private ImageView imgVehicleType,imgSelected;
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
