/*
 * Binds a list of paybill categories to rows, each showing a title above a nested three-column
 * grid of merchants. For every row, onBindViewHolder scans the shared child list for entries whose
 * SubCategory equals that row's title. It copies each match into a new CnstsPaybillChild and hands
 * the resulting list to a newly built AdapterPaybillsChild. The Paybills activity passed to the
 * constructor serves as the grid's context and is also given to each child adapter. Tapping a row
 * does nothing, because its click listener is empty.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.Paybills;
import com.norvebex.littlecabrider.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterPaybillsParent extends RecyclerView.Adapter<AdapterPaybillsParent.ContactViewHolder> {
    /**
     * FADE_DURATION is the duration of the next scale animation. CONST_FADE_DURATION is both its
     * reset value and, halved, the step added after each use.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    private List<CnstsPaybillParent> contactList;
    private Context ctx;
    private int selectedColor = 0,deselectedColor = 0;
    private List<CnstsPaybillChild> resultActivatedPaymentsChild;
    int paddingSelected = 6,paddingNormal = 0;
    String currency;
    Paybills starboy;

    /**
     * Scales the view up from zero to full size around its centre. Successive calls run for 400,
     * 600 and 800 ms, then alternate between 600 and 800. This is because a value above 750 drops
     * back to 400 before the 200 ms step is added again.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION>750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION +=CONST_FADE_DURATION/2;
    }

    /**
     * contactList must be non-null, because its size is read here for logging. Both lists are kept
     * by reference, so changes the caller makes later show up on the next bind.
     */
    public AdapterPaybillsParent(Paybills starboy, List<CnstsPaybillParent> contactList, List<CnstsPaybillChild> resultActivatedPaymentsChild, String currency, Context context) {
        this.contactList = contactList;
        this.ctx = context;
        this.starboy = starboy;
        this.currency = currency;
        this.resultActivatedPaymentsChild = resultActivatedPaymentsChild;
        AppUtils2.log("setuphorizontalList11", contactList.size() + "");
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(final AdapterPaybillsParent.ContactViewHolder holder, final int position) {

        final CnstsPaybillParent candidate = contactList.get(position);
        holder.txtTitle.setText(candidate.title);
        holder.llPaybill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        AppUtils2.log("myadapters-setup", "22");
        holder.reclChild.setHasFixedSize(true);
        holder.reclChild.setLayoutManager(new GridLayoutManager(starboy, 3));
        List<CnstsPaybillChild> resultActivatedPaymentsChild_temp1 = new ArrayList<>();
        // The match is exact and case-sensitive, and equals is called on each child's SubCategory,
        // so that field must be non-null on every child. For example, a row titled "Water"
        // collects only children whose SubCategory is exactly "Water".
        for (int counter = 0; counter < resultActivatedPaymentsChild.size(); counter++) {
            if (resultActivatedPaymentsChild.get(counter).SubCategory.equals(candidate.title)) {
                // Each match is copied field by field into a new object, so each row's grid gets
                // its own list instance. Fields that hold references, such as DynamicFields, still
                // point to the same objects as the source.
                CnstsPaybillChild resultActivatedPaymentsChild_item = new CnstsPaybillChild();
                resultActivatedPaymentsChild_item.Name = resultActivatedPaymentsChild.get(counter).Name;
                resultActivatedPaymentsChild_item.MerchantID = resultActivatedPaymentsChild.get(counter).MerchantID;
                resultActivatedPaymentsChild_item.Logo = resultActivatedPaymentsChild.get(counter).Logo;
                resultActivatedPaymentsChild_item.SubCategory = resultActivatedPaymentsChild.get(counter).SubCategory;
                resultActivatedPaymentsChild_item.ValidateAccount = resultActivatedPaymentsChild.get(counter).ValidateAccount;
                resultActivatedPaymentsChild_item.SubCategory = resultActivatedPaymentsChild.get(counter).SubCategory;
                resultActivatedPaymentsChild_item.MinimumAmount = resultActivatedPaymentsChild.get(counter).MinimumAmount;
                resultActivatedPaymentsChild_item.MerchantMessage = resultActivatedPaymentsChild.get(counter).MerchantMessage;
                resultActivatedPaymentsChild_item.Balance = resultActivatedPaymentsChild.get(counter).Balance;
                resultActivatedPaymentsChild_item.MaximumAmount = resultActivatedPaymentsChild.get(counter).MaximumAmount;
                resultActivatedPaymentsChild_item.DynamicFields = resultActivatedPaymentsChild.get(counter).DynamicFields;
                resultActivatedPaymentsChild_temp1.add(resultActivatedPaymentsChild_item);
            }

        }
        // A fresh child adapter is built on every bind. It takes its currency from AppPreferences
        // rather than from this adapter's currency field.
        AdapterPaybillsChild adapterPaymentsSubCategoriesChild = new AdapterPaybillsChild(starboy,candidate.title, resultActivatedPaymentsChild_temp1, new AppPreferences(ctx).getUserCurrency(), starboy);
        holder.reclChild.setAdapter(adapterPaymentsSubCategoriesChild);
        // Clearing the nested grid's recycled pool stops it from reusing item views that were held
        // by the adapter of the category previously bound to this row.
        holder.reclChild.getRecycledViewPool().clear();
        adapterPaymentsSubCategoriesChild.notifyDataSetChanged();
    }

    @Override
    public AdapterPaybillsParent.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_panel layout, which must contain reclPanelItems, llItem and
        // txtTitle.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_panel, parent, false);
        return new AdapterPaybillsParent.ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private RecyclerView reclChild;
        private LinearLayout llPaybill;

        private ContactViewHolder(View v) {
            super(v);
            reclChild = v.findViewById(R.id.reclPanelItems);
            llPaybill = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
        }
    }

    /**
     * The "00.00" pattern pads to at least two integer digits and exactly two decimals, so "5"
     * becomes "05.00" and "1234.5" becomes "1234.50". Text that is not numeric makes
     * Double.valueOf throw.
     */
    private String formatAmount(String amount) {
        DecimalFormat df = new DecimalFormat("00.00");
        return df.format(Double.valueOf(amount));
    }

    private int lastPosition = -1;

    /**
     * Only a position above every earlier animated one slides in, and that position then becomes
     * the new mark. For example, binding positions 0, 1, 2 and then 1 again animates only the
     * first three.
     */
    private void setAnimation(View view, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }
}
