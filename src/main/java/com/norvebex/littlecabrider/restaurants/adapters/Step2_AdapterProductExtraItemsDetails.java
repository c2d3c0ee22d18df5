/*
 * Lists the extra items attached to a product, each with title, description, quantity and a price
 * prefixed by the owner's currency, and lets the user step each quantity up or down. Every change
 * is mirrored into the matching row of adapterProductList.dataList_Cart, found by extra_item_id,
 * after which the cart adapter recalculates its price and both adapters refresh. Increases are
 * capped by the item's MaximumItemsPerOrder, counted across all cart rows sharing its unique_id.
 * Decreasing to zero removes the entry from both this list and the cart.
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
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class Step2_AdapterProductExtraItemsDetails extends RecyclerView.Adapter<Step2_AdapterProductExtraItemsDetails.ContactViewHolder> {

    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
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
    private List<UniversalList> dataList;
    private Context ctx;
    int totalCartPrice = 0;

    AppPreferences prefs;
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
    private int lastPosition = -1;
    Step2_ProductList starboy;
    Step2_AdapterProductList adapterProductList;

    public Step2_AdapterProductExtraItemsDetails(Step2_ProductList starboy,
                                                 List<UniversalList> contactList,
                                                 Step2_AdapterProductList adapterProductList) {
        this.dataList = contactList;
        // starboy is assigned to ctx, so Step2_ProductList is itself a Context and supplies the
        // colours, the row inflation and the AppPreferences below.
        this.ctx = starboy;
        this.starboy = starboy;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);
        prefs = new AppPreferences(starboy);
        // Must be non-null: both click handlers read its dataList_Cart and call recalculatePrice
        // and notifyDataSetChanged on it.
        this.adapterProductList = adapterProductList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i) {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);

        AppUtils2.log("extras:list:"+i,"unique_id"+ci.unique_id+":title:"+ci.title+":quantity:"+ci.quantity);
        contactViewHolder.txtTitle.setText(ci.title);
        contactViewHolder.txtDesc.setText(ci.desc);
        contactViewHolder.txtQuantity.setText(""+ci.quantity);
        // The shown price is the owner's currency followed by ci.price passed through
        // Double.valueOf and formatBeautifulNumberDouble.
        contactViewHolder.txtPrice.setText(""+starboy.currency+AppUtils2.formatBeautifulNumberDouble(Double.valueOf(ci.price)));
        // Row taps do nothing; only the plus and minus icons change quantities.
        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        contactViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position ends as the index of the last cart row whose extra_item_id equals ci's,
                // since later matches overwrite it, and stays 0 when none match.
                int position = 0;

                // totalCart sums the quantity of each cart row with ci's unique_id.
                int totalCart = 0;
                for(int ip=0;ip<adapterProductList.dataList_Cart.size();ip++){
                    UniversalList uk = adapterProductList.dataList_Cart.get(ip);
                    if(ci.unique_id.equals(uk.unique_id)){
                        totalCart = totalCart+uk.quantity;
                    }
                    AppUtils2.log(":imgadd:"+ip,
                            ":ci-extras_id:"+ci.extra_item_id+
                                    ":ci_counter-extras_id:"+uk.extra_item_id+
                                    ":ci-unique_id:"+ci.unique_id+
                                    ":ci_counter-unique_id:"+uk.unique_id+
                                    ":title:"+uk.title+
                                    ":quantity:"+uk.quantity);
                    if(ci.extra_item_id.equals(uk.extra_item_id)){
                        position = ip;
                    }
                }
                // The cap is checked before incrementing: with MaximumItemsPerOrder 3 and cart
                // rows for this unique_id holding 2 and 1, totalCart is 3 and the pop-up shows
                // instead; with a total of 2 the tap goes through. The int cast only trims the
                // number shown in the message.
                if(totalCart>=ci.MaximumItemsPerOrder){
                    String mss = "You can only order a maximum of "+(int)ci.MaximumItemsPerOrder
                            +" items for the <b>"+ci.title+"</b>";
                    AppUtils2.showPopMenuTitleMessage(starboy, ci.logo,
                            "Maximum Order Quantity ("+(int)ci.MaximumItemsPerOrder+")",
                            mss,
                            null);
                }else{
                    AppUtils2.log("addthisone-before", ":title:"+adapterProductList.dataList_Cart.get(position).title+":quantity:"+adapterProductList.dataList_Cart.get(position).quantity);
                    // The extra's own quantity is raised first, then copied onto the cart row so
                    // both lists agree before the price is recomputed.
                    ci.quantity = ci.quantity+1;
                    contactViewHolder.txtQuantity.setText(""+ci.quantity);
                    adapterProductList.dataList_Cart.get(position).quantity = ci.quantity;
                    AppUtils2.log("addthisone-after", ":title:"+adapterProductList.dataList_Cart.get(position).title);
                    // recalculatePrice runs before the refreshes so the cart adapter redraws with
                    // the new total; this adapter is refreshed too so the row text is rebound from
                    // ci.
                    adapterProductList.recalculatePrice();
                    adapterProductList.notifyDataSetChanged();
                    Step2_AdapterProductExtraItemsDetails.this.notifyDataSetChanged();
                }

            }
        });

        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finds the cart row the same way as the plus handler: the last row with an equal
                // extra_item_id, or index 0 if none match.
                int position = 0;
                for(int ip=0;ip<adapterProductList.dataList_Cart.size();ip++){
                    AppUtils2.log(":imgadd:"+ip,
                            ":unique_id:"+adapterProductList.dataList_Cart.get(ip).unique_id+
                                    ":title:"+adapterProductList.dataList_Cart.get(ip).title+
                                    ":quantity:"+adapterProductList.dataList_Cart.get(ip).quantity);

                    UniversalList uk = adapterProductList.dataList_Cart.get(ip);
                    if(ci.extra_item_id.equals(uk.extra_item_id)){
                        position = ip;
                    }
                }

                // Quantity never drops below 0; a tap at 0 skips the decrement but still reaches
                // the zero check below.
                if(ci.quantity>0){
                    AppUtils2.log("extras:remove:"+position, ci.quantity+"");
                    ci.quantity = ci.quantity-1;
                    contactViewHolder.txtQuantity.setText(""+ci.quantity);
                    adapterProductList.dataList_Cart.get(position).quantity = ci.quantity;
                    AppUtils2.log("extras:remove:"+position, ci.quantity+"");
                }
                // At zero the extra is removed from this list at its bound index i and from the
                // cart at position, so both lists shrink together on the last decrement.
                if(ci.quantity == 0){
                    if(dataList!=null){
                        dataList.remove(i);
                    }
                    if(adapterProductList!=null && adapterProductList.dataList_Cart!=null){
                        adapterProductList.dataList_Cart.remove(position);
                    }
                    Step2_AdapterProductExtraItemsDetails.this.notifyDataSetChanged();
                }

                // Price and both lists are refreshed on every minus tap, whether or not anything
                // was removed.
                adapterProductList.recalculatePrice();
                adapterProductList.notifyDataSetChanged();
                Step2_AdapterProductExtraItemsDetails.this.notifyDataSetChanged();

            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_extras, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    private void setScaleAnimation(View view) {
        // Scales the view from nothing to full size about its centre; each call adds 200 ms to the
        // next duration and resets past 750 ms, so durations run 400, 600, 800, 600, 800.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    private void setAnimation(View viewToAnimate,int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx,
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            // Recording the position means each position animates only the first time the list
            // reaches it, so rows rebound by the refreshes above stay still.
            lastPosition = position;
        }
    }
}
