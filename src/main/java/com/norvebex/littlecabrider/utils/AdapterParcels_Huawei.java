/*
 * Binds parcel subcategory items into cards that show title, amount, description and a bundled
 * icon, with a check and border drawn for is_selected. A tap only forwards the bind-time position,
 * title and RegistrationTitle to the host's reclParcelSubCategoriesClicked; selection flags are
 * not changed here. Each bind runs a scale-in animation whose duration carries over and grows from
 * one bind to the next.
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

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;

import java.util.List;

public class AdapterParcels_Huawei extends RecyclerView.Adapter<AdapterParcels_Huawei.ContactViewHolder> {

    /**
     * Must be non-null, since the constructor already reads its size.
     */
    private List<AdapterPayments> contactList;
    private Context ctx;
    private HSStarboyNew hs_starboy;
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400;

    String currency = "";

    public AdapterParcels_Huawei(HSStarboyNew hs_starboy, List<AdapterPayments> contactList, String currency, Context ctx) {
        this.contactList = contactList;
        this.ctx = ctx;
        this.currency = currency;
        this.hs_starboy = hs_starboy;

        AppUtils2.log("setuphorizontalList11",""+contactList.size());
    }

    private void setScaleAnimation(View view) {

        ScaleAnimation anim = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        FADE_DURATION = FADE_DURATION + (FADE_DURATION / 3);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder,final  int position) {
        final AdapterPayments ci = contactList.get(position);

        holder.txtTitle.setText(ci.RegistrationTitle);
        holder.txtPrice.setText(ci.Amount);
        holder.txtDescription.setText(ci.desc);

        // The icon always comes from a bundled resource; no remote logo is loaded.
        holder.imgVehicleType.setImageResource(ci.icon);
        holder.imgSelected.setImageResource(ci.is_selected?R.mipmap.new_promo_check:R.drawable.icon_circl);
        holder.cdvMain.setBackgroundResource(ci.is_selected?R.drawable.border_stroke_primary:R.drawable.border_stroke_plain);

        // The duration is not reset for positions 0 to 4, so five such binds in a row animate over
        // 400, 533, 710, 946 and 1261 ms; binding any position above 4 drops it back to 400 first.
        if (position>4){FADE_DURATION=CONST_FADE_DURATION;}

        holder.cdvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hs_starboy must be non-null by the time a card is tapped; position is the value
                // captured when this holder was bound.
                hs_starboy.reclParcelSubCategoriesClicked(position,ci.title, ci.RegistrationTitle, true);
            }
        });

        setScaleAnimation(holder.cdvMain);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_parcel_subcategory, parent, false);
        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgVehicleType, imgSelected;
        private CardView cdvMain;

        private TextView txtTitle, txtPrice, txtDescription;

        private ContactViewHolder(View itemView) {
            super(itemView);
            imgVehicleType= itemView.findViewById(R.id.imgVehicleType);
            imgSelected=itemView.findViewById(R.id.imgSelected);
            cdvMain=itemView.findViewById(R.id.cdvMain);

            txtTitle=itemView.findViewById(R.id.txtTitle);
            txtPrice=itemView.findViewById(R.id.txtPrice);
            txtDescription=itemView.findViewById(R.id.txtDescription);
        }
    }

}
