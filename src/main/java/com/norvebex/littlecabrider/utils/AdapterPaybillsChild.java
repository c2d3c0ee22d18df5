/*
 * Shows the merchants of one paybill subcategory. Items whose SubCategory equals the adapter's
 * title are made visible with their name and a Glide-loaded logo, and every other item is set to
 * GONE but still counts toward getItemCount. Tapping a visible merchant starts PaybillPayAmount
 * and passes the item's merchant, limit, message, dynamic-field and balance values as intent
 * extras. Filtering happens at bind time, so RecyclerView receives the whole list.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.PaybillPayAmount;
import com.norvebex.littlecabrider.Paybills;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterPaybillsChild extends RecyclerView.Adapter<AdapterPaybillsChild.ContactViewHolder> {

    /**
     * Holds every merchant regardless of subcategory; must be non-null, since the constructor logs
     * its size.
     */
    private List<CnstsPaybillChild> contactList;
    /**
     * startActivity from this context needs an Activity, because a non-Activity context throws
     * unless FLAG_ACTIVITY_NEW_TASK is set.
     */
    private Context ctx;
    Paybills starboy=null;
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400;
    /**
     * title selects the SubCategory to show and must be non-null, because onBindViewHolder calls
     * equals on it.
     */
    String currency="", title="";
    private int selectedColor = 0;
    private int deselectedColor = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;

    /**
     * Incremented on every bind of a matching item, so it counts binds rather than distinct
     * merchants; a row bound again after scrolling adds one more.
     */
    int size=0;

    public AdapterPaybillsChild(Paybills starboy, String title, List<CnstsPaybillChild> contactList, String currency, Context ctx) {
        this.contactList = contactList;
        this.ctx = ctx;
        this.starboy=starboy;
        this.currency = currency;
        this.title=title;
        AppUtils2.log("setuphorizontalList11",""+contactList.size());
    }

    private void setScaleAnimation(View view) {

        ScaleAnimation anim = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION>750){FADE_DURATION=CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION/2);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder,final  int position) {
        final CnstsPaybillChild ci = contactList.get(position);

        AppUtils2.log("thisistheitem",title+""+ci.SubCategory);
        AppUtils2.log("thisistheitem",title+"-"+ci.SubCategory);
        // Exact, case-sensitive match; an item with a null SubCategory never matches, so its row
        // stays hidden.
        if(title.equals(ci.SubCategory)){
            size++;
            holder.llPaybill.setVisibility(View.VISIBLE);

            holder.txtTitle.setText(ci.Name);

            Glide.with(ctx).load(ci.Logo).into(holder.imgIcon);

            // The listener is set only on matching rows; a hidden row may keep a recycled holder's
            // old listener, but it cannot be tapped while it is GONE.
            holder.llPaybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.log("dynamicFields", ":onclick:" + ci.Name + ":DynamicFields:" + ci.DynamicFields);
                    Intent intent = new Intent(ctx, PaybillPayAmount.class);
                    intent.putExtra("Name", ci.Name);
                    intent.putExtra("MerchantID", ci.MerchantID);
                    intent.putExtra("Logo", ci.Logo);
                    intent.putExtra("MerchantIconURL", ci.Logo);
                    intent.putExtra("SubCategory", ci.SubCategory);
                    intent.putExtra("ValidateAccount", ci.ValidateAccount);
                    intent.putExtra("MinimumAmount", ci.MinimumAmount);
                    intent.putExtra("MaximumAmount", ci.MaximumAmount);
                    intent.putExtra("MerchantMessage", ci.MerchantMessage);
                    intent.putExtra("DynamicFields", ci.DynamicFields);
                    intent.putExtra("Balance", ci.Balance);
                    ctx.startActivity(intent);
                }
            });

        }else{
            holder.llPaybill.setVisibility(View.GONE);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_universal_rectangle, parent, false);
        return new ContactViewHolder(itemView);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIcon;
        private LinearLayout  llPaybill;

        private TextView txtTitle;

        private ContactViewHolder(View itemView) {
            super(itemView);

            // The view with id llItem is the container that is hidden for non-matching items and
            // receives taps.
            llPaybill=itemView.findViewById(R.id.llItem);
            imgIcon = itemView.findViewById(R.id.imgIcon);

            txtTitle=itemView.findViewById(R.id.txtTitle);                 }
    }

    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount));
    }

    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // Animate only views that were not displayed before
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
