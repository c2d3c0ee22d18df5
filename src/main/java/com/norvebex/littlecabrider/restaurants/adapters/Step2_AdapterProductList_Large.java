/*
 * Shows a restaurant's menu items in a RecyclerView and keeps a shared cart list in step with the
 * rows. Each bind reads the cart to list that item's cart lines under its row and to re-price
 * those lines from the menu item's special price. A tap on a plain item bumps its quantity in the
 * cart. A tap on an item with add-ons posts a request, and the response opens a full-screen dialog
 * of option groups. Submitting that dialog checks required groups and appends a new cart line
 * priced as special price plus chosen add-ons, and cart changes made here are followed by the host
 * screen's addOrder. Name and category filters rebuild the visible list from dataList_copy.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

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
import com.norvebex.littlecabrider.restaurants.Step2_ProductList_Large;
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

public class Step2_AdapterProductList_Large extends RecyclerView.Adapter<Step2_AdapterProductList_Large.ContactViewHolder> {
    /**
     * Set by setupKingToolbar to views inside whichever extras dialog was built last, and hidden
     * there.
     */
    TextView txtLocation;
    ImageView imgKingIcon;
    /**
     * Cart lines shared with the host screen; the reference passed in is stored, not copied, so
     * every add, remove and re-price done here is visible to the caller at once.
     */
    public List<UniversalList> dataList_Cart;
    /**
     * Full, unfiltered menu; it starts as the very list passed in as contactList, and
     * filterCategory and filterName build dataList afresh from it.
     */
    public List<UniversalList> dataList_copy;
    /**
     * ctx and starboy hold the same object: ctx as a plain Context for inflating and Glide,
     * starboy for the host screen's fields and methods.
     */
    private Context ctx;
    Step2_ProductList_Large starboy;
    /**
     * Duration used by setScaleAnimation; it grows by half of CONST_FADE_DURATION per call and
     * falls back once it passes 750.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    /**
     * Highest position setAnimation has animated; starting at -1 lets position 0 count as new.
     */
    private int lastPosition = -1;
    private int selectedColor = 0, deselectedColor = 0;
    /**
     * Padding in pixels for rows without a logo, computed once in the constructor from 12 through
     * AppUtils2.getPixels.
     */
    int content_padding = 0;
    int paddingSelected = 6, paddingNormal = 0;
    /**
     * Adapter of the extras dialog; null until a server response installs one, and the submit
     * handler returns at once while it is null.
     */
    Step2_AdapterDialogExtraItemsLarge adapterAddOns;
    /**
     * Replaced on each bind that fills a row's nested list, so it refers to the adapter of the
     * most recently bound row.
     */
    Step2_AdapterProductExtraItemsDetailsLarge adapterAddOnDetails;

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read this list, and the filters swap
     * it for a new one.
     */
    private List<UniversalList> dataList;

    /**
     * The host screen must be a Context and is stored under two types. No list is copied, so
     * dataList, dataList_copy and the caller's list are one object until a filter runs.
     */
    public Step2_AdapterProductList_Large(Step2_ProductList_Large ctx, List<UniversalList> contactList, List<UniversalList> dataList_Cart) {
        this.dataList = contactList;
        dataList_copy = contactList;
        this.ctx = ctx;
        this.starboy = ctx;
        this.dataList_Cart = dataList_Cart;

        content_padding = AppUtils2.getPixels(ctx, 12);
        AppUtils2.log("setuphorizontalList11", contactList.size() + "");
    }

    private void setScaleAnimation(View view) {
        // Grows the view from nothing to full size about its own centre.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        // Trace from 400: calls use 400, then 600, then 800; at 800 the check resets to 400 and
        // the add makes 600, so later calls alternate 600 and 800.
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    /**
     * Fills the extras dialog's toolbar: back closes the dialog, search, icon and subtitle are
     * hidden, and the item title goes into two title views of which only one ends up visible.
     */
    private void setupKingToolbar(View dialog, Dialog d, UniversalList ui) {
        ImageView imgBack = dialog.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog.cancel also fires any cancel listener, which dismiss alone does not.
                d.dismiss();
                d.cancel();
            }
        });
        TextView txtToolbarTitle = dialog.findViewById(R.id.txtToolbarTitle);
        LinearLayout llToolbarSearch = dialog.findViewById(R.id.llToolbarSearch);
        llToolbarSearch.setVisibility(View.GONE);
        imgKingIcon = dialog.findViewById(R.id.imgKingIcon);
        txtLocation = dialog.findViewById(R.id.txtSubTitle);
        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);

        TextView txtImageTitle = dialog.findViewById(R.id.txtImageTitle);

        txtToolbarTitle.setText(ui.title);
        txtImageTitle.setText(ui.title);

        ImageView imgIcon = dialog.findViewById(R.id.imgIcon);

        // With no logo, judged by AppUtils2.nullCheck with an empty default, the plain toolbar
        // title stays visible.
        if (!AppUtils2.nullCheck(ui.logo, "").isEmpty()) {
            // The bitmap loads asynchronously; only when it arrives is the text title swapped for
            // the image title and icon, so a failed load leaves the toolbar as set above.
            Glide.with(starboy)
                    .asBitmap()
                    .load(ui.logo)
                    .into(new SimpleTarget<Bitmap>() {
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
     * Only one extras dialog is kept; reclExtraItems points into it so refreshExtraItemsDialog can
     * fill it once the server replies.
     */
    Dialog dialogExtraItems;
    RecyclerView reclExtraItems;
    /**
     * Builds and shows the full-screen add-on dialog with an empty list. getExtraMenu calls this
     * from its response handler just before parsing, so the list view exists by the time
     * refreshExtraItemsDialog installs the adapter.
     */
    public void showDialogExtraItems(UniversalList ui) {
        String product_id = ui.unique_id;
        String title = ui.title;
        String desc = ui.desc;
        // Closing any earlier dialog first keeps a repeated tap from stacking dialogs.
        if (dialogExtraItems != null) {
            dialogExtraItems.cancel();
            dialogExtraItems.dismiss();
        }
        dialogExtraItems = new Dialog(starboy);
        // This transparent background is replaced a few lines below by an inset version.
        dialogExtraItems.getWindow().setBackgroundDrawable(new ColorDrawable(starboy.getResources().getColor(R.color.transparent)));
        dialogExtraItems.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        LayoutInflater inflater = starboy.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_extraitems, null);

        setupKingToolbar(dialogView, dialogExtraItems, ui);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtDesc = dialogView.findViewById(R.id.txtDesc);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);

        reclExtraItems = dialogView.findViewById(R.id.reclExtraItems);
        // Cleared so Submit ignores taps until the new option groups arrive, rather than reading
        // an earlier dialog's controls.
        adapterAddOns = null;

        txtTitle.setText(title);
        txtDesc.setText(desc);

        dialogExtraItems.setContentView(dialogView);

        // Copy, change and write back, so the other window attributes, including the animation
        // style set above, are kept while the size becomes full screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogExtraItems.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogExtraItems.getWindow().setAttributes(lp);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The 35-pixel inset on every side leaves a transparent margin around the full-screen
        // content.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 35);
        dialogExtraItems.getWindow().setBackgroundDrawable(insetDrawable);

        dialogExtraItems.show();

        // Validation comes first. Every group shown is listed once, every checked control adds its
        // group id to a list, and a required group with no entry in that list blocks the submit.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterAddOns == null) {
                    return;
                }
                List<Boolean> grp_required = new ArrayList<>();
                List<String> grpids = new ArrayList<>();
                List<String> grpids_selected = new ArrayList<>();
                List<String> grpnames = new ArrayList<>();
                // Radio and checkbox groups are both held as RadioGroup views tagged with id, name
                // and required flag; a group id already seen is skipped, so the three lists stay
                // aligned by index.
                for (int i = 0; i < adapterAddOns.arr_radio_listGroup.size(); i++) {
                    RadioGroup rg = adapterAddOns.arr_radio_listGroup.get(i);
                    AppUtils2.log("theselected-all-RadioGroup", "GroupID:" + rg.getTag(R.string.GroupID) + ":Required:" + rg.getTag(R.string.GroupRequired));
                    if (!grpids.contains(rg.getTag(R.string.GroupID))) {
                        AppUtils2.log("thecategories-notfound", "" + rg.getTag(R.string.GroupID));
                        grpids.add("" + rg.getTag(R.string.GroupID));
                        grpnames.add("" + rg.getTag(R.string.GroupName));
                        // The required tag is cast to Boolean, and grp_required.get(i) unboxes it
                        // in the check below.
                        grp_required.add((Boolean) rg.getTag(R.string.GroupRequired));
                    }
                }

                for (int j = 0; j < adapterAddOns.arr_chkbx_listGroup.size(); j++) {
                    RadioGroup rg = adapterAddOns.arr_chkbx_listGroup.get(j);
                    AppUtils2.log("theselected-all-checkGroup", "GroupID:" + rg.getTag(R.string.GroupID) + ":Required:" + rg.getTag(R.string.GroupRequired));
                    if (!grpids.contains(rg.getTag(R.string.GroupID))) {
                        AppUtils2.log("thecategories-notfound", "" + rg.getTag(R.string.GroupID));
                        grpids.add("" + rg.getTag(R.string.GroupID));
                        grpnames.add("" + rg.getTag(R.string.GroupName));
                        grp_required.add((Boolean) rg.getTag(R.string.GroupRequired));
                    }
                }

                // One entry per checked control, so a group with two ticked checkboxes appears
                // twice.
                for (int i = 0; i < adapterAddOns.arr_RadioButtons.size(); i++) {
                    RadioButton rb = adapterAddOns.arr_RadioButtons.get(i);
                    if (rb.isChecked()) {
                        grpids_selected.add("" + rb.getTag(R.string.GroupID));
                        AppUtils2.log("theselected-RadioButton", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));
                    }
                }

                for (int i = 0; i < adapterAddOns.arr_checkboxes.size(); i++) {
                    CheckBox rb = adapterAddOns.arr_checkboxes.get(i);
                    if (rb.isChecked()) {
                        grpids_selected.add("" + rb.getTag(R.string.GroupID));
                        AppUtils2.log("theselected-CheckBox", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));
                    }
                }

                // Example: groups Sides (required) and Drinks (optional) with only a drink ticked
                // gives Sides a frequency of 0, so continue_ turns false and msg names Sides. With
                // several failing groups the loop runs on, and the last one's name is shown.
                boolean continue_ = true;
                String msg = "";
                for (int i = 0; i < grpids.size(); i++) {
                    int freq = Collections.frequency(grpids_selected, grpids.get(i));
                    if (grp_required.get(i) && (freq < 1)) {
                        msg = grpnames.get(i) + " is required";
                        continue_ = false;
                    }
                    AppUtils2.log("theselected-occurrences", ":GroupIDs:" + grpids.get(i) + ":occurrences:" + freq + ":required:" + grp_required.get(i) + ":name:" + grpnames.get(i));
                }

                // From here the checked controls are read a second time to build one JSON object
                // per chosen add-on and to total their prices.
                if (continue_) {
                    dialogExtraItems.dismiss();
                    dialogExtraItems.cancel();
                    String extra_item_id = "";
                    double price_extra_item = 0;
                    String product_name_extra_item = "";
                    String FinalNotes = "";
                    // Radio buttons are added before checkboxes, which fixes the order of names in
                    // the summary built below.
                    JSONArray ja = new JSONArray();
                    for (int i = 0; i < adapterAddOns.arr_RadioButtons.size(); i++) {
                        RadioButton rb = adapterAddOns.arr_RadioButtons.get(i);
                        if (rb.isChecked()) {
                            AppUtils2.log("theselected-RadioButton", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("ExtraItemID", "" + rb.getTag(R.string.ExtraItemID));
                                jo.put("ExtraItemName", "" + rb.getTag(R.string.ExtraItemName));
                                jo.put("FinalNotes", "" + rb.getTag(R.string.ExtraItemNote));
                                jo.put("ExtraItemDescription", "" + rb.getTag(R.string.ExtraItemDescription));
                                jo.put("SpecialPrice", "" + rb.getTag(R.string.SpecialPrice));
                                // Example: add-ons at 2.00 and 1.50 leave price_extra_item at
                                // 3.50.
                                price_extra_item = price_extra_item + AppUtils2.getDouble(rb.getTag(R.string.SpecialPrice).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ja.put(jo);
                        }
                    }
                    for (int i = 0; i < adapterAddOns.arr_checkboxes.size(); i++) {
                        CheckBox rb = adapterAddOns.arr_checkboxes.get(i);
                        if (rb.isChecked()) {
                            AppUtils2.log("theselected-CheckBox", "GroupID:" + rb.getTag(R.string.GroupID) + ":Extra:" + rb.getTag(R.string.ExtraItemID));
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("ExtraItemID", "" + rb.getTag(R.string.ExtraItemID));
                                jo.put("ExtraItemName", "" + rb.getTag(R.string.ExtraItemName));
                                jo.put("FinalNotes", "" + rb.getTag(R.string.ExtraItemNote));
                                jo.put("ExtraItemDescription", "" + rb.getTag(R.string.ExtraItemDescription));
                                jo.put("SpecialPrice", "" + rb.getTag(R.string.SpecialPrice));
                                price_extra_item = price_extra_item + AppUtils2.getDouble(rb.getTag(R.string.SpecialPrice).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ja.put(jo);
                        }
                    }

                    // The menu item's own counter rises by one per configured order, while the new
                    // cart line below starts at 1.
                    ui.quantity++;
                    // The menu item keeps the latest selection as a JSON string, which is parsed
                    // straight back to read names, notes and the id.
                    ui.extra_items_list = ja.toString();
                    JSONArray jatmp = new JSONArray();
                    try {
                        // If parsing failed, jatmp would stay empty and the summary fields would
                        // stay blank.
                        jatmp = new JSONArray(ui.extra_items_list);
                    } catch (Exception ex) {
                    }
                    // the first malformed entry ends the summary
                    try {
                        // Names are joined with a comma and a space, so Rice then Salad gives
                        // 'Rice, Salad'; FinalNotes and extra_item_id keep the value from the last
                        // entry that has them.
                        for (int i = 0; i < jatmp.length(); i++) {
                            double sp = AppUtils2.getDouble(jatmp.getJSONObject(i).getString("SpecialPrice"));
                            if(i == 0){
                                product_name_extra_item = "" + jatmp.getJSONObject(i).getString("ExtraItemName");
                            }else{
                                product_name_extra_item = product_name_extra_item + ", " + jatmp.getJSONObject(i).getString("ExtraItemName");
                            }
                            if(jatmp.getJSONObject(i).has("FinalNotes")){
                                FinalNotes = jatmp.getJSONObject(i).getString("FinalNotes");
                            }
                            if(jatmp.getJSONObject(i).has("ExtraItemID")){
                                extra_item_id = jatmp.getJSONObject(i).getString("ExtraItemID");
                            }
                        }
                    } catch (Exception ex) {
                    }
                    // Each submitted selection becomes its own cart line sharing the menu item's
                    // unique_id, which is how bind and addtoCart later find every line for one
                    // item.
                    UniversalList ul = new UniversalList();
                    ul.extra_item_id = extra_item_id;
                    ul.logo = ui.logo;
                    ul.MaximumItemsPerOrder = ui.MaximumItemsPerOrder;
                    ul.unique_id = ui.unique_id;
                    // The cart line's title gets ' served with' and its desc holds the add-on
                    // names.
                    ul.title = ui.title + " served with";
                    ul.desc = product_name_extra_item;
                    ul.quantity = 1;
                    // Example: special price 10.00 plus add-ons 3.50 gives 13.50, written to both
                    // price fields.
                    ul.price = ui.price_special + price_extra_item;
                    ul.price_special = ui.price_special + price_extra_item;
                    ul.price_extra_item = price_extra_item;
                    ul.FinalNotes = FinalNotes;
                    ul.extra_items_list = ui.extra_items_list;
                    dataList_Cart.add(ul);
                    AppUtils2.log("addtocart-extras", "cart:" + dataList_Cart.size() + ":extraitems:" + ul.extra_items_list);
                    recalculatePrice();
                    // Redraws every row, so this item's nested list shows the new line.
                    notifyDataSetChanged();
                } else {
                    // msg holds the last required group found empty.
                    AppUtils2.showToast(starboy, msg);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full menu.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final Step2_AdapterProductList_Large.ContactViewHolder contactViewHolder, final int i) {
        final UniversalList ui = dataList.get(i);
        final int position;
        position = i;

        AppUtils2.log("myadapters", "" + ui.title);

        contactViewHolder.txtTitle.setText(ui.title);
        contactViewHolder.txtDescription.setVisibility(View.GONE);

        // Normalised to empty so the length checks below never meet null.
        if (ui.extra_items_list == null) {
            ui.extra_items_list = "";
        }

        String desc = ui.desc;
        if (desc != null) {
            if (desc.length() > 0) {
                contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
                contactViewHolder.txtDescription.setText(ui.desc);
            }
        }

        contactViewHolder.imgAdd.setVisibility(View.VISIBLE);
        // Items with add-ons never show the minus button or a count; other items show them unless
        // the shop is offline.
        if (ui.has_extra_items) {
            contactViewHolder.imgMinus.setVisibility(View.GONE);
            contactViewHolder.txtQuantity.setVisibility(View.GONE);
        } else {
            contactViewHolder.imgMinus.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
            contactViewHolder.txtQuantity.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
        }

        // First branch: the menu item carries a selection string, so every cart line with its
        // unique_id is listed under the row, and the minus button and count are hidden.
        if (ui.extra_items_list.length() > 0) {
            contactViewHolder.reclExtraItemsDetails.setVisibility(View.VISIBLE);
            try {
                List<UniversalList> shorterList2 = new ArrayList<>();
                for (int k = 0; k < dataList_Cart.size(); k++) {
                    AppUtils2.log("adapterproducist:extras:" + k, "" + dataList_Cart.get(k).unique_id);
                    final UniversalList ul = dataList_Cart.get(k);
                    // Matching is by unique_id, so each configured line of this item is collected.
                    if (ul.unique_id.equals(ui.unique_id)) {
                        shorterList2.add(ul);
                        AppUtils2.log("menu_list-cart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);
                    }
                }
                refreshExtraItemDetails(contactViewHolder.reclExtraItemsDetails, shorterList2);
                contactViewHolder.imgMinus.setVisibility(View.GONE);
                contactViewHolder.txtQuantity.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // The description is shown here even when it was hidden above for being empty or null.
            contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            contactViewHolder.txtDescription.setText(desc);
        } else {
            // Second branch: no selection on the menu item, so matching cart lines are brought
            // into line with the menu item's current prices before being listed.
            if (dataList_Cart != null) {
                if (dataList_Cart.size() > 0) {
                    // The nested list becomes visible whenever the cart has any line, even if none
                    // matches this item, in which case it gets an empty adapter.
                    contactViewHolder.reclExtraItemsDetails.setVisibility(View.VISIBLE);
                    try {
                        boolean add_price = false;
                        List<UniversalList> shorterList2 = new ArrayList<>();
                        for (int k = 0; k < dataList_Cart.size(); k++) {
                            AppUtils2.log("adapterproducist:extras:" + k, "" + dataList_Cart.get(k).unique_id);
                            final UniversalList ul = dataList_Cart.get(k);
                            if (ul.unique_id.equals(ui.unique_id)) {
                                // add_price records that some matching line's stored price differs
                                // from the menu item; once true it stays true for the rest of this
                                // bind.
                                if (ul.price != ui.price || ul.price_special != ui.price_special) {
                                    add_price = true;
                                }

                                // Lines with add-ons are re-priced as current special price plus
                                // their stored add-on total; special 9.00 with add-ons 3.50 gives
                                // 12.50.
                                if (ul.extra_items_list.length() > 0) {
                                    ul.price = ui.price_special + ul.price_extra_item;
                                    ul.price_special = ui.price_special + ul.price_extra_item;
                                    dataList_Cart.get(k).price = ul.price;
                                    dataList_Cart.get(k).price_special = ul.price_special;
                                    // The title is rebuilt from the menu title on each bind, so a
                                    // renamed menu item carries through to its lines.
                                    ul.title = ui.title + " served with";
                                    // A row whose item has configured lines keeps the add button,
                                    // unless the shop is offline, so another selection can be
                                    // made.
                                    contactViewHolder.imgAdd.setVisibility(starboy.is_offline ? View.GONE : View.VISIBLE);
                                    contactViewHolder.imgMinus.setVisibility(View.GONE);
                                    contactViewHolder.txtQuantity.setVisibility(View.GONE);
                                } else {
                                    // A plain line may be the menu item itself, whose list
                                    // price stays.
                                    if (ul != ui) {
                                        // Other plain lines take the special price in both fields;
                                        // list 12 with special 10 gives 10 and 10.
                                        ul.price = ui.price_special;
                                        ul.price_special = ui.price_special;
                                    }
                                    ul.title = ui.title;
                                    ul.desc = ui.desc;
                                    dataList_Cart.get(k).price = ul.price;
                                    dataList_Cart.get(k).price_special = ul.price_special;
                                    // With a plain line in the cart, the row's add button, minus
                                    // button and count are all hidden, and the nested list shows
                                    // the line instead.
                                    contactViewHolder.imgAdd.setVisibility(View.GONE);
                                    contactViewHolder.imgMinus.setVisibility(View.GONE);
                                    contactViewHolder.txtQuantity.setVisibility(View.GONE);
                                }
                                if (add_price) {
                                    // Runs inside the loop, so once add_price is set, every later
                                    // matching line triggers another addOrder with false;
                                    // recalculatePrice passes true.
                                    starboy.addOrder(dataList_Cart, false);
                                }
                                shorterList2.add(ul);
                                AppUtils2.log("menu_list-cart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);
                            }
                        }
                        refreshExtraItemDetails(contactViewHolder.reclExtraItemsDetails, shorterList2);
                    } catch (Exception e) {
                    }
                    contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
                    contactViewHolder.txtDescription.setText(desc);
                } else {
                    contactViewHolder.reclExtraItemsDetails.setVisibility(View.GONE);
                }
            } else {
                contactViewHolder.reclExtraItemsDetails.setVisibility(View.GONE);
            }
        }


        // txtPrice always shows the list price; a discount is shown beside it, not in its place.
        contactViewHolder.txtPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(ui.price));

        AppUtils2.log("price_special_logs", ":price:" + ui.price + ":price_special:" + ui.price_special);
        // The special-price case needs a positive special price below the list price. 20.00 and
        // 15.00 give (5/20)*100 = 25, shown as '25% off'; 12.00 and 10.00 give 16.67, rounded up
        // to 17.
        if (ui.price_special > 0 && ui.price > ui.price_special) {
            // price_promo is the base for the shop-wide promotion below: the special price here,
            // the list price otherwise.
            ui.price_promo = ui.price_special;
            contactViewHolder.txtPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            contactViewHolder.txtSpecialPrice.setVisibility(View.VISIBLE);
            contactViewHolder.txtSpecialPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(ui.price_special));
            contactViewHolder.cardPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.VISIBLE);
            double percentage = (((ui.price - ui.price_special) / ui.price) * 100);
            percentage = Math.ceil(percentage);
            contactViewHolder.txtPercentageOffer.setText((int) percentage + "% off");
        } else {
            ui.price_promo = ui.price;
            // Clearing only the strike-through bit keeps the view's other paint flags; a recycled
            // row may still carry that bit from a discounted item.
            contactViewHolder.txtPrice.setPaintFlags(contactViewHolder.txtPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            contactViewHolder.txtSpecialPrice.setVisibility(View.GONE);
            contactViewHolder.cardPercentageOffer.setVisibility(View.GONE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.GONE);
        }
        // A percentage promotion overrides the display set above. The variable percentage holds
        // the discounted price: price_promo 15.00 with PromoAmount 10 gives 15 - 1.5 = 13.5,
        // rounded up to 14.
        if (starboy.PromoType.equalsIgnoreCase("P") && starboy.PromoAmount > 0) {
            double percentage = ui.price_promo - (ui.price_promo * (starboy.PromoAmount / 100));
            percentage = Math.ceil(percentage);
            contactViewHolder.txtPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            contactViewHolder.txtSpecialPrice.setVisibility(View.VISIBLE);
            contactViewHolder.txtSpecialPrice.setText(starboy.currency + AppUtils2.formatBeautifulNumberDouble(percentage));
            contactViewHolder.cardPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setVisibility(View.VISIBLE);
            contactViewHolder.txtPercentageOffer.setText((int) starboy.PromoAmount + "% off");
        }
        // Saved for the details popup; it is the text of txtPrice, which is the list price even
        // when a special or promo price is shown.
        ui.price_on_display = contactViewHolder.txtPrice.getText().toString();

        contactViewHolder.txtQuantity.setText(ui.quantity + "");
        final Step2_AdapterProductList_Large.ContactViewHolder finalContactViewHolder = contactViewHolder;
        contactViewHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductDetails(ui, finalContactViewHolder);
            }
        });

        // A tap on the row or on the add button goes through addtoCart.
        View.OnClickListener addcart = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtoCart(ui, finalContactViewHolder);
            }
        };

        contactViewHolder.imgAdd.setOnClickListener(addcart);
        contactViewHolder.llItem.setOnClickListener(addcart);

        // Lowers the count only while it is above zero. The new count is also copied to the cart
        // entry at this row's index when AppUtils2.arrayInbounds allows.
        contactViewHolder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ui.quantity > 0) {
                    AppUtils2.log(":extra_items_list:", "" + ui.extra_items_list);
                    ui.quantity = ui.quantity - 1;
                    if (dataList_Cart != null) {
                        if (AppUtils2.arrayInbounds(dataList_Cart.size(), dataList_Cart)) {
                            dataList_Cart.get(position).quantity = ui.quantity;
                        }
                    }
                    contactViewHolder.txtQuantity.setText(ui.quantity + "");
                }

                // At zero the item leaves the cart, loses its selection string and the whole list
                // is redrawn. recalculatePrice runs on every tap, even when the count was already
                // zero.
                if (ui.quantity == 0) {
                    ui.extra_items_list = "";
                    dataList_Cart.remove(ui);
                    notifyDataSetChanged();
                }
                recalculatePrice();
            }
        });

        // Rows without a logo hide the image and pad the content on three sides; rows with one
        // reset padding to zero, since a recycled row may carry either setting.
        if (AppUtils2.nullCheck(ui.logo, "").isEmpty()) {
            contactViewHolder.imgIcon.setVisibility(View.GONE);
            contactViewHolder.llContent.setPadding(content_padding, content_padding, 0, content_padding);
        } else {
            contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
            contactViewHolder.llContent.setPadding(0, 0, 0, 0);
            // A failed load shows the food_default drawable.
            Glide.with(ctx).load(ui.logo).error(R.drawable.food_default).into(contactViewHolder.imgIcon);
        }
    }

    /**
     * The item and row go into the host screen's opened_ci and contactViewHolder fields before the
     * popup shows logo, title, description and the saved display price.
     */
    private void openProductDetails(UniversalList ui, Step2_AdapterProductList_Large.ContactViewHolder finalContactViewHolder) {
        starboy.opened_ci = ui;
        starboy.contactViewHolder = finalContactViewHolder;
        starboy.showPopMenuTitleMessage(ui.logo, ui.title, ui.desc + "<br><br><b>" + ui.price_on_display + "</b>", "Add to Cart");
    }

    /**
     * Refuses with a popup while the shop is offline. Otherwise it enforces MaximumItemsPerOrder,
     * then either asks the server for add-on groups or bumps a plain item's quantity in the cart.
     */
    public void addtoCart(UniversalList ui, Step2_AdapterProductList_Large.ContactViewHolder finalContactViewHolder) {
        // While offline nothing is counted or added, and recalculatePrice is not called.
        if (starboy.is_offline) {
            String msg = "You cannot add the <b>" + ui.title + "</b> to your cart as <b>" + starboy.RestaurantName + "</b> is currently closed. Please try again later or check out more offers from our other great shops";
            starboy.showPopMenuTitleMessage(starboy.RestaurantImage, starboy.RestaurantName, msg, "Back");
        } else {
            int quantity = ui.quantity;

            AppUtils2.log("thetotalquantity", ":quantity:" + quantity);
            // For add-on items the count is the sum over all cart lines sharing the id, since each
            // selection is its own line. Lines of 1 and 2 against a maximum of 3 give 3, which
            // blocks the tap.
            if (ui.has_extra_items) {
                if (dataList_Cart != null) {
                    quantity = 0;
                    for (int j = 0; j < dataList_Cart.size(); j++) {
                        AppUtils2.log(":imgadd:" + j, ":unique_id:" + dataList_Cart.get(j).unique_id + ":title:" + dataList_Cart.get(j).title+ ":quantity:" + dataList_Cart.get(j).quantity);
                        UniversalList ui_tmp = dataList_Cart.get(j);
                        if (ui.unique_id.equals(ui_tmp.unique_id)) {
                            quantity = quantity + dataList_Cart.get(j).quantity;
                            AppUtils2.log("thetotalquantity", ":quantity:" + quantity);
                        }
                    }
                }
            }


            AppUtils2.log("thetotalquantity", ":quantity:" + quantity+":max:"+ui.MaximumItemsPerOrder);
            // The limit is reached at equality: a plain item at quantity 2 with a maximum of 2
            // cannot be added again.
            if (quantity >= ui.MaximumItemsPerOrder) {
                String msg = "You can only order a maximum of " + (int) ui.MaximumItemsPerOrder + " items for the <b>" + ui.title + "</b>";
                AppUtils2.showPopMenuTitleMessage(starboy, ui.logo, "Maximum Order Quantity (" + (int) ui.MaximumItemsPerOrder + ")", msg, null);
            } else {
                if (ui.has_extra_items) {
                    // Asynchronous: the cart changes only later, when the dialog is submitted.
                    getExtraMenu(ui, starboy.RestaurantID);
                } else {
                    // Removing the item's entry before appending it avoids a second entry for the
                    // same object and moves it to the end of the cart.
                    dataList_Cart.remove(ui);
                    ui.quantity = ui.quantity + 1;
                    dataList_Cart.add(ui);
                }
            }
            // Runs in every online branch, including when the limit blocked the tap or the dialog
            // is still pending.
            recalculatePrice();
            if (finalContactViewHolder != null) {
                finalContactViewHolder.txtQuantity.setText(ui.quantity + "");
            }
        }
    }

    /**
     * Pushes the whole cart to the host screen; onBindViewHolder calls addOrder directly with
     * false instead of true.
     */
    public void recalculatePrice() {
        starboy.addOrder(dataList_Cart, true);
    }


    /**
     * Stores a selection string on every item with the given id, in both the visible and full
     * lists. Before any filter these are one list, and after a filter they hold the same objects,
     * so the second pass may rewrite values just set.
     */
    public void addExtraItems(String unique_id, String extra_items_list) {
        AppUtils2.log("theselected_menuid", ":menu_id:" + unique_id + ":extra_items:" + extra_items_list);
        for (int k = 0; k < dataList.size(); k++) {
            UniversalList ul = dataList.get(k);
            AppUtils2.log("theselected_menuid-searching", ":menu_id:" + ul.unique_id);
            if (ul.unique_id.equals(unique_id)) {
                AppUtils2.log("theselected_menuid-found", ":menu_id:" + unique_id + ":extra_items:" + extra_items_list);
                ul.extra_items_list = extra_items_list;
            }
        }
        for (int k = 0; k < dataList_copy.size(); k++) {
            UniversalList ul = dataList_copy.get(k);
            AppUtils2.log("theselected_menuid-searching2", ":unique_id:" + ul.unique_id + ":menu_id:" + unique_id);
            if (ul.unique_id.equals(unique_id)) {
                AppUtils2.log("theselected_menuid-found2", ":menu_id:" + unique_id + ":extra_items:" + extra_items_list);
                ul.extra_items_list = extra_items_list;
            }
        }
    }

    @Override
    public Step2_AdapterProductList_Large.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_merchants_services, viewGroup, false);

        return new Step2_AdapterProductList_Large.ContactViewHolder(itemView);
    }

    /**
     * Pads to two integer digits and two decimals: '5.5' gives '05.50' and '123.456' gives
     * '123.46'. A string that is not a number throws NumberFormatException.
     */
    private String formatAmount(String amount_raw) {
        DecimalFormat format = new DecimalFormat("00.00");
        double amount = Double.valueOf(amount_raw);

        return format.format(amount);
    }

    /**
     * Animates a row only the first time a higher position is bound, so rows scrolled back into
     * view appear without animation; inside the if the condition is already true, so
     * up_from_bottom is the animation loaded.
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
     * Looks up each child view once per inflated row so later binds reuse the references.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgIcon, imgAdd, imgMinus;
        private TextView txtTitle;
        private TextView txtDescription;
        private TextView txtPrice;
        private TextView txtSpecialPrice;
        private TextView txtQuantity;
        private CardView cardPercentageOffer;
        private TextView txtPercentageOffer;
        private LinearLayout llContent, llItem;
        private RecyclerView reclExtraItemsDetails;

        private ContactViewHolder(View v) {
            super(v);

            llContent = v.findViewById(R.id.llContent);
            llItem = v.findViewById(R.id.llItem);
            imgIcon = v.findViewById(R.id.imgIcon);
            imgAdd = v.findViewById(R.id.imgAdd);
            imgMinus = v.findViewById(R.id.imgMinus);
            reclExtraItemsDetails = v.findViewById(R.id.reclExtraItemsDetails);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtPrice = v.findViewById(R.id.txtPrice);
            cardPercentageOffer = v.findViewById(R.id.cardPercentageOffer);
            txtPercentageOffer = v.findViewById(R.id.txtPercentageOffer);
            txtSpecialPrice = v.findViewById(R.id.txtSpecialPrice);
            txtQuantity = v.findViewById(R.id.txtQuantity);
        }
    }

    /**
     * Rebuilds dataList from the full list rather than narrowing the current one, so filters do
     * not stack, and an empty string restores every item. Matching is a case-insensitive substring
     * test on type; 'drink' matches 'Cold Drinks'.
     */
    public void filterCategory(String cat) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());

        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A new list, so dataList_copy is no longer the same object as dataList from here on.
        dataList = new ArrayList<UniversalList>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());

        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (cat.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            String cat_lower = cat.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());

            for (UniversalList i : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + i.title);
                if (i.type.toLowerCase().contains(cat_lower) || i.type.toLowerCase().contains(cat_lower)) {
                    AppUtils2.log("filterCategory", "filter-names:" + i.title);
                    dataList.add(i);
                }
            }

        }
        notifyDataSetChanged();
    }

    public void sortAmountAsc() {
        // Sorts dataList in place. Before any filter it is the same list as dataList_copy, so the
        // full list is reordered too; after a filter only the visible list changes.
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList chapter1, UniversalList chapter2) {
                return Double.valueOf(chapter1.price).compareTo(Double.valueOf(chapter2.price));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Same as sortAmountAsc with the comparison reversed: prices 5, 12, 8 come out as 12, 8, 5.
     */
    public void sortAmountDesc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {
            @Override
            public int compare(UniversalList chapter1, UniversalList chapter2) {
                return Double.valueOf(chapter2.price).compareTo(Double.valueOf(chapter1.price));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Works like filterCategory but matches against title or type, so 'rice' finds an item titled
     * 'Fried Rice' or typed 'Rice Dishes'.
     */
    public void filterName(String name) {
        dataList = new ArrayList<UniversalList>();
        if (name.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            String name_lower = name.toLowerCase();
            for (UniversalList i : dataList_copy) {
                if (i.title.toLowerCase().contains(name_lower) || i.type.toLowerCase().contains(name_lower)) {
                    dataList.add(i);
                }
            }

        }
        notifyDataSetChanged();
    }

    // load extra menu
    private final void getExtraMenu(UniversalList ui, String RestaurantID) {
        // Builds the request body: a FormID plus a nested object naming restaurant and menu item,
        // with AppUtils2.addCommonTags adding shared fields.
        String product_id = ui.unique_id;
        String title = ui.title;
        String desc = ui.desc;
        // The preferences feed the common tags in both the body and the DATA form field.
        final AppPreferences prefs = new AppPreferences(starboy);
        JSONObject jo = new JSONObject();
        try {
            jo.put("FormID", "GETDELIVERYEXTRADETAILS");
            JSONObject jo3 = new JSONObject();
            jo3.put("RestaurantID", RestaurantID);
            jo3.put("MenuID", product_id);

            jo.put("RestaurantDeliveryExtraItemDetail", jo3);
            AppUtils2.addCommonTags(jo, prefs);
        } catch (JSONException ex) {
            AppUtils2.log("getExtraMenu-exception", "" + jo.toString());
        }
        AppUtils2.log("getExtraMenu", "" + jo.toString());

        // The body is Base64-encoded here and then passed through AppPreferences.eaes in
        // getParams.
        String obj_call = AppUtils2.getBase64(jo.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://service.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        AppUtils2.log("getExtraMenu-resp-1", "" + response);
                        // The reply goes through AppPreferences.daes and then
                        // AppUtils2.base64Decrypt before being parsed as a JSON array.
                        String res = AppPreferences.daes(response);
                        AppUtils2.log("getExtraMenu-resp-2", "" + res);

                        res = AppUtils2.base64Decrypt(res);


                        List<UniversalList> shorterList2 = new ArrayList<>();
                        AppUtils2.log("getExtraMenu-resp-3", "" + res);
                        // The dialog opens before parsing, so a parse failure leaves it open with
                        // no adapter and Submit inert.
                        showDialogExtraItems(ui);
                        try {
                            JSONArray ja = new JSONArray(res);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                if (jo.has("Status")) {
                                    // Only entries whose Status is '000' become option groups.
                                    // Missing fields fall back to an empty title, no details, not
                                    // required, no notes and 'ONE' as the selection type.
                                    if (jo.getString("Status").equals("000")) {
                                        String GroupTitle = "";
                                        if (jo.has("GroupTitle")) {
                                            GroupTitle = jo.getString("GroupTitle");
                                        }
                                        String GroupDetails = "";
                                        if (jo.has("GroupDetails")) {
                                            GroupDetails = jo.getJSONArray("GroupDetails").toString();
                                        }
                                        Boolean Required = false;
                                        if (jo.has("Required")) {
                                            Required = jo.getBoolean("Required");
                                        }
                                        String FinalNotes = "";
                                        if (jo.has("FinalNotes")) {
                                            FinalNotes = jo.getString("FinalNotes");
                                        }
                                        String TypeOfSelection = "ONE";
                                        if (jo.has("TypeOfSelection")) {
                                            TypeOfSelection = jo.getString("TypeOfSelection");
                                        }
                                        UniversalList ul2 = new UniversalList();
                                        ul2.title = WordUtils.capitalizeFully(GroupTitle);
                                        ul2.required = Required;
                                        ul2.type = TypeOfSelection;
                                        ul2.extra_items_list = GroupDetails;
                                        // A random id keeps group rows distinct from each other
                                        // and from menu item ids.
                                        ul2.unique_id = UUID.randomUUID().toString();
                                        ul2.FinalNotes = FinalNotes;
                                        // Each group inherits the item's order limit.
                                        ul2.MaximumItemsPerOrder = ui.MaximumItemsPerOrder;
                                        ul2.price = ul2.price_product + ul2.price_extra_item;
                                        ul2.price_special = ul2.price_product + ul2.price_extra_item;
                                        shorterList2.add(ul2);
                                    }
                                }
                            }
                            // Runs only if the whole array parsed; a JSONException partway through
                            // leaves the dialog empty.
                            refreshExtraItemsDialog(shorterList2);
                        } catch (JSONException e) {
                            AppUtils2.log("getExtraMenu-JSONException", "" + e.getMessage());
                        }
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged; no dialog is shown and the cart is
                        // untouched.
                        AppUtils2.log("getExtraMenu-volleyerror", "" + error.getMessage());
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams()

            {
                Map<String, String> params2 = new HashMap<String, String>();
                String tags = AppUtils2.getCommonTags(prefs, starboy);
                String dt = "FORMID|FOODDELIVERY|" + tags;
                dt = AppPreferences.eaes(dt);
                params2.put("DATA", dt);
                params2.put("FoodDelivery", AppPreferences.eaes(obj_call));
                return params2;
            }

        };

        // 20-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(request);
    }

    private void refreshExtraItemsDialog(List<UniversalList> shorterList2) {
        // Both checks only log when they fail, and the dialog then stays without groups.
        if (reclExtraItems != null) {
            if (shorterList2 != null) {
                AppUtils2.log("myadapters-setup", "22");

                LinearLayoutManager horizontalLayoutManager
                        = new LinearLayoutManager(starboy, LinearLayoutManager.VERTICAL, false);
                reclExtraItems.setHasFixedSize(true);
                reclExtraItems.setLayoutManager(horizontalLayoutManager);

                // A new adapter per response; the submit handler reads its view lists to validate
                // and price the selection.
                adapterAddOns = new Step2_AdapterDialogExtraItemsLarge(starboy, shorterList2, Step2_AdapterProductList_Large.this);
                // Caching as many views as there are groups keeps scrolled-off group rows instead
                // of recycling them, so the controls the submit handler reads stay intact.
                reclExtraItems.setItemViewCacheSize(shorterList2.size());

                reclExtraItems.setAdapter(adapterAddOns);
                AppUtils2.log("getExtraMenu-reclExtraItems", "notnull");
            } else {
                AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");
            }
        } else {
            AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");
        }
    }

    /**
     * Drops the request with a toast when offline. The host screen is the tag, so Volley's
     * cancelAll with that tag can cancel all its requests together.
     */
    public void callServer(StringRequest request) {
        Boolean net = AppUtils2.isNetworkAvailable(starboy);
        if (net) {
            request.setTag(starboy);
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(starboy)
                    .getRequestQueue());
            RequestQueueManager.getInstance(starboy).addToRequestQueue(request);
        } else {
            AppUtils2.showToast(starboy, "No Internet Connection");
        }
    }

    /**
     * Same setup as refreshExtraItemsDialog, but for a row's nested list of cart lines; it is
     * called from each bind, so every bind makes a new adapter and layout manager.
     */
    private void refreshExtraItemDetails(RecyclerView reclExtraItemsDetails, List<UniversalList> shorterList2) {
        if (reclExtraItemsDetails != null) {
            if (shorterList2 != null) {
                AppUtils2.log("myadapters-setup", "22");

                LinearLayoutManager horizontalLayoutManager
                        = new LinearLayoutManager(starboy, LinearLayoutManager.VERTICAL, false);
                reclExtraItemsDetails.setHasFixedSize(true);
                reclExtraItemsDetails.setLayoutManager(horizontalLayoutManager);

                adapterAddOnDetails = new Step2_AdapterProductExtraItemsDetailsLarge(starboy, shorterList2, Step2_AdapterProductList_Large.this);

                reclExtraItemsDetails.setAdapter(adapterAddOnDetails);
                AppUtils2.log("getExtraMenu-reclExtraItems", "notnull");
            } else {
                AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");
            }
        } else {
            AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");
        }
    }
}
