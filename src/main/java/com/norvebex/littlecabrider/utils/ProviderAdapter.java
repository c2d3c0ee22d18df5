/*
 * Binds a list of ProviderInfo entries to RecyclerView rows inflated from item_airtimeprovider,
 * one row per list element. Each bind sets the title from the entry's name, scales the icon in,
 * loads the remote image with Glide with the entry's drawable resource as the error fallback, and
 * shows the check mark only for a selected entry. The adapter keeps the caller's list reference
 * rather than a copy, so a selection change shows only after the caller updates the flags and
 * notifies the adapter.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    /**
     * Shared with the caller: its size is the row count and bind positions index straight into it.
     */
    private List<ProviderInfo> providerList;
    private Context ctx;
    private int FADE_DURATION = 600;

    AirtimeActivity ap;
    public ProviderAdapter(AirtimeActivity ap, List<ProviderInfo> itemList, Context ctx ) {
        this.providerList = itemList;
        // ctx is used both to inflate rows and as the Glide request context.
        this.ctx = ctx;
        this.ap = ap;
    }

    @Override
    public int getItemCount() {
        return providerList.size();
    }

    @Override
    public void onBindViewHolder(final ProviderViewHolder providerViewHolder, final int i) {
        // RecyclerView passes a position within 0..getItemCount()-1, so get(i) reads the current
        // entry directly.
        final ProviderInfo aPI = providerList.get(i);
        providerViewHolder.txtTitle.setText(aPI.name);
        // Every bind scales the icon in over the same FADE_DURATION (600 ms).
        setScaleAnimation(providerViewHolder.imgIcon);
        AppUtils2.log("theimages", aPI.strImage + "");

        // strImage must be non-null, since replace on null throws, and intImage should be a valid
        // drawable id because Glide shows it whenever the load fails.
        Glide.with(ctx).load(aPI.strImage.replace("https", "http"))
                .error(aPI.intImage)
                .into(providerViewHolder.imgIcon);
        // Both visibilities are set because recycled holders keep the previous row's state, and
        // setting only VISIBLE would leave stale check marks.
        providerViewHolder.imgSelected.setVisibility(aPI.selected ? View.VISIBLE : View.GONE);


        providerViewHolder.llMain.setOnClickListener((i2) -> {
        });
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still applying
        // the parent's layout params.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_airtimeprovider, viewGroup, false);
        return new ProviderViewHolder(v);
    }

    /**
     * Looks up the row's child views once per inflated layout so binding avoids repeated
     * findViewById calls.
     */
    public static class ProviderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llMain;
        private ImageView imgIcon;
        private ImageView imgSelected;
        private com.norvebex.littlecabrider.utils.Txt txtTitle;
        private Txt txtInfo;

        private ProviderViewHolder(View rowView) {
            super(rowView);
            llMain = rowView.findViewById(R.id.llMain);
            imgSelected = rowView.findViewById(R.id.imgSelected);
            imgIcon = rowView.findViewById(R.id.imgIcon);
            txtTitle = rowView.findViewById(R.id.txtTitle);
            txtInfo = rowView.findViewById(R.id.txtInfo);
        }
    }

    private void setScaleAnimation(View view) {
        // Scales from 0 to full size on both axes around the view's own centre (pivot 0.5 relative
        // to self), so the icon grows outward from its middle.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private String formatAmount(String am) {
        // Double.valueOf throws NumberFormatException on text that is not a number.
        double amount = Double.valueOf(am);

        // The pattern keeps at least two integer digits and exactly two decimals, e.g. "5" gives
        // "05.00" and "123.456" gives "123.46".
        DecimalFormat df = new DecimalFormat("00.00");

        return df.format(amount);
    }

}
