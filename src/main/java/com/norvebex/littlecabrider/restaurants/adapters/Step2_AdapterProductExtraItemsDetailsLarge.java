/*
 * Lists the extra items attached to a product, each with title, description, price and a quantity
 * that plus and minus buttons change. The quantity is kept in step with a cart list owned by the
 * product list adapter. Each tap first scans adapterProductList.dataList_Cart for the cart row
 * whose extra_item_id matches the tapped extra. It then writes the new quantity into both this
 * adapter's row and that cart row. After a change the product list adapter recalculates its price
 * and both adapters redraw their whole lists, while the plus button is capped by
 * MaximumItemsPerOrder summed over cart rows sharing the extra's unique_id.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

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
import com.norvebex.littlecabrider.restaurants.Step2_ProductList_Large;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class Step2_AdapterProductExtraItemsDetailsLarge extends RecyclerView.Adapter<Step2_AdapterProductExtraItemsDetailsLarge.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400; //in milliseconds
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;

    ArrayList<RadioGroup> arr_radio_listGroup = new ArrayList<>();
    ArrayList<RadioGroup> arr_chkbx_listGroup = new ArrayList<>();

    public ArrayList<RadioButton> arr_RadioButtons = new ArrayList<>();
    public ArrayList<CheckBox> arr_checkboxes = new ArrayList<>();

    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;

    /**
     * The hosting screen, kept as its concrete type so the adapter can read its currency and pass
     * it to the popup helper; the same object is also stored as ctx.
     */
    Step2_ProductList_Large starboy;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle;
        private TextView txtDesc;
        private TextView txtPrice;
        private TextView txtQuantity;
        private ImageView imgAdd;
        private ImageView imgMinus;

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


    /**
     * Highest position animated so far; setAnimation only animates rows whose position is above
     * it.
     */
    private int lastPosition = -1;
    private List<UniversalList> dataList;
    private Context ctx;

    AppPreferences prefs;

    /**
     * The adapter that owns dataList_Cart; its cart rows are edited in place here, and it is asked
     * to recalculatePrice and redraw after each change.
     */
    Step2_AdapterProductList_Large adapterProductList;

    /**
     * The screen is passed in as both Context and host, and the colours are resolved once here;
     * dataList is kept by reference, so removals made in the minus handler change the caller's
     * list too.
     */
    public Step2_AdapterProductExtraItemsDetailsLarge(Step2_ProductList_Large ctx, List<UniversalList> dataList, Step2_AdapterProductList_Large adapterProductList) {
        this.dataList = dataList;
        this.ctx = ctx;
        starboy = ctx;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);

        prefs = new AppPreferences(ctx);

        this.adapterProductList = adapterProductList;
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        // Worked example: calls run for 400, 600 and 800 ms; after the 800 ms call the value is
        // above 750, so it resets to 400 and then gains 200, and from then on durations alternate
        // between 600 and 800.
        if (FADE_DURATION > 600 + 150) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {

        // The click listeners below capture this row object, so each tap changes the same
        // UniversalList instance that dataList holds.
        final UniversalList item = dataList.get(position);

        AppUtils2.log("myadapters", "" + item.title);

        AppUtils2.log("extras:list:" + position,"unique_id"+ item.unique_id +":title:" + item.title + ":quantity:" + item.quantity);

        contactViewHolder.txtTitle.setText(item.title);
        contactViewHolder.txtDesc.setText(item.desc);
        contactViewHolder.txtQuantity.setText("" + item.quantity);
        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(item.price)));

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        contactViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // counter_unique_id sums the quantity of each cart row with the same unique_id.
                int counter_unique_id = 0;
                // Index of the cart row to update; a later match overwrites an earlier one, so the
                // last matching row is used, and with no match the index stays 0.
                int counter_Extras_items = 0;

                for (int i = 0; i < adapterProductList.dataList_Cart.size(); i++) {

                    UniversalList item_Cart = adapterProductList.dataList_Cart.get(i);


                    if (item.unique_id.equals(item_Cart.unique_id)) {
                        counter_unique_id = counter_unique_id + item_Cart.quantity; //lets get the number of orders that match these items extras
                    }

                    AppUtils2.log(":imgadd:" + i,
                            ":ci-extras_id:" + item.extra_item_id +
                                    ":ci_counter-extras_id:" + item_Cart.extra_item_id +
                                    ":ci-unique_id:" + item.unique_id +
                                    ":ci_counter-unique_id:" + item_Cart.unique_id +
                                    ":title:" + item_Cart.title +
                                    ":quantity:" + item_Cart.quantity);
                    if (item.extra_item_id.equals(item_Cart.extra_item_id)) {
                        counter_Extras_items = i;
                    }

                }

                // Example: with MaximumItemsPerOrder 3 and cart rows of this unique_id holding
                // quantities 1 and 2, the sum 3 is not below the limit, so the popup is shown and
                // no quantity changes.
                if (counter_unique_id >= item.MaximumItemsPerOrder) {

                    String messageTxt = "You can only order a maximum of " + ((int) item.MaximumItemsPerOrder) + " items for the <b>" + item.title + "</b>";
                    AppUtils2.showPopMenuTitleMessage(starboy, item.logo, "Maximum Order Quantity (" + ((int) item.MaximumItemsPerOrder) + ")", messageTxt, null);

                } else {

                    // The cart row at counter_Extras_items is read before anything changes, so
                    // dataList_Cart must not be empty here or get() throws
                    // IndexOutOfBoundsException.
                    AppUtils2.log("addthisone-before", ":title:" + adapterProductList.dataList_Cart.get(counter_Extras_items).title + ":quantity:" + adapterProductList.dataList_Cart.get(counter_Extras_items).quantity);
                    item.quantity++;
                    contactViewHolder.txtQuantity.setText("" + item.quantity);
                    // The cart row takes the extra's new quantity instead of being incremented on
                    // its own, so both values are equal after each tap.
                    adapterProductList.dataList_Cart.get(counter_Extras_items).quantity = item.quantity;
                    AppUtils2.log("addthisone-after", ":title:" + adapterProductList.dataList_Cart.get(counter_Extras_items).title);
                    // recalculatePrice runs only after the cart row has been updated, so it sees
                    // the new quantity.
                    adapterProductList.recalculatePrice();
                    adapterProductList.notifyDataSetChanged();

                    notifyDataSetChanged();
                }


            }
        });

        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same lookup as in the plus handler: the last cart row whose extra_item_id
                // matches, or index 0 if none does.
                int counter_ord_extras_items = 0;

                for (int i = 0; i < adapterProductList.dataList_Cart.size(); i++) {

                    AppUtils2.log(":imgadd:" + i,
                            ":unique_id:" + adapterProductList.dataList_Cart.get(i).unique_id +
                                    ":title:" + adapterProductList.dataList_Cart.get(i).title +
                                    ":quantity:" + adapterProductList.dataList_Cart.get(i).quantity);

                    UniversalList item_Cart = adapterProductList.dataList_Cart.get(i);
                    if (item.extra_item_id.equals(item_Cart.extra_item_id)) {
                        counter_ord_extras_items = i;
                    }

                }


                // The quantity never drops below zero, and each decrement is copied into the
                // matched cart row.
                if (item.quantity > 0) {
                    AppUtils2.log("extras:remove:" + counter_ord_extras_items, "" + item.quantity);
                    item.quantity--;
                    contactViewHolder.txtQuantity.setText("" + item.quantity);
                    adapterProductList.dataList_Cart.get(counter_ord_extras_items).quantity = item.quantity;


                    AppUtils2.log("extras:remove:" + counter_ord_extras_items, "" + item.quantity);
                }

                // This is also true when the quantity was already 0 before the tap; the extra then
                // leaves both lists, this row by the position captured at bind time and the cart
                // row by its matched index.
                if (item.quantity == 0) {

                    if (dataList != null) {
                        dataList.remove(position);
                    }
                    if (adapterProductList != null && adapterProductList.dataList_Cart != null) {
                        adapterProductList.dataList_Cart.remove(counter_ord_extras_items);
                    }

                    notifyDataSetChanged();
                }

                // These calls run on every minus tap, including the one that removed the row.
                adapterProductList.recalculatePrice();
                adapterProductList.notifyDataSetChanged();

                notifyDataSetChanged();


            }
        });

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row is inflated from item_extras against the parent without attaching it, as
        // RecyclerView requires.
        View columnIndicator = LayoutInflater.from(ctx).inflate(R.layout.item_extras, viewGroup, false);
        return new ContactViewHolder(columnIndicator);
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Inside this branch position is always greater than lastPosition, so up_from_bottom
            // is the animation loaded, and rows scrolled back to are not animated again.
            Animation animationSlide = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animationSlide);
            lastPosition = position;
        }
    }

}
