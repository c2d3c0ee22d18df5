/*
 * Shows a list of extra items, each with title, description, quantity and price, and lets the user
 * raise or lower each quantity with plus and minus buttons. Every quantity change is copied into
 * the same index of the product adapter's dataList_withExtraSeparate, so that list and this
 * adapter's dataList must stay index-aligned. When a quantity falls to zero the row is removed
 * from both lists and both adapters are refreshed. Rows slide in the first time each position is
 * bound.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step2_Movies;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class Step2_AdapterProductExtraItemsDetails extends RecyclerView.Adapter<Step2_AdapterProductExtraItemsDetails.ContactViewHolder> {

    private List<UniversalList> dataList;
    private Context ctx;
    Step2_Movies starboy;
    AppPreferences prefs;
    UniversalMovieListAdapter adapterProductList;

    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;

    ArrayList<RadioGroup> arr_radio_listGroup = new ArrayList<RadioGroup>();
    ArrayList<RadioGroup> arr_chkbx_listGroup = new ArrayList<RadioGroup>();

    public ArrayList<RadioButton> arr_RadioButtons = new ArrayList<RadioButton>();
    public ArrayList<CheckBox> arr_checkboxes = new ArrayList<CheckBox>();

    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;

    /**
     * The screen is passed in as Step2_Movies so it serves both as the Context for resources and
     * layouts and as the source of the currency prefix shown with each price; the four colours are
     * resolved once here.
     */
    public Step2_AdapterProductExtraItemsDetails(Step2_Movies ctx, List<UniversalList> dataList, UniversalMovieListAdapter adapterProductList) {
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = ctx;

        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);

        prefs = new AppPreferences(ctx);
        this.adapterProductList = adapterProductList;
    }

    /**
     * FADE_DURATION is the length in milliseconds of the next scale animation and grows between
     * calls; CONST_FADE_DURATION is the value it resets to, and half of it is the step.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    //scale-in animation
    private void setScaleAnimation(View view) {
        // Each call scales the view from nothing to full size around its centre, then advances the
        // duration: calls use 400, 600, 800, then 800 exceeds 750 so it resets to 400 and adds
        // 200, and later calls alternate 600 and 800.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION>750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION/2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //this method is binding the data on the list
    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {
        final UniversalList item = dataList.get(position);

        AppUtils2.log("myadapters", "" + item.title);

        contactViewHolder.txtTitle.setText(item.title);
        contactViewHolder.txtDesc.setText(item.desc);

        contactViewHolder.txtQuantity.setText("" + item.quantity);
        // The price text is the screen's currency prefix followed by the price converted with
        // Double.valueOf and formatted by AppUtils2.
        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));


        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        contactViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item object is the entry held in dataList, so incrementing it changes the
                // list directly; the entry at the same position in the product adapter's list is
                // then set to match and that adapter redrawn.
                item.quantity = item.quantity + 1;
                contactViewHolder.txtQuantity.setText("" + item.quantity);

                adapterProductList.dataList_withExtraSeparate.get(position).quantity = item.quantity;

                adapterProductList.notifyDataSetChanged();
            }
        });

        //decrease quantity, removing the item once it reaches zero
        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guard keeps the quantity from going below zero; an item already at zero
                // skips the decrement and goes straight to removal below.
                if (item.quantity > 0) {
                    item.quantity = item.quantity - 1;
                    contactViewHolder.txtQuantity.setText("" + item.quantity);

                    adapterProductList.dataList_withExtraSeparate.get(position).quantity = item.quantity;
                }
                // At zero the row is dropped from this list and from the product adapter's list at
                // the same index, keeping both aligned; notifyDataSetChanged rebinds every row, so
                // the remaining click handlers are recreated with their shifted positions.
                if (item.quantity == 0) {
                    dataList.remove(position);
                    adapterProductList.dataList_withExtraSeparate.remove(position);
                    notifyDataSetChanged();
                }

                adapterProductList.notifyDataSetChanged();
            }
        });

        setAnimation(contactViewHolder.llItem, position);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_extras, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    //holds the views of one list item
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle,txtDesc,txtPrice,txtQuantity;
        private ImageView imgAdd,imgMinus;

        private ContactViewHolder(View v) {
            super(v);

            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDesc = v.findViewById(R.id.txtDesc);
            txtPrice = v.findViewById(R.id.txtPrice);
            txtQuantity = v.findViewById(R.id.txtQuantity);
            imgAdd = v.findViewById(R.id.imgAdd);
            imgMinus = v.findViewById(R.id.imgMinus);
        }
    }





    private int lastPosition = -1;
    /**
     * Animates a row only when its position is higher than any bound before, so rows scrolled back
     * into view stay still; inside this branch the condition is always true, so up_from_bottom is
     * the animation loaded, and lastPosition is never lowered, even after a removal.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ? R.anim.up_from_bottom
                            : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
