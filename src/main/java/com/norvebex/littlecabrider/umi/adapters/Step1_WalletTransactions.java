/*
 * Shows wallet transactions as rows with a relative date, an optional logo, a title, an optional
 * reference and either an incoming or an outgoing amount. Tapping a row passes its reference to
 * AppUtils2.copyText. The host activity Step1_Umi serves as both the Context and the Glide owner.
 * As in the restaurant adapter, the two filters rebuild the shown list from dataList_copy, the
 * full list given to the constructor, and then refresh all rows.
 */
package com.norvebex.littlecabrider.umi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Step1_WalletTransactions extends RecyclerView.Adapter<Step1_WalletTransactions.ContactViewHolder> {
    /**
     * Rows currently shown. The filters assign a new list here.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * The same object as the constructor's list. The filters only read it, so it keeps every
     * entry.
     */
    List<UniversalList> dataList_copy;
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int selectedColor = 0;
    private int deselectedColor = 0;
    String currency = "";
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    Step1_Umi starboy;

    /**
     * Only starboy sets ctx. With a null starboy, ctx stays null, so a non-null starboy is needed
     * for inflating rows, running animations and copying references.
     */
    public Step1_WalletTransactions(Step1_Umi starboy, List<UniversalList> dataList, String currency, Context ctx) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        // The activity itself serves as the context; the context argument is not used
        if (starboy != null) {
            this.ctx = starboy;
        }
        this.starboy = starboy;
        this.currency = currency;
        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Scales the view up from its centre with a duration that cycles across calls: 400, 600, 800,
     * then alternating 600 and 800 ms. Once the duration passes 750, it resets to 400 and then
     * gains 200.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgIcon;
        LinearLayout llMain;
        TextView txtDate, txtDescription, txtAmountIn,txtTitle,txtAmountOut;

        private ContactViewHolder(View v) {
            super(v);
            imgIcon = v.findViewById(R.id.imgIcon);
            llMain = v.findViewById(R.id.llMain);
            txtDate = v.findViewById(R.id.txtDate);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtAmountIn = v.findViewById(R.id.txtAmountIn);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtAmountOut = v.findViewById(R.id.txtAmountOut);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // Holders are reused, so every view below gets its text or visibility set on each bind.
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", ci.title + "");

        // The row date is the result of AppUtils2.dateDiffWallet applied to the entry's time.
        contactViewHolder.txtDate.setText( AppUtils2.dateDiffWallet(ci.time));

        // A null or empty logo skips the image load and clears any image and border left from reuse.
        if (ci.logo != null && ! ci.logo.isEmpty()) {

            Glide.with(starboy)
                    .load(ci.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(contactViewHolder.imgIcon);

            // A border is added only together with a loaded logo, and the else branch sets it back
            // to zero.
            contactViewHolder.imgIcon.setBorderWidth(AppUtils2.getPixels(starboy,2));
            contactViewHolder.imgIcon.setBorderColor(starboy.getResources().getColor(R.color.grey_border));
        } else {
            Glide.with(starboy).clear(contactViewHolder.imgIcon);
            contactViewHolder.imgIcon.setImageDrawable(null);
            contactViewHolder.imgIcon.setBorderWidth(0);
        }

        AppUtils2.log("themagic-2", ci.title + " :desc: " + ci.desc);

        contactViewHolder.txtTitle.setText(ci.title);


        // Hidden first so that a reused row does not keep the reference of its previous entry. It
        // is shown again only for a non-empty unique_id.
        contactViewHolder.txtDescription.setVisibility(View.GONE);
        if (ci.unique_id != null && ci.unique_id.length() > 0) {
            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(ci.unique_id + "");
        }


        // Both amount texts are filled on every bind, and the visibility check below picks which
        // one appears.
        contactViewHolder.txtAmountIn.setText("+ " + AppUtils2.formatBeautifulNumberDouble(ci.price));

        contactViewHolder.txtAmountOut.setText(AppUtils2.formatBeautifulNumberDouble(ci.price_other) + "");

        // A positive price counts as incoming and shows "+ " followed by the formatted price. Zero
        // or a negative price shows price_other in the outgoing text instead. For a price of 250
        // only the "+ " line is visible, and for a price of 0 only the price_other line is.
        if (ci.price > 0) {
            contactViewHolder.txtAmountIn.setVisibility(View.VISIBLE);
            contactViewHolder.txtAmountOut.setVisibility(View.GONE);
        } else {
            contactViewHolder.txtAmountIn.setVisibility(View.GONE);
            contactViewHolder.txtAmountOut.setVisibility(View.VISIBLE);
        }


        // Tapping the row passes the entry's unique_id to AppUtils2.copyText under the "Ref
        // Copied: " label.
        contactViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.copyText(ctx, "Ref Copied: ", ci.unique_id);
            }}
        );

        AppUtils2.log("thisistheclosing-", i + "/" + getItemCount() + "->" + ci.price_special);

        setAnimation(contactViewHolder.llMain, i);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_starboy_transaction, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Pads the parsed amount to at least two integer digits and two decimals, so "7" gives
     * "07.00", using the default locale's separator. Text that is not a number throws
     * NumberFormatException.
     */
    private String formatAmount(String amount) {
        double ammount_d = Double.valueOf(amount);
        DecimalFormat twoDForm = new DecimalFormat("00.00");
        amount = twoDForm.format(ammount_d);

        return amount;
    }

    /**
     * Rows at or below lastPosition are not animated again, and filtering does not reset
     * lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Keeps entries whose lower-cased type contains the lower-cased category. An empty category
     * brings back every entry from dataList_copy. Each entry needs a non-null type.
     */
    public void filterCategory(String category) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());

        // A fresh list leaves dataList_copy untouched.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (category.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            category = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList al : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + al.title);
                if (al.type.toLowerCase().contains(category) || al.type.toLowerCase().contains(category)) {
                    AppUtils2.log("filterCategory", "filter-names:" + al.title);
                    dataList.add(al);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps entries whose lower-cased title or type contains the lower-cased text, so "fee" keeps
     * a title of "Service Fee". An empty text restores all entries.
     */
    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        dataList = new ArrayList<>();

        if (text.isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);
            text = text.toLowerCase();
            for (UniversalList al : dataList_copy) {
                if (al.title.toLowerCase().contains(text) || al.type.toLowerCase().contains(text)) {
                    dataList.add(al);
                }
            }
        }

        notifyDataSetChanged();
    }


}
