/*
 * Shows a list of menu products, or movie tickets when built for the movie screen, with their
 * prices, discount badges and cart controls, and keeps a cart list it shares with the host
 * activity. Plain products are added to the cart by bumping their own quantity. Products with
 * extras instead post a request for their extra groups, open a dialog listing them and, once every
 * required group has a choice, add a separate cart line that carries the chosen extras and their
 * summed price. Each cart change ends in recalculatePrice, which passes the whole cart to the
 * host's addOrder. Features such as extras, the offline state and percentage promos work only when
 * the restaurant host is present.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_AdapterProductList extends RecyclerView.Adapter<Step2_AdapterProductList.ContactViewHolder> {

    /**
     * Rows currently shown; filterCategory and filterName replace it with a new list, while the
     * sort methods reorder it in place.
     */
    private List<UniversalList> dataList;
    /**
     * Cart lines shared with the host; the constructor replaces this initial empty list with the
     * caller's list, so every add or remove here is what the host's addOrder later receives.
     */
    public List<UniversalList> dataList_Cart = new ArrayList<>();
    /**
     * Full product set that the filters rebuild dataList from.
     */
    public List<UniversalList> dataList_copy;
    private Context ctx;
    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int selectedColor = 0;
    private int deselectedColor = 0;
    int content_padding = 0;
    int recycler_layout = 0;
    String currency = "";
    /**
     * Restaurant host; when null, the extras, offline, promo and cart-line sections of
     * onBindViewHolder are skipped.
     */
    Step2_ProductList starboy;
    Step3_MovieDetails starboy_movie_ticket;
    Activity activity = null;
    int paddingSelected = 6;
    int paddingNormal = 0;
    private int lastPosition = -1;

    /**
     * At most one extras dialog is tracked; showDialogExtraItems cancels the previous one before
     * it builds a new one.
     */
    Dialog dialogExtraItems;

    /**
     * Rebuilt on every bind that shows cart lines for a product, so each row gets its own nested
     * adapter.
     */
    Step2_AdapterProductExtraItemsDetails adapterAddOnDetails;
    /**
     * Stays null from the moment a dialog opens until the server's group list arrives; the Submit
     * handler returns early while it is null.
     */
    Step2_AdapterDialogExtraItems adapterAddOns;

    /**
     * Points into the most recently inflated extras dialog; refreshExtraItemsDialog fills it after
     * the response is parsed.
     */
    RecyclerView reclExtraItems;
    ImageView imgKingIcon;
    TextView txtLocation;


    /**
     * Exactly one of the two hosts is expected; the restaurant host wins when both are given, and
     * it supplies the context, the activity and starboy.
     */
    public Step2_AdapterProductList(Step2_ProductList ctx, Step3_MovieDetails starboy_movie_ticket, List<UniversalList> dataList, List<UniversalList> dataList_cart, int recycler_layout) {
        this.dataList = dataList;
        // Both fields start as the same list object; only a filter call, which assigns a fresh
        // list to dataList, makes them differ.
        this.dataList_copy = dataList;

        this.starboy_movie_ticket = starboy_movie_ticket;

        // If ctx is null but the movie host is set, starboy stays null, which switches off every
        // restaurant-only branch below.
        if (ctx != null) {
            this.ctx = ctx;
            this.activity = ctx;
            this.starboy = ctx;
            this.currency = "";
        } else if (starboy_movie_ticket != null) {
            this.ctx = starboy_movie_ticket;
            this.activity = starboy_movie_ticket;
            this.starboy_movie_ticket = starboy_movie_ticket;
        }

        this.dataList_Cart = dataList_cart;

        // Computed from 12 through AppUtils2.getPixels with whichever context was chosen above.
        content_padding = AppUtils2.getPixels(this.ctx, 12);
        this.recycler_layout = recycler_layout;

        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }


    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    /**
     * Hides the search bar, the crown icon and the subtitle, and sets the product title both as
     * the toolbar text and as the title next to the image. When the product has a logo, it loads
     * the logo with Glide and, once the bitmap is ready, swaps the plain toolbar title for the
     * image title and icon. If the load never completes, the text title stays.
     */
    private void setupKingToolbar(View view, Dialog dialog, UniversalList product) {

        ImageView imgBack = view.findViewById(R.id.imgBack);

        // Closes the dialog passed in, which is the extras dialog here.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        final TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        LinearLayout llToolbarSearch = view.findViewById(R.id.llToolbarSearch);
        llToolbarSearch.setVisibility(View.GONE);


        imgKingIcon = view.findViewById(R.id.imgKingIcon);
        txtLocation = view.findViewById(R.id.txtSubTitle);
        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);

        final TextView txtImageTitle = view.findViewById(R.id.txtImageTitle);

        txtToolbarTitle.setText(product.title);
        txtImageTitle.setText(product.title);

        final ImageView imgIcon = view.findViewById(R.id.imgIcon);

        // AppUtils2.nullCheck turns a null logo into the empty string, so both null and empty skip
        // the image load.
        if (!AppUtils2.nullCheck(product.logo, "").isEmpty()) {
            Glide.with(ctx).asBitmap().load(product.logo).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    txtToolbarTitle.setVisibility(View.GONE);
                    txtImageTitle.setVisibility(View.VISIBLE);
                    imgIcon.setVisibility(View.VISIBLE);
                    imgIcon.setImageBitmap(resource);

                }
            });
        }
    }


    /**
     * Opens the extras dialog for product ci. getExtraMenu calls this on a server response before
     * it parses the groups, so the dialog can be on screen while its list is still empty.
     */
    public void showDialogExtraItems(UniversalList ci) {
        String menu_id = ci.unique_id;

        String title = ci.title;
        String desc = ci.desc;

        // Only one extras dialog is kept; reopening for any product first closes the old one.
        if (dialogExtraItems != null) {
            dialogExtraItems.cancel();
            dialogExtraItems.dismiss();
        }

        dialogExtraItems = new Dialog(ctx);
        // Cleared so that Submit on the new dialog does nothing until refreshExtraItemsDialog
        // builds the group adapter.
        adapterAddOns = null;
        dialogExtraItems.getWindow().setBackgroundDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.transparent)));
        dialogExtraItems.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;

        // Uses the inflater of whichever host activity is present, restaurant first.
        LayoutInflater factory = getCurrentClass().getLayoutInflater();
        View vw = factory.inflate(R.layout.layout_extraitems, null);

        setupKingToolbar(vw, dialogExtraItems, ci);

        TextView txtTitle = vw.findViewById(R.id.txtTitle);
        TextView txtDesc = vw.findViewById(R.id.txtDesc);
        Button btnSubmit = vw.findViewById(R.id.btnSubmit);
        TextView txtClose = vw.findViewById(R.id.txtClose);
        ImageView imgClose = vw.findViewById(R.id.imgClose);

        reclExtraItems = vw.findViewById(R.id.reclExtraItems);

        txtTitle.setText(title);
        txtDesc.setText(desc);
        dialogExtraItems.setContentView(vw);
        // The layout params are copied and then widened to full width and height so the dialog
        // fills the window apart from the inset set below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogExtraItems.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogExtraItems.getWindow().setAttributes(lp);

        // This inset drawable replaces the transparent background set earlier, which leaves 35
        // pixels of transparent margin on every side of the content.
        int insetAmount = 35;
        ColorDrawable insetColor = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(insetColor, insetAmount);
        dialogExtraItems.getWindow().setBackgroundDrawable(insetDrawable);
        dialogExtraItems.show();


        // Submit checks that every required group has at least one checked option and then turns
        // the checked options into a new cart line.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing to check or add until the server's groups have been loaded into the
                // dialog.
                if (adapterAddOns == null) {
                    return;
                }

                List<String> itemGroups = new ArrayList<>();
                List<String> itemGroups_name = new ArrayList<>();
                List<Boolean> itemGroups_bool = new ArrayList<>();
                List<String> itemGroups_extras = new ArrayList<>();


                // Builds three parallel lists, one entry per distinct GroupID tag: the ID, the
                // display name and the required flag all sit at the same index.
                for (int ix = 0; ix < adapterAddOns.arr_radio_listGroup.size(); ix++) {
                    RadioGroup rg = adapterAddOns.arr_radio_listGroup.get(ix);

                    AppUtils2.log("theselected-all-RadioGroup", "GroupID:" + rg.getTag(R.string.GroupID) + ":Required:" + rg.getTag(R.string.GroupRequired));

                    if (!itemGroups.contains(rg.getTag(R.string.GroupID))) {
                        AppUtils2.log("thecategories-notfound", rg.getTag(R.string.GroupID) + "");
                        itemGroups.add("" + rg.getTag(R.string.GroupID));
                        itemGroups_name.add("" + rg.getTag(R.string.GroupName));
                        itemGroups_bool.add((Boolean) rg.getTag(R.string.GroupRequired));
                    }

                }

                // Checkbox groups are held as RadioGroup containers too and carry the same tags,
                // so they join the same de-duplicated group list.
                for (int ix = 0; ix < adapterAddOns.arr_chkbx_listGroup.size(); ix++) {
                    RadioGroup rg = adapterAddOns.arr_chkbx_listGroup.get(ix);

                    AppUtils2.log("theselected-all-checkGroup", "GroupID:" + rg.getTag(R.string.GroupID) + ":Required:" + rg.getTag(R.string.GroupRequired));


                    if (!itemGroups.contains(rg.getTag(R.string.GroupID))) {
                        AppUtils2.log("thecategories-notfound", rg.getTag(R.string.GroupID) + "");
                        itemGroups.add("" + rg.getTag(R.string.GroupID));
                        itemGroups_name.add("" + rg.getTag(R.string.GroupName));
                        itemGroups_bool.add((Boolean) rg.getTag(R.string.GroupRequired));
                    }

                }


                // Records one GroupID per checked radio button or checkbox; duplicates are kept,
                // because the count per group is what the check below uses.
                for (int ix = 0; ix < adapterAddOns.arr_RadioButtons.size(); ix++) {
                    RadioButton rb = adapterAddOns.arr_RadioButtons.get(ix);

                    if (rb.isChecked()) {
                        itemGroups_extras.add("" + rb.getTag(R.string.GroupID));

                        AppUtils2.log("theselected-RadioButton", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));

                    }

                }

                for (int ix = 0; ix < adapterAddOns.arr_checkboxes.size(); ix++) {
                    CheckBox rb = adapterAddOns.arr_checkboxes.get(ix);

                    if (rb.isChecked()) {
                        itemGroups_extras.add("" + rb.getTag(R.string.GroupID));

                        AppUtils2.log("theselected-CheckBox", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));

                    }

                }


                // If several required groups are empty, error_msg ends up naming the last one
                // found.
                boolean success = true;
                int occurrences = 0;
                boolean required = false;

                String error_msg = "";

                // For example, with groups A (required) and B (optional) and one checked option in
                // B, the extras list is [B], so A counts 0 occurrences and the error becomes "A is
                // required"; checking one option in A as well lets Submit pass.
                for (int ix = 0; ix < itemGroups.size(); ix++) {
                    occurrences = Collections.frequency(itemGroups_extras, itemGroups.get(ix));
                    required = itemGroups_bool.get(ix);

                    if (required && occurrences < 1) {
                        success = false;
                        error_msg = itemGroups_name.get(ix) + " is required";
                    }


                    AppUtils2.log("theselected-occurrences", ":GroupIDs:" + itemGroups.get(ix) + ":occurrences:" + occurrences + ":required:" + itemGroups_bool.get(ix) + ":name:" + itemGroups_name.get(ix));

                }


                // The dialog is dismissed only on success; on failure it stays open and a toast
                // shows the message.
                if (success) {

                    dialogExtraItems.dismiss();
                    dialogExtraItems.cancel();


                    // Radio choices are written first and checkbox choices after them, with every
                    // value stored as a string.
                    JSONArray ja = new JSONArray();

                    double special_price = 0;
                    for (int ix = 0; ix < adapterAddOns.arr_RadioButtons.size(); ix++) {
                        RadioButton rb = adapterAddOns.arr_RadioButtons.get(ix);

                        if (rb.isChecked()) {
                            AppUtils2.log("theselected-RadioButton", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));

                            JSONObject jo = new JSONObject();

                            try {
                                jo.put("ExtraItemID", "" + rb.getTag(R.string.ExtraItemID));
                                jo.put("ExtraItemName", "" + rb.getTag(R.string.ExtraItemName));
                                jo.put("FinalNotes", "" + rb.getTag(R.string.ExtraItemNote));
                                jo.put("ExtraItemDescription", "" + rb.getTag(R.string.ExtraItemDescription));
                                jo.put("SpecialPrice", "" + rb.getTag(R.string.SpecialPrice));

                                // Adds up the price of each checked option; if a put throws, the
                                // exception is printed and the partly filled object is still
                                // appended to the array.
                                special_price = special_price + AppUtils2.getDouble(rb.getTag(R.string.SpecialPrice).toString());

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                            ja.put(jo);

                        }

                    }

                    for (int ix = 0; ix < adapterAddOns.arr_checkboxes.size(); ix++) {
                        CheckBox rb = adapterAddOns.arr_checkboxes.get(ix);

                        if (rb.isChecked()) {
                            AppUtils2.log("theselected-CheckBox", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));

                            JSONObject jo = new JSONObject();

                            try {
                                jo.put("ExtraItemID", "" + rb.getTag(R.string.ExtraItemID));
                                jo.put("ExtraItemName", "" + rb.getTag(R.string.ExtraItemName));
                                jo.put("FinalNotes", "" + rb.getTag(R.string.ExtraItemNote));
                                jo.put("ExtraItemDescription", "" + rb.getTag(R.string.ExtraItemDescription));
                                jo.put("SpecialPrice", "" + rb.getTag(R.string.SpecialPrice));

                                special_price = special_price + AppUtils2.getDouble(rb.getTag(R.string.SpecialPrice).toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ja.put(jo);

                        }

                    }


                    // The product's own counter goes up by one for each successful Submit,
                    // alongside the new cart line added below.
                    ci.quantity = ci.quantity + 1;
                    ci.extra_items_list = ja.toString();


                    String selectedTitle = "";
                    String selectedNotes = "";

                    String extra_item_id = "";

                    // Parses the array just written and rebuilds a display summary from it; a
                    // parse failure leaves the summary empty and the line is still added.
                    try {
                        JSONArray jsonArray = new JSONArray(ci.extra_items_list);

                        for (int ix = 0; ix < jsonArray.length(); ix++) {
                            AppUtils2.getDouble(jsonArray.getJSONObject(ix).getString("SpecialPrice"));

                            // Joins the option names with commas, for example "Fries, Coke" for
                            // two chosen options.
                            if (ix == 0) {
                                selectedTitle = "" + jsonArray.getJSONObject(ix).getString("ExtraItemName");
                            } else {
                                selectedTitle = selectedTitle + ", " + jsonArray.getJSONObject(ix).getString("ExtraItemName");
                            }

                            // Notes and extra item ID are overwritten on each pass, so the cart
                            // line keeps the values of the last chosen option.
                            if (jsonArray.getJSONObject(ix).has("FinalNotes")) {
                                selectedNotes = jsonArray.getJSONObject(ix).getString("FinalNotes");
                            }

                            if (jsonArray.getJSONObject(ix).has("ExtraItemID")) {
                                extra_item_id = jsonArray.getJSONObject(ix).getString("ExtraItemID");
                            }
                        }

                    } catch (Exception ee) {

                    }


                    // Each Submit makes its own cart line with quantity 1 and the product's
                    // unique_id, so the same product can sit in the cart several times, each time
                    // with different extras.
                    UniversalList mini_ul = new UniversalList();

                    mini_ul.extra_item_id = extra_item_id;

                    mini_ul.logo = ci.logo;
                    mini_ul.MaximumItemsPerOrder = ci.MaximumItemsPerOrder;
                    mini_ul.unique_id = ci.unique_id;
                    mini_ul.title = ci.title + " served with";
                    mini_ul.desc = selectedTitle;
                    mini_ul.quantity = 1;
                    // The line price is the product's special price plus the extras. For example,
                    // a special price of 100 with options priced 5 and 3 gives 108 for price and
                    // price_special, and 8 for price_extra_item.
                    mini_ul.price = ci.price_special + special_price;
                    mini_ul.price_special = ci.price_special + special_price;
                    mini_ul.price_extra_item = special_price;
                    mini_ul.FinalNotes = selectedNotes;
                    mini_ul.extra_items_list = ci.extra_items_list;


                    // The cart line is added before recalculatePrice, so the host's total includes
                    // it; the redraw then shows it under the product row.
                    dataList_Cart.add(mini_ul);


                    AppUtils2.log("addtocart-extras", "cart:" + dataList_Cart.size() + ":extraitems:" + mini_ul.extra_items_list);

                    recalculatePrice();
                    notifyDataSetChanged();
                } else {
                    // Shows the name of the last required group that has no choice.
                    AppUtils2.showToast(ctx, error_msg);
                }

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();

            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();

            }
        });


    }

    /**
     * Restaurant host first, otherwise the movie host; this is null only if both were null at
     * construction.
     */
    private Activity getCurrentClass() {

        return (starboy == null) ? starboy_movie_ticket : starboy;

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {
        // The listeners set below capture this item and this position for as long as the row keeps
        // them.
        final UniversalList ci = dataList.get(position);

        AppUtils2.log("recl_list_adapter", position + ":title:" + ci.title);

        contactViewHolder.txtTitle.setText(ci.title);

        contactViewHolder.txtDescription.setVisibility(View.GONE);

        // Normalises a missing extras string to empty, so the length checks below never see null.
        if (ci.extra_items_list == null) {
            ci.extra_items_list = "";

        }
        String desc = ci.desc;


        if (desc != null && desc.length() > 0) {

            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(ci.desc);

        }


        // The add button always starts visible; the branches below may hide it again.
        contactViewHolder.imgAdd.setVisibility(View.VISIBLE);
        // Products with extras get no inline minus button or counter; for the others, an offline
        // restaurant hides them. In the movie mode neither visibility is set here.
        if (ci.has_extra_items) {

            contactViewHolder.imgMinus.setVisibility(View.GONE);
            contactViewHolder.txtQuantity.setVisibility(View.GONE);

        } else {
            if (starboy != null) {
                contactViewHolder.imgMinus.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
                contactViewHolder.txtQuantity.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
            }

        }


        // Branch taken when the product itself carries an extras string: it lists every cart line
        // with the same unique_id in the nested list and hides the minus button and counter.
        if (ci.extra_items_list.length() > 0 && starboy != null) {

            contactViewHolder.reclExtraItemsDetails.setVisibility(View.VISIBLE);

            try {
                List<UniversalList> ext_cart_items = new ArrayList<>();


                // Cart lines are matched to the product only by unique_id, so every combination of
                // extras for this product is collected.
                for (int ix = 0; ix < dataList_Cart.size(); ix++) {
                    AppUtils2.log("adapterproducist:extras:" + ix, "" + dataList_Cart.get(ix).unique_id);

                    UniversalList ul = dataList_Cart.get(ix);
                    if (ul.unique_id.equals(ci.unique_id)) {
                        AppUtils2.log("menu_list-cart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);

                        ext_cart_items.add(ul);

                    }

                }

                // Any exception in this block is swallowed, which leaves the row as far as it had
                // been set up.
                refreshExtraItemDetails(contactViewHolder.reclExtraItemsDetails, ext_cart_items);

                contactViewHolder.imgMinus.setVisibility(View.GONE);
                contactViewHolder.txtQuantity.setVisibility(View.GONE);


            } catch (Exception ee) {

            }


            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(desc);


        } else if (dataList_Cart != null && dataList_Cart.size() > 0 && starboy != null) {

            // Branch taken when the product has no extras string but the cart is not empty: each
            // matching cart line is brought in line with the product's current prices and titles.
            try {
                List<UniversalList> ext_cart_items = new ArrayList<>();

                boolean isPriceChanged = false;

                // isPriceChanged is never reset inside the loop, so once one line differs,
                // addOrder runs again for every later matching line.
                for (int ix = 0; ix < dataList_Cart.size(); ix++) {
                    AppUtils2.log("adapterproducist:extras:" + ix, "" + dataList_Cart.get(ix).unique_id);

                    UniversalList ul = dataList_Cart.get(ix);
                    if (ul.unique_id.equals(ci.unique_id)) {

                        // Doubles are compared exactly, so any change in the list or special price
                        // since the line was added marks a change.
                        if (ul.price != ci.price || ul.price_special != ci.price_special) {
                            isPriceChanged = true;
                        }

                        // Lines that carry extras are repriced as the product's current special
                        // price plus their own stored extras total.
                        if (ul.extra_items_list.length() > 0) {

                            // For example, if the special price drops from 100 to 90, a line with
                            // 8 in extras goes from 108 to 98.
                            ul.price = ci.price_special + (ul.price_extra_item);
                            ul.price_special = ci.price_special + (ul.price_extra_item);

                            dataList_Cart.get(ix).price = ul.price;
                            dataList_Cart.get(ix).price_special = ul.price_special;

                            ul.title = ci.title + " served with";

                            // Rows that already have an extras line in the cart keep the add
                            // button unless the restaurant is offline, so the customer can add
                            // another combination.
                            contactViewHolder.imgAdd.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
                            contactViewHolder.imgMinus.setVisibility(View.GONE);
                            contactViewHolder.txtQuantity.setVisibility(View.GONE);


                        } else {

                            // A plain line may be the product itself, whose list price stays.
                            if (ul != ci) {
                                ul.price = ci.price_special;
                                ul.price_special = ci.price_special;
                            }

                            ul.title = ci.title;
                            ul.desc = ci.desc;

                            dataList_Cart.get(ix).price = ul.price;
                            dataList_Cart.get(ix).price_special = ul.price_special;

                            // A plain product already in the cart loses its add button, minus
                            // button and counter in this branch.
                            contactViewHolder.imgAdd.setVisibility(View.GONE);
                            contactViewHolder.imgMinus.setVisibility(View.GONE);
                            contactViewHolder.txtQuantity.setVisibility(View.GONE);
                        }

                        // Passes false to addOrder, unlike recalculatePrice, which passes true.
                        if (isPriceChanged) {
                            starboy.addOrder(dataList_Cart, false);

                        }

                        AppUtils2.log("menu_list-cart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);

                        ext_cart_items.add(ul);

                    }

                }

                refreshExtraItemDetails(contactViewHolder.reclExtraItemsDetails, ext_cart_items);

            } catch (Exception ee) {

            }

            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(desc);
        }


        // The main price text always shows the list price; the branches below decide whether it is
        // struck through.
        contactViewHolder.txtPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(ci.price));
        AppUtils2.log("price_special_logs", ":price:" + ci.price + ":price_special:" + ci.price_special);

        // A special price counts only when it is positive and below the list price; price_promo
        // then keeps whichever price applies, for the promo below.
        if (ci.price_special > 0 && ci.price > ci.price_special) {
            ci.price_promo = ci.price_special;
            contactViewHolder.txtPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            contactViewHolder.txtSpecialPrice.setVisibility(View.VISIBLE);

            contactViewHolder.txtSpecialPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(ci.price_special));

            contactViewHolder.cardPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.VISIBLE);

            // The saving is rounded up to a whole percent: list price 300 and special 199 give 101
            // / 300 = 33.67 percent, shown as "34% off"; list price 200 and special 150 give
            // exactly "25% off".
            double donePr = ci.price - ci.price_special;
            double doneP = (donePr / ci.price) * 100d;

            doneP = Math.ceil(doneP);
            contactViewHolder.txtPercentageOffer.setText(((int) doneP) + "% off");


        } else {
            ci.price_promo = ci.price;

            // Clears only the strike-through bit and keeps the other paint flags, whereas the
            // branch above sets the flags to strike-through alone.
            contactViewHolder.txtPrice.setPaintFlags(contactViewHolder.txtPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            contactViewHolder.txtSpecialPrice.setVisibility(View.GONE);

            contactViewHolder.cardPercentageOffer.setVisibility(View.GONE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.GONE);
        }


        // A percentage promo from the restaurant overrides the special-price display: it takes
        // PromoAmount percent off price_promo, rounds up, and shows the promo percentage in the
        // badge.
        if (starboy != null && starboy.PromoType.equalsIgnoreCase("P") && starboy.PromoAmount > 0) {

            double sub = ci.price_promo - ((ci.price_promo * (starboy.PromoAmount / 100)));
            sub = Math.ceil(sub);

            contactViewHolder.txtPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            contactViewHolder.txtSpecialPrice.setVisibility(View.VISIBLE);
            contactViewHolder.txtSpecialPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(sub));

            contactViewHolder.cardPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setText(((int) starboy.PromoAmount) + "% off");

        }

        // Captures the formatted list price with its currency; openProductDetails shows this text
        // in its popup.
        ci.price_on_display = contactViewHolder.txtPrice.getText().toString();


        contactViewHolder.txtQuantity.setText(ci.quantity + "");

        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        contactViewHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductDetails(ci, contactViewHolder);

            }
        });

        View.OnClickListener addClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addtoCart(ci, contactViewHolder);
            }
        };

        // Tapping the add button or anywhere on the item row both go through addtoCart.
        contactViewHolder.imgAdd.setOnClickListener(addClickListener);
        contactViewHolder.llItem.setOnClickListener(addClickListener);


        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The counter never goes below zero; a tap at zero skips the decrement but still
                // falls through to the removal and recalculation below.
                if (ci.quantity > 0) {

                    AppUtils2.log(":extra_items_list:", ci.extra_items_list + "");
                    ci.quantity = ci.quantity - 1;

                    if (dataList_Cart != null && AppUtils2.arrayInbounds(dataList_Cart.size(), dataList_Cart)) {
                        dataList_Cart.get(position).quantity = ci.quantity;

                    }

                    contactViewHolder.txtQuantity.setText(ci.quantity + "");
                }


                // At zero the product's extras are cleared and it is removed from the cart,
                // matched through List.remove, which uses equals.
                if (ci.quantity == 0) {
                    ci.extra_items_list = "";

                    dataList_Cart.remove(ci);
                    notifyDataSetChanged();


                }
                // The host's totals are recalculated after every minus tap, even when nothing
                // changed.
                recalculatePrice();


            }
        });

        // A missing or empty logo hides the image; otherwise Glide loads it and falls back to the
        // default food drawable on error.
        if (AppUtils2.nullCheck(ci.logo, "").isEmpty()) {
            contactViewHolder.imgIcon.setVisibility(View.GONE);
        } else {
            contactViewHolder.imgIcon.setVisibility(View.VISIBLE);

            Glide.with(ctx)
                    .load(ci.logo)
                    .error(R.drawable.food_default)
                    .into(contactViewHolder.imgIcon);
        }


    }

    /**
     * Only the restaurant host can show details. It stores the item and its row holder on the host
     * before opening a popup whose body is the description, two HTML line breaks and the bold
     * display price.
     */
    private void openProductDetails(UniversalList ul, ContactViewHolder contactViewHolder) {
        if (starboy != null) {

            starboy.opened_ci = ul;
            starboy.contactViewHolder = contactViewHolder;
            starboy.showPopMenuTitleMessage(ul.logo, ul.title, ul.desc + "<br><br><b>" + ul.price_on_display + "</b>", "Add to Cart");

        }

    }

    /**
     * Adds one unit of ci, or opens the extras flow for it, after checking the offline state and
     * the per-order maximum. contactViewHolder may be null, in which case the counter is not
     * redrawn.
     */
    public void addtoCart(UniversalList ci, ContactViewHolder contactViewHolder) {
        AppUtils2.log("addtoCart", "started");

        // A closed restaurant gets an explanatory popup and nothing is added or recalculated.
        if (starboy != null && starboy.is_offline) {
            AppUtils2.log("addtoCart", "started 1");
            String error_msg = "You cannot add the <b>" + ci.title + "</b> to your cart as <b>" + starboy.RestaurantName + "</b> is currently closed. Please try again later or check out more offers from our other great shops";

            starboy.showPopMenuTitleMessage(starboy.RestaurantImage, starboy.RestaurantName, error_msg, "Back");


        } else {


            int quantity = ci.quantity;

            AppUtils2.log("thetotalquantity", ":quantity:" + quantity);

            AppUtils2.log("addtoCart", ":quantity:" + quantity);
            // For products with extras, the current count is the sum over all their cart lines.
            // For example, lines with quantities 1 and 2 give 3, which blocks a further add when
            // the maximum is 3.
            if (ci.has_extra_items && dataList_Cart != null) {
                quantity = 0;
                for (int ix = 0; ix < dataList_Cart.size(); ix++) {
                    AppUtils2.log(":imgadd:" + ix, ":unique_id:" + dataList_Cart.get(ix).unique_id + ":title:" + dataList_Cart.get(ix).title + ":quantity:" + dataList_Cart.get(ix).quantity);

                    UniversalList ul = dataList_Cart.get(ix);
                    if (ci.unique_id.equals(ul.unique_id)) {
                        quantity = quantity + dataList_Cart.get(ix).quantity;
                        AppUtils2.log("thetotalquantity", ":quantity:" + quantity);

                    }

                }

            }

            AppUtils2.log("thetotalquantity", ":quantity:" + quantity + ":max:" + ci.MaximumItemsPerOrder);

            // The maximum is cast to int for the message text; the movie host gets ticket wording
            // instead.
            String message = "You can only order a maximum of " + ((int) ci.MaximumItemsPerOrder + " items for the <b>" + ci.title + "</b>");
            if (starboy_movie_ticket != null) {
                message = "You can only order a maximum of " + ((int) ci.MaximumItemsPerOrder + " <b>" + ci.title + "</b> tickets");
            }


            // The check is quantity at or above the maximum, so a maximum of 0 blocks every add.
            if (quantity >= ci.MaximumItemsPerOrder) {
                AppUtils2.showPopMenuTitleMessage(activity,
                        ci.logo,
                        "Maximum Order Quantity (" + ((int) ci.MaximumItemsPerOrder + ")"),
                        message,
                        null);
            } else {


                // No cart change happens here for extras products; the line is created later by
                // Submit in the extras dialog once the server replies.
                if (ci.has_extra_items) {
                    getExtraMenu(ci, starboy.RestaurantID);

                } else {
                    // Removing first keeps one entry per plain product; re-adding puts that entry
                    // at the end of the cart with its quantity raised by one.
                    dataList_Cart.remove(ci);
                    ci.quantity = ci.quantity + 1;
                    dataList_Cart.add(ci);

                }

            }
            // Runs after every branch of the limit check, including the blocked one.
            recalculatePrice();

            if (contactViewHolder != null) {
                contactViewHolder.txtQuantity.setText(ci.quantity + "");

            }
        }


    }


    /**
     * Hands the whole cart to whichever host exists, passing true; when neither host exists
     * nothing happens.
     */
    public void recalculatePrice() {
        if (starboy != null) {
            starboy.addOrder(dataList_Cart, true);

        } else if (starboy_movie_ticket != null) {
            starboy_movie_ticket.addOrder(dataList_Cart, true);

        }
    }

    /**
     * Sets the extras string on every product whose unique_id equals menu_id, both in the shown
     * rows and in the full set, so the value survives a later filter reset.
     */
    public void addExtraItems(String menu_id, String extra_items) {
        AppUtils2.log("theselected_menuid", ":menu_id:" + menu_id + ":extra_items:" + extra_items);

        for (int ix = 0; ix < dataList.size(); ix++) {
            UniversalList ul = dataList.get(ix);

            AppUtils2.log("theselected_menuid-searching", ":menu_id:" + ul.unique_id);
            if (ul.unique_id.equals(menu_id)) {
                AppUtils2.log("theselected_menuid-found", ":menu_id:" + menu_id + ":extra_items:" + extra_items);

                ul.extra_items_list = extra_items;
            }

        }

        for (int ix = 0; ix < dataList_copy.size(); ix++) {
            UniversalList ul = dataList_copy.get(ix);

            AppUtils2.log("theselected_menuid-searching2", ":unique_id:" + ul.unique_id + ":menu_id:" + menu_id);
            if (ul.unique_id.equals(menu_id)) {
                AppUtils2.log("theselected_menuid-found2", ":menu_id:" + menu_id + ":extra_items:" + extra_items);
                ul.extra_items_list = extra_items;
            }
        }

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the layout id given to the constructor; attachToRoot is false because
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(ctx).inflate(this.recycler_layout, parent, false);


        return new ContactViewHolder(itemView);
    }


    private String formatAmount(String amount) {
        DecimalFormat formatter = new DecimalFormat("00.00");
        return formatter.format(Double.valueOf(amount));
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Rebuilds dataList from the full set, keeping products whose type contains the category,
     * case-insensitively; for example "piz" keeps products of type "Pizza". An empty category
     * restores every product.
     */
    public void filterCategory(String category) {

        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        dataList = new ArrayList<UniversalList>();

        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());


        if (category.isEmpty()) {
            dataList.addAll(dataList_copy);

        } else {
            category = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());

            for (UniversalList ul : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + ul.title);

                if (ul.type.toLowerCase().contains(category)
                        || ul.type.toLowerCase().contains(category)) {

                    AppUtils2.log("filterCategory", "filter-names:" + ul.title);

                    dataList.add(ul);

                }
            }

        }

        // Redraws after every filter call, including an empty result.
        notifyDataSetChanged();
    }

    /**
     * Sorts the shown rows in place by list price, lowest first; while dataList is still the same
     * object as dataList_copy, the full set is reordered too.
     */
    public void sortAmountAsc() {

        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList o1, UniversalList o2) {
                return Double.valueOf(o1.price).compareTo(Double.valueOf(o2.price));
            }
        });

        notifyDataSetChanged();
    }

    /**
     * Same as sortAmountAsc with the comparison reversed, highest price first.
     */
    public void sortAmountDesc() {

        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList o1, UniversalList o2) {
                return Double.valueOf(o2.price).compareTo(Double.valueOf(o1.price));
            }
        });

        notifyDataSetChanged();
    }


    /**
     * Case-insensitive substring search on title or type over the full set; an empty string
     * restores all products.
     */
    public void filterName(String textname) {

        dataList = new ArrayList<UniversalList>();

        if (textname.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            textname = textname.toLowerCase();

            for (UniversalList ul : dataList_copy) {
                if (ul.title.toLowerCase().contains(textname)
                        || ul.type.toLowerCase().contains(textname)) {
                    dataList.add(ul);
                }
            }

        }

        notifyDataSetChanged();
    }


    /**
     * Posts a request for ci's extra groups and, on reply, opens the extras dialog and fills it. A
     * network error is only logged, so no dialog appears in that case.
     */
    private final void getExtraMenu(UniversalList ci, String RestaurantId) {
        String menu_id = ci.unique_id;

        String title = ci.title;
        String desc = ci.desc;

        AppPreferences ap = new AppPreferences(ctx);

        JSONObject jo = new JSONObject();


        try {
            // The payload names the form and nests the restaurant and menu IDs, then
            // AppUtils2.addCommonTags adds the shared fields before the whole object is encoded
            // with AppUtils2.getBase64.
            jo.put("FormID", "GETDELIVERYEXTRADETAILS");

            JSONObject jo2 = new JSONObject();

            jo2.put("RestaurantID", RestaurantId);
            jo2.put("MenuID", menu_id);

            jo.put("RestaurantDeliveryExtraItemDetail", jo2);

            AppUtils2.addCommonTags(jo, ap);

        } catch (JSONException e) {
            AppUtils2.log("getExtraMenu-exception", "" + jo.toString());
        }

        AppUtils2.log("getExtraMenu", "" + jo.toString());
        final String obj_call = AppUtils2.getBase64(jo.toString());


        // Volley posts this request and delivers the response or the error on the main thread, so
        // the dialog and list work below run on the UI thread.
        StringRequest callPaymentRequest = new StringRequest(Request.Method.POST, "https://api.example/rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {

                AppUtils2.log("getExtraMenu-resp-1", "" + resp);


                // The reply is run through AppPreferences.daes and then AppUtils2.base64Decrypt
                // before it is read as a JSON array.
                String decryptedlink = AppPreferences.daes(resp);
                AppUtils2.log("getExtraMenu-resp-2", "" + decryptedlink);

                String resp_server = AppUtils2.base64Decrypt(decryptedlink);

                List<UniversalList> xlistings = new ArrayList<>();


                AppUtils2.log("getExtraMenu-resp-3", "" + resp_server);

                // The dialog opens before parsing; if parsing fails, it stays open with no groups
                // and Submit does nothing.
                showDialogExtraItems(ci);


                try {
                    JSONArray jarray = new JSONArray(resp_server);

                    for (int ix = 0; ix < jarray.length(); ix++) {

                        JSONObject jo = jarray.getJSONObject(ix);
                        if (jo.has("Status")) {


                            // Only entries whose Status is "000" become groups; other entries are
                            // skipped.
                            if (jo.getString("Status").equals("000")) {
                                String GroupTitle = "";
                                String GroupDetails = "";
                                // Defaults used when a field is absent: selection type "ONE", not
                                // required, empty title, details and notes.
                                String type = "ONE";
                                boolean Required = false;
                                String FinalNotes = "";

                                if (jo.has("GroupTitle")) {
                                    GroupTitle = jo.getString("GroupTitle");
                                }

                                if (jo.has("GroupDetails")) {
                                    // The group's option array is kept as raw JSON text in
                                    // extra_items_list for the dialog adapter to read.
                                    GroupDetails = jo.getJSONArray("GroupDetails").toString();
                                }

                                if (jo.has("Required")) {
                                    Required = jo.getBoolean("Required");
                                }

                                if (jo.has("FinalNotes")) {
                                    FinalNotes = jo.getString("FinalNotes");
                                }

                                if (jo.has("TypeOfSelection")) {
                                    type = jo.getString("TypeOfSelection");
                                }

                                UniversalList ul1 = new UniversalList();
                                ul1.title = WordUtils.capitalizeFully(GroupTitle);
                                ul1.required = Required;
                                ul1.type = type;

                                ul1.extra_items_list = GroupDetails;
                                // A random unique_id is given to each group row.
                                ul1.unique_id = UUID.randomUUID().toString();

                                ul1.FinalNotes = FinalNotes;

                                ul1.MaximumItemsPerOrder = ci.MaximumItemsPerOrder;

                                ul1.price = ul1.price_product + ul1.price_extra_item;
                                ul1.price_special = ul1.price_product + ul1.price_extra_item;


                                xlistings.add(ul1);

                            }


                        }

                    }//end of loop

                    // Builds the dialog list from the parsed groups; an empty list still replaces
                    // the null adapter, so Submit then passes with no groups.
                    refreshExtraItemsDialog(xlistings);

                } catch (JSONException ex) {
                    AppUtils2.log("getExtraMenu-JSONException", ex.getMessage() + "");

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // The failure is only logged; ci's quantity and the cart are left unchanged.
                AppUtils2.log("getExtraMenu-volleyerror", volleyError.getMessage() + "");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // Volley calls getParams when it builds the body; both form fields are passed
                // through AppPreferences.eaes.
                params.put("DATA", AppPreferences.eaes("FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(ap, getCurrentClass())));

                params.put("FoodDelivery", AppPreferences.eaes(obj_call));


                return params;
            }
        };

        // 20000 ms timeout, one retry, backoff multiplier 1.0.
        callPaymentRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        callServer(callPaymentRequest);

    }

    /**
     * Attaches a new group adapter to the current dialog's list, which works only when a dialog
     * has been inflated and the restaurant host exists; otherwise it only logs.
     */
    private void refreshExtraItemsDialog(List<UniversalList> list) {

        if (reclExtraItems != null && list != null && starboy != null) {
            AppUtils2.log("myadapters-setup", "22");
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(starboy, LinearLayoutManager.VERTICAL, false);

            reclExtraItems.setHasFixedSize(true);
            reclExtraItems.setLayoutManager(horizontalLayoutManager);

            adapterAddOns = new Step2_AdapterDialogExtraItems(starboy, list, this);

            int lsize = list.size();

            // Sets the view cache to the number of groups, so RecyclerView can keep every group
            // row built without rebinding it when scrolled off screen.
            reclExtraItems.setItemViewCacheSize(lsize);

            reclExtraItems.setAdapter(adapterAddOns);

            AppUtils2.log("getExtraMenu-reclExtraItems", "notnull");

        } else {
            AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");

        }

    }

    /**
     * Sends the request only when AppUtils2 reports a network; otherwise a toast appears and the
     * request is dropped, so no callback ever runs.
     */
    public void callServer(StringRequest callVolleyRequest) {

        if (AppUtils2.isNetworkAvailable(ctx)) {
            // Tags the request with the context, which lets Volley cancel all requests carrying
            // that tag.
            callVolleyRequest.setTag(ctx);

            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(getCurrentClass()).getRequestQueue() + "");

            RequestQueueManager.getInstance(getCurrentClass()).addToRequestQueue(callVolleyRequest);
        } else {
            AppUtils2.showToast(ctx, "No Internet Connection");
        }
    }


    /**
     * Shows the given cart lines under a product row with a fresh nested adapter on each call; it
     * does nothing but log unless the restaurant host exists.
     */
    private void refreshExtraItemDetails(RecyclerView reclExtraItemsDetails, List<UniversalList> list) {

        if (reclExtraItemsDetails != null && list != null && starboy != null) {
            AppUtils2.log("myadapters-setup", "22");
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);

            reclExtraItemsDetails.setHasFixedSize(true);
            reclExtraItemsDetails.setLayoutManager(horizontalLayoutManager);

            adapterAddOnDetails = new Step2_AdapterProductExtraItemsDetails(starboy, list, this);

            reclExtraItemsDetails.setAdapter(adapterAddOnDetails);

            AppUtils2.log("getExtraMenu-reclExtraItems", "notnull");

        } else {
            AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");

        }

    }

    /**
     * Holds the row's views so each bind reuses them instead of searching the layout again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        private ImageView imgIcon;
        private ImageView imgAdd;
        private ImageView imgMinus;
        private TextView txtQuantity;
        private LinearLayout llContent;

        private RecyclerView reclExtraItemsDetails;

        private TextView txtTitle;
        private TextView txtDescription;

        private TextView txtPrice;
        private TextView txtSpecialPrice;

        private CardView cardPercentageOffer;
        private TextView txtPercentageOffer;

        private LinearLayout llItem;

        /**
         * Private, so only the enclosing adapter's onCreateViewHolder can create holders.
         */
        private ContactViewHolder(View itemView) {
            super(itemView);

            //MenuItems
            llContent = itemView.findViewById(R.id.llContent);
            llItem = itemView.findViewById(R.id.llItem);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            reclExtraItemsDetails = itemView.findViewById(R.id.reclExtraItemsDetails);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            cardPercentageOffer = itemView.findViewById(R.id.cardPercentageOffer);
            txtPercentageOffer = itemView.findViewById(R.id.txtPercentageOffer);

            txtSpecialPrice = itemView.findViewById(R.id.txtSpecialPrice);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);

        }
    }
}
