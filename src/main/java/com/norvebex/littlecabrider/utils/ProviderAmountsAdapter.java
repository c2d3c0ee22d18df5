/*
 * Binds a list of ProviderAmounts to RecyclerView rows inflated from item_airtimeamounts. Each
 * bind shows the entry's name and currency, picks the selected or plain circle background from the
 * selected flag, and scales the whole row in. A tap passes the bound position to the activity's
 * reclAmountsClicked; the adapter changes no selection state itself, so the highlight moves only
 * once the shared list's flags are updated and the rows are rebound.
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

import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.List;

public class ProviderAmountsAdapter extends RecyclerView.Adapter<ProviderAmountsAdapter.ProviderViewHolder> {

    /**
     * List reference shared with the activity; selected is read from it on every bind.
     */
    private List<ProviderAmounts> providerList;
    private Context ctx;
    private AirtimeActivity ap;
    private int FADE_DURATION = 600;
    public ProviderAmountsAdapter( AirtimeActivity ap, List<ProviderAmounts> itemList, Context ctx ) {
        this.providerList = itemList;
        this.ctx = ctx;
        this.ap = ap;
    }

    @Override
    public int getItemCount() {
        return providerList.size();
    }

    @Override
    public void onBindViewHolder(final ProviderViewHolder providerViewHolder, final int i) {
        final ProviderAmounts aPI = providerList.get(i);

        AppUtils2.log("airtimepurchase-provideramounts-"+i, aPI.amount+"");

        // Concatenating with "" turns a null name into the literal text "null".
        providerViewHolder.txtTitle.setText(aPI.name+"");
        providerViewHolder.txtSubTitle.setText(aPI.currency);

        // One of the two drawables is always set, so a recycled row never keeps another entry's
        // highlight.
        int resId = aPI.selected ? R.drawable.circle_selected : R.drawable.circle_plain;
        providerViewHolder.llMain.setBackgroundDrawable(ctx.getResources().getDrawable(resId));

        // Every bind scales the row in over the same FADE_DURATION (600 ms).
        setScaleAnimation(providerViewHolder.llMain);

        // The click reports the position i captured at this bind, i.e. the entry's index in the
        // shared list as of the last bind.
        providerViewHolder.llMain.setOnClickListener((i2) -> {
            ap.reclAmountsClicked(i);
        });
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching so RecyclerView decides when the row joins the parent, while
        // the parent's layout params still apply.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_airtimeamounts, viewGroup, false);
        return new ProviderViewHolder(v);
    }

    /**
     * Caches the row's child views once per inflated layout; here the whole llMain row carries the
     * background and animation.
     */
    public static class ProviderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llMain;
        private Txt txtTitle;
        private Txt txtSubTitle;
        private Txt txtInfo;
        private ImageView imgIcon;
        private ProviderViewHolder(View rowView) {
            super(rowView);
            llMain = rowView.findViewById(R.id.llMain);
            imgIcon = rowView.findViewById(R.id.imgIcon);
            txtTitle = rowView.findViewById(R.id.txtTitle);
            txtSubTitle = rowView.findViewById(R.id.txtSubTitle);
            txtInfo = rowView.findViewById(R.id.txtInfo);
        }
    }

    private void setScaleAnimation(View view) {
        // Scales the whole row from 0 to full size around its own centre, so each circle grows out
        // from its middle.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private String formatAmount(String am) {
        // Non-numeric text makes Double.valueOf throw NumberFormatException.
        double amount = Double.valueOf(am);

        // At least two integer digits and exactly two decimals, e.g. "7.5" gives "07.50" and "0"
        // gives "00.00".
        DecimalFormat df = new DecimalFormat("00.00");

        return df.format(amount);
    }

}
