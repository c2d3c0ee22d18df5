/*
 * Fills a RecyclerView with one row per extra-item group of a product, building each group's
 * options from its JSON extra_items_list. A group of type "ONE" becomes radio buttons placed
 * straight in a RadioGroup, so only one can be chosen; any other type becomes check boxes, each on
 * a row beside its price label. The first bind of a group builds its option views, records their
 * keys in arr_extraitem_id and tracks them in the public lists. Later binds find those same views
 * through findBuiltOption and move them into a fresh container, so checked states carry over. The
 * holder's old container is swapped out only after the loop.
 */
package com.norvebex.littlecabrider.restaurants.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList_Large;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreateViewHolder only inflates the row layout; option views are built or moved in
 * onBindViewHolder.
 */
public class Step2_AdapterDialogExtraItemsLarge extends RecyclerView.Adapter<Step2_AdapterDialogExtraItemsLarge.ContactViewHolder> {



    /**
     * Kept as the list passed in, so getItemCount reports that list's current size.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * Duration for setScaleAnimation; each call adds 200, and it resets to 400 once it exceeds
     * 750.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    /**
     * Gets one new tagged RadioGroup per radio option built; this class adds none of them to a
     * layout.
     */
    ArrayList<RadioGroup> arr_radio_listGroup = new ArrayList<>();
    ArrayList<RadioGroup> arr_chkbx_listGroup = new ArrayList<>();
    /**
     * Every radio option built is added here once; findBuiltOption searches it by the ExtraItemID
     * and GroupID tags.
     */
    public ArrayList<RadioButton> arr_RadioButtons = new ArrayList<>();
    /**
     * Check boxes built so far; findBuiltOption returns a box's parent row rather than the box
     * itself.
     */
    public ArrayList<CheckBox> arr_checkboxes = new ArrayList<>();
    /**
     * The same object as ctx, kept under its own type so binds can read its currency field.
     */
    Step2_ProductList_Large starboy;
    int paddingSelected = 6;
    int paddingNormal = 0;
    /**
     * Keys of the form ExtraItemID + "-" + unique_id for every option built. No method of this
     * class removes them, so any later bind of a group takes the reuse path for all of its
     * options.
     */
    ArrayList<String> arr_extraitem_id = new ArrayList<>();
    int totalCartPrice = 0;
    AppPreferences prefs;
    Step2_AdapterProductList_Large adapterProductList;


    /**
     * The screen is used both as the Context and, through starboy, for the currency text. Colors
     * and preferences are resolved once; no typeface is set, so the widgets keep their default.
     */
    public Step2_AdapterDialogExtraItemsLarge(Step2_ProductList_Large ctx, List<UniversalList> ob, Step2_AdapterProductList_Large adapterProductList) {
        this.dataList = ob;
        this.ctx = ctx;
        this.starboy = ctx;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
        prefs = new AppPreferences(ctx);
        this.adapterProductList = adapterProductList;
    }

    /**
     * Scales the view up from its centre. Successive calls use 400, 600, 800, then 600 and 800
     * again, since 800 exceeds 750 and resets to 400 before 200 is added.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION = FADE_DURATION + CONST_FADE_DURATION / 2;
    }


    /**
     * Radio buttons are searched first and returned as they are. A check box is returned as its
     * parent row, so its price label moves with it. Returns null when nothing matches, and the
     * caller then adds nothing for that option.
     */
    private View findBuiltOption(String extraItemId, Object groupId) {
        // Groups are compared in string form, so the Integer 5 and the String "5" match.
        String group = String.valueOf(groupId);
        for (RadioButton rb : arr_RadioButtons) {
            // The first match in list order wins; the key check in onBindViewHolder builds each
            // key at most once.
            if (extraItemId.equals(rb.getTag(R.string.ExtraItemID)) && group.equals(String.valueOf(rb.getTag(R.string.GroupID)))) {
                return rb;
            }
        }
        for (CheckBox cb : arr_checkboxes) {
            if (extraItemId.equals(cb.getTag(R.string.ExtraItemID)) && group.equals(String.valueOf(cb.getTag(R.string.GroupID)))) {
                // Falls back to the box itself when its parent is not a View, for example when it
                // has none.
                return cb.getParent() instanceof View ? (View) cb.getParent() : cb;
            }
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        UniversalList myListData = dataList.get(position);
        AppUtils2.log("myadapters", "" +  myListData.title);
        AppUtils2.log("extras-finalnotes", "" +  myListData.FinalNotes);

        holder.txtTitle.setText(WordUtils.capitalizeFully(myListData.title));
        // Shows "*Required" only when required is true.
        holder.txtDesc.setText(!myListData.required ? "" : "*Required");

        // Registering a listener makes llItem clickable; the handler does nothing.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        try {
            // A JSONException here or inside the loop jumps to the catch before the container
            // swap, so the row keeps its previous container.
            JSONArray json_extraItems = new JSONArray(myListData.extra_items_list);
            // A fresh container is built on every bind. It replaces the container that an earlier
            // bind placed in this holder's llItem.
            RadioGroup radioListItemsLayout = new RadioGroup(starboy);
            for (int i1 = 0; i1 < json_extraItems.length(); i1++) {
                JSONObject eachItem = json_extraItems.getJSONObject(i1);
                String ExtraItemID = "";
                String ExtraItemName = "";
                String ExtraItemDescription = "";
                // Missing fields keep these defaults; a non-numeric SpecialPrice makes getDouble
                // throw, ending the bind for this row.
                Double SpecialPrice = 0.0;
                if(eachItem.has("ExtraItemID")){ExtraItemID = eachItem.getString("ExtraItemID");}
                if(eachItem.has("ExtraItemName")){ExtraItemName = eachItem.getString("ExtraItemName");}
                if(eachItem.has("ExtraItemDescription")){ExtraItemDescription = eachItem.getString("ExtraItemDescription");}
                if(eachItem.has("SpecialPrice")){SpecialPrice = eachItem.getDouble("SpecialPrice");}

                // An option whose key was recorded on an earlier bind reuses the view built then.
                if (!arr_extraitem_id.contains(ExtraItemID+"-"+myListData.unique_id)) {
                    // Reached only the first time a key is seen. For ExtraItemID "12" in group
                    // "5", the first bind records "12-5"; any later bind of that group, and any
                    // repeat of "12" in the same array, goes to the reuse branch.
                    LinearLayout groupItem = new LinearLayout(starboy);
                    groupItem.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout linearLayoutx = new LinearLayout(starboy);
                    linearLayoutx.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayoutx.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    AppUtils2.log("extras-thisisthetype","" + myListData.type);

                    // Only the exact value "ONE" gives radio buttons; any other value gives check
                    // boxes.
                    if (myListData.type.equals("ONE")) {
                        RadioButton radioButton2 = new RadioButton(starboy);
                        radioButton2.setText(ExtraItemName);

                        // An extra tagged RadioGroup is collected per option; the option itself
                        // goes into radioListItemsLayout.
                        RadioGroup radioButtonX = new RadioGroup(starboy);
                        radioButtonX.setTag(R.string.GroupID, myListData.unique_id);
                        radioButtonX.setTag(R.string.GroupName, myListData.title);
                        radioButtonX.setTag(R.string.ExtraItemNote, myListData.FinalNotes);
                        radioButtonX.setTag(R.string.GroupRequired, myListData.required);
                        arr_radio_listGroup.add(radioButtonX);

                        try {
                            // These tags let outside code and findBuiltOption identify the option
                            // and read its price.
                            radioButton2.setTag(R.string.GroupID, myListData.unique_id);
                            radioButton2.setTag(R.string.GroupName, myListData.title);
                            radioButton2.setTag(R.string.ExtraItemID, ExtraItemID);
                            radioButton2.setTag(R.string.ExtraItemName, ExtraItemName);
                            radioButton2.setTag(R.string.ExtraItemNote, myListData.FinalNotes);
                            radioButton2.setTag(R.string.GroupRequired, myListData.required);
                            radioButton2.setTag(R.string.ExtraItemDescription, ExtraItemDescription);
                            radioButton2.setTag(R.string.SpecialPrice, SpecialPrice);


                            radioButton2.setTextSize(16);
                            radioButton2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            radioButton2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            radioButton2.setTextColor(starboy.getResources().getColor(R.color.textGreyDark));
                            radioButton2.setPadding(18, 18, 18, 18);
                        }catch (Exception e){
                            AppUtils2.log("extras-error1","" + e.getMessage());
                        }

                        TextView txtPrice = new TextView(starboy);
                        try{
                            txtPrice.setGravity(Gravity.END);
                            txtPrice.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            txtPrice.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
                            txtPrice.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            txtPrice.setPadding(0, 0, 0, 0);
                            // Only a positive price is shown. For "Soda" at 2.5, the label reads
                            // "Soda (" plus the currency plus "2.5)".
                            if(SpecialPrice != null && SpecialPrice > 0) {
                                txtPrice.setText("" + starboy.currency + " " + SpecialPrice);
                                radioButton2.setText(radioButton2.getText() + " (" + starboy.currency + SpecialPrice + ")");
                            }
                        }catch (Exception e){
                            AppUtils2.log("extras-error2","" + e.getMessage());
                        }

                        linearLayoutx.setPadding(10, 10, 0, 10);

                        // Compares the capitalised title shown above with the raw title, ignoring
                        // case. A new option starts unchecked, and its state lasts across binds
                        // because the same view is reused.
                        if (holder.txtTitle.getText().toString().equalsIgnoreCase(myListData.title)) {
                            arr_extraitem_id.add(ExtraItemID+"-"+myListData.unique_id);
                            // As a direct child of the RadioGroup, the button is exclusive with
                            // its siblings, so only one can be chosen.
                            radioListItemsLayout.addView(radioButton2);
                            arr_RadioButtons.add(radioButton2);
                        }
                    }else{
                        // Check boxes let the user choose any number of the group's options.
                        CheckBox checkBox1 = new CheckBox(starboy);
                        checkBox1.setText(ExtraItemName);

                        RadioGroup checkBoxX = new RadioGroup(starboy);
                        checkBoxX.setTag(R.string.GroupID, myListData.unique_id);
                        checkBoxX.setTag(R.string.GroupName, myListData.title);
                        checkBoxX.setTag(R.string.GroupRequired, myListData.required);
                        arr_chkbx_listGroup.add(checkBoxX);
                        try {
                            checkBox1.setTag(R.string.GroupID, myListData.unique_id);
                            checkBox1.setTag(R.string.GroupName, myListData.title);
                            checkBox1.setTag(R.string.ExtraItemID, ExtraItemID);
                            checkBox1.setTag(R.string.ExtraItemName, ExtraItemName);
                            checkBox1.setTag(R.string.ExtraItemNote, myListData.FinalNotes);
                            checkBox1.setTag(R.string.GroupRequired, myListData.required);
                            checkBox1.setTag(R.string.ExtraItemDescription, ExtraItemDescription);
                            checkBox1.setTag(R.string.SpecialPrice, SpecialPrice);

                            checkBox1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            checkBox1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            checkBox1.setTextColor(starboy.getResources().getColor(R.color.textGreyDark));
                            checkBox1.setPadding(15, 15, 15, 15);
                        }catch (Exception e){}

                        TextView txtPrice = new TextView(starboy);
                        txtPrice.setGravity(Gravity.START);
                        try{
                            txtPrice.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            txtPrice.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            txtPrice.setPadding(0, 0, 0, 0);
                            txtPrice.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
                            if(SpecialPrice != null && SpecialPrice > 0) {
                                txtPrice.setText("" + starboy.currency + " " + SpecialPrice);
                            }
                        }catch (Exception e){
                            AppUtils2.log("extras-error3","" + e.getMessage());
                        }


                        linearLayoutx.setPadding(10, 10, 0, 10);
                        // The price label fills the rest of the row with END gravity, so it sits
                        // at the right edge.
                        linearLayoutx.addView(checkBox1);
                        linearLayoutx.addView(txtPrice);

                        if (holder.txtTitle.getText().toString().equalsIgnoreCase(myListData.title)) {
                            arr_extraitem_id.add(ExtraItemID+"-"+myListData.unique_id);
                            // The whole row goes into the container, so check boxes are not direct
                            // RadioGroup children and several can be checked.
                            radioListItemsLayout.addView(linearLayoutx);
                            arr_checkboxes.add(checkBox1);
                        }
                    }

                    AppUtils2.log("extras-add","" + ExtraItemID);
                }else{
                    // Reuses the view built on first sight, which keeps its checked state.
                    View built = findBuiltOption(ExtraItemID, myListData.unique_id);
                    if (built != null) {
                        // A view can have only one parent, and addView on a view that already has
                        // one throws IllegalStateException. So the view is first taken out of the
                        // container it sat in.
                        if (built.getParent() instanceof ViewGroup) {
                            ((ViewGroup) built.getParent()).removeView(built);
                        }
                        // Options are appended in array order. A repeated ID in the same array
                        // moves the view already placed to the end instead of adding a second
                        // copy.
                        radioListItemsLayout.addView(built);
                    }
                    AppUtils2.log("extras-xadd","" + ExtraItemID);
                }
            }

            // Swapping after the loop removes the old container once its reused views have already
            // been moved out.
            Object previous = holder.llItem.getTag(R.id.llItem);
            if (previous instanceof View) {
                holder.llItem.removeView((View) previous);
            }
            holder.llItem.addView(radioListItemsLayout);
            // Records the new container so the next bind of this holder can remove it.
            holder.llItem.setTag(R.id.llItem, radioListItemsLayout);

        } catch (JSONException e) {
            // Parse failures are only logged.
            AppUtils2.logError("extras-error4","" + e.getMessage());
        }

        // Each position animates only the first time it appears beyond all earlier ones.
        setAnimation(holder.llItem, position);
    }





    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_extra_item, parent, false);
        return new ContactViewHolder(view);
    }


    /**
     * Highest position animated so far; -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            // Inside this branch position is always above lastPosition, so up_from_bottom is the
            // animation loaded.
            Animation animation = AnimationUtils.loadAnimation(ctx, position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Holds the row's option container and its title and required labels from item_extra_item.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView txtTitle, txtDesc;

        private ContactViewHolder(View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.llItem);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }
    }

}
