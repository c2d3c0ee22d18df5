/*
 * Shows selectable airtime countries or providers for AirtimeActivity, depending on isCountryList,
 * using whatever row layout the caller passes in. Tapping a country switches the activity to it
 * and feeds in that country's provider list; tapping a provider reports the choice. Both paths
 * then mark only the tapped item as selected and rebind every row. Binding uses is_selected to
 * pick a bold or regular font and to decide how the logo is drawn. reset lets the activity
 * preselect an item by its id and copies that item's id and title back.
 */
package com.norvebex.littlecabrider.adapters.airtime;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class AdapterAirtimeProviders extends RecyclerView.Adapter<AdapterAirtimeProviders.ContactViewHolder> {

    private int lastPosition = -1;
    private Context ctx;

    private static final CharacterStyle BOLD = new StyleSpan(Typeface.BOLD);

    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    /**
     * Set to false when either font asset fails to load; the row typeface is then left as the
     * layout defines it.
     */
    boolean fonts_found = true;
    Typeface font_bold, font_normal;

    public AdapterAirtimeProviders(
            AirtimeActivity context,
            List<UniversalList> contactList,
            boolean isCountryList,
            int layout
    ) {
        // The list is kept by reference, so is_selected changes made here also show in the
        // caller's list.
        this.dataList = contactList;
        this.ctx = context;
        this.layout = layout;

        this.starboy = context;
        this.isCountryList = isCountryList;

        color_white = context.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);

        // Both fonts load in one try block. If the second fails, the first may already be set, but
        // fonts_found still turns false.
        try {
            font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/montserrat_bold.ttf");
            font_normal = Typeface.createFromAsset(context.getAssets(), "fonts/montserrat_regular.ttf");
        } catch (Exception e) {
            fonts_found = false;
        }

        AppUtils2.log("Step1_AdapterRecent-size", "" + contactList.size());
    }

    private int FADE_DURATION = 400;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private LinearLayout llItem;
        private TextView txtBadge;

        CardView cardViewBadge;
        private ImageView imgIcon;

        private ContactViewHolder(View v) {
            super(v);

            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtBadge = v.findViewById(R.id.txtBadge);

            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }

    AirtimeActivity starboy;
    int layout;
    private List<UniversalList> dataList;
    boolean isCountryList;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        UniversalList ci = dataList.get(i);

        AppUtils2.log("myadapters", "" + ci.title);

        contactViewHolder.txtTitle.setText(ci.title);

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {

                                                                if (isCountryList) {
                                                                    starboy.country = ci.unique_id;

                                                                    // Country items must carry a numeric logo. It is
                                                                    // parsed as a drawable resource id, and a
                                                                    // non-numeric value throws NumberFormatException.
                                                                    Integer resourceInt = Integer.parseInt(ci.logo);
                                                                    starboy.imgProvidersCountry.setImageResource(resourceInt);
                                                                    starboy.materialCountries.setText(ci.title);
                                                                    starboy.txtProvider.setText(ci.title+" Airtime Providers");
                                                                    starboy.processAirtimeProviders(ci.AirtimeProviders);

                                                                    starboy.removeCountryBottomSheet();
                                                                } else {
                                                                    starboy.selectedProvider(ci.unique_id, ci.title);
                                                                }

                                                                // Single selection: every item is cleared before the
                                                                // tapped one is set. notifyDataSetChanged then
                                                                // rebinds all rows so fonts and logo styling follow
                                                                // the new choice.
                                                                for (int index = 0; index < getItemCount(); index++) {
                                                                    dataList.get(index).is_selected = false;
                                                                }

                                                                ci.is_selected = true;
                                                                notifyDataSetChanged();
                                                          }
                                                      }
        );

                
        if (fonts_found)
            contactViewHolder.txtTitle.setTypeface(ci.is_selected ? font_bold : font_normal);

        // A null or empty logo leaves imgIcon untouched, so a recycled row keeps whatever image it
        // showed before.
        if (ci.logo != null && !ci.logo.isEmpty()) {

            if (ci.is_selected) {
                // Selected rows start with 2-unit padding. The numeric branch below overrides it
                // with 5, so only Glide-loaded logos keep the 2.
                contactViewHolder.imgIcon.setPadding(
                        AppUtils2.getPixels(starboy, 2),
                        AppUtils2.getPixels(starboy, 2),
                        AppUtils2.getPixels(starboy, 2),
                        AppUtils2.getPixels(starboy, 2)
                );
                // A positive numeric string is treated as a drawable resource id; anything else
                // goes to Glide.
                if (AppUtils2.stringIsNumber_OnlyPositives(ci.logo)) {

                    contactViewHolder.imgIcon.setPadding(
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5)
                    );
                    Integer resourceInt = Integer.parseInt(ci.logo);

                    contactViewHolder.imgIcon.setImageResource(resourceInt);
                    // Background id 0 removes any circle left on a recycled view.
                    contactViewHolder.imgIcon.setBackgroundResource(0);

                    AppUtils2.log("resourceint", "" + resourceInt);
                } else {

                    // A selected non-numeric logo gets the circle background behind a
                    // circle-cropped image.
                    contactViewHolder.imgIcon.setBackgroundDrawable(starboy.getResources().getDrawable(R.drawable.circle));
                    Glide
                            .with(ctx)
                            .load(ci.logo)
                            .apply(new RequestOptions().circleCrop())
                            .into(contactViewHolder.imgIcon);
                }
            } else {
                // Unselected rows drop padding and background first, undoing what an earlier
                // selected binding left on this view.
                contactViewHolder.imgIcon.setPadding(0, 0, 0, 0);
                contactViewHolder.imgIcon.setBackgroundDrawable(null);

                if (AppUtils2.stringIsNumber_OnlyPositives(ci.logo)) {

                    contactViewHolder.imgIcon.setPadding(
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5),
                            AppUtils2.getPixels(starboy, 5)
                    );
                    Integer resourceInt = Integer.parseInt(ci.logo);

                    contactViewHolder.imgIcon.setImageResource(resourceInt);

                    AppUtils2.log("resourceint", "" + resourceInt);
                } else {

                    // An unselected non-numeric logo loads without cropping or background.
                    Glide
                            .with(ctx)
                            .load(ci.logo)
                            .into(contactViewHolder.imgIcon);
                }
            }
        }

        setAnimation(contactViewHolder.llItem, i);
    }

    /**
     * Marks every item whose unique_id equals MerchantID, ignoring case, and deselects the rest.
     * Each match also writes its id and title to the activity, so with duplicate ids the last
     * match wins. With no match, those activity fields keep their old values. A null MerchantID
     * throws.
     */
    public void reset(String MerchantID) {
        for (int i = 0; i < getItemCount(); i++) {

            dataList.get(i).is_selected = MerchantID.equalsIgnoreCase(dataList.get(i).unique_id);

            if (MerchantID.equalsIgnoreCase(dataList.get(i).unique_id)) {
                starboy.SelectedMerchantID = dataList.get(i).unique_id;
                starboy.SelectedMerchantName = dataList.get(i).title;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Inflates the caller's layout, which must hold the ids looked up in ContactViewHolder,
        // since llItem, txtTitle and imgIcon are used on every bind.
        View itemView = LayoutInflater.from(ctx).inflate(layout, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {
            // Only positions past the highest one animated so far slide in. It is always
            // up_from_bottom, because the check already holds here.
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
