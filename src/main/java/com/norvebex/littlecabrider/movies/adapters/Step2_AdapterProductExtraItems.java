/*
 * Builds the option groups for a product's extras. Each row's item holds a JSON array of extras:
 * items of type "ONE" become radio buttons for a single choice, and any other type becomes a
 * checkbox paired with price text. Every control carries tags with its group and item details, and
 * is appended to the public lists arr_RadioButtons or arr_checkboxes. arr_extraitem_id is shared
 * by all rows and records every extra ID already placed, so later passes skip it. The group built
 * for an item is cached in builtGroups and moved back into whichever holder binds that item again.
 */
package com.norvebex.littlecabrider.movies.adapters;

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
import com.norvebex.littlecabrider.movies.Step2_Movies;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_AdapterProductExtraItems extends RecyclerView.Adapter<Step2_AdapterProductExtraItems.ContactViewHolder> {

    /**
     * Shared duration counter used by setScaleAnimation: each call adds 200 ms and resets to 400
     * once the value passes 750.
     */
    private int                    FADE_DURATION         = 400;
    private int                    CONST_FADE_DURATION   = 400; //FADE_DURATION in milliseconds
    int  color_white         = 0;
    int  color_normal         = 0;
    int  color_selected         = 0;
    int  color_grey         = 0;
    /**
     * Each single-choice extra adds a detached RadioGroup here, tagged with the group's ID, name,
     * notes and required flag.
     */
    ArrayList<RadioGroup> arr_radio_listGroup   =   new ArrayList<>();
    /**
     * Each multi-choice extra adds a RadioGroup here, tagged with the group's ID, name and
     * required flag but not its notes.
     */
    ArrayList<RadioGroup> arr_chkbx_listGroup   =   new ArrayList<>();
    /**
     * Every radio button and checkbox placed in a row is appended to one of these public lists,
     * and this adapter never clears them, so they keep growing across binds.
     */
    public ArrayList<RadioButton> arr_RadioButtons= new ArrayList<>();
    public ArrayList<CheckBox> arr_checkboxes= new ArrayList<>();
    int    paddingSelected= 6;
    int    paddingNormal= 0;
    /**
     * IDs of extras already placed in any row; a matching ID is skipped in every later pass,
     * whichever row it comes from.
     */
    ArrayList<String> arr_extraitem_id = new ArrayList<>();
    // Option group built for each row, reattached when the row is bound again.
    private final Map<UniversalList, RadioGroup> builtGroups = new HashMap<>();
    int  totalCartPrice=0;
    private List<UniversalList> dataList;
    private Context             ctx;
    private int lastPosition = -1;
    Step2_Movies starboy;
    AppPreferences prefs;
    UniversalMovieListAdapter adapterProductList;
    /**
     * The host activity acts as the Context for colours, preferences and every view created at
     * bind time, and the product-list adapter is only stored.
     */
    public Step2_AdapterProductExtraItems(Step2_Movies myInterface, List<UniversalList> dataList, UniversalMovieListAdapter adapterProductList)
    {
        this.dataList = dataList;
        this.ctx = myInterface;
        this.starboy = myInterface;

        color_white= this.ctx.getResources().getColor(R.color.white);
        color_normal= this.ctx.getResources().getColor(R.color.transp);
        color_selected= this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey= this.ctx.getResources().getColor(R.color.textGreyDarker);
        prefs = new AppPreferences(myInterface);
        this.adapterProductList = adapterProductList;
    }
    private void setScaleAnimation(View view)
    {
        // Grows the view from zero to full size around its centre, then advances the shared
        // duration counter.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION/2;
    }
    @Override
    public int getItemCount()
    {
        return dataList.size();
    }
    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i)
    {
        final UniversalList ci = dataList.get(i);
        AppUtils2.log("myadapters", "" + ci.title);
        AppUtils2.log("extras-finalnotes", "" + ci.FinalNotes);

        contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully(ci.title));
        // Required groups show a "*Required" hint; other groups set empty text so a recycled
        // holder does not keep a hint from another row.
        contactViewHolder.txtDesc.setText(ci.required? "*Required":"");

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view){
            }
        });

        // A recycled holder can still carry the option group of the row it showed before, so that
        // group is detached first and each row shows only its own.
        if (contactViewHolder.rgExtras != null) {
            contactViewHolder.llItem.removeView(contactViewHolder.rgExtras);
            contactViewHolder.rgExtras = null;
        }

        try
        {
            // Missing keys fall back to empty strings or a 0.0 price; if extra_items_list is
            // malformed, the catch block below is reached, and because the old group was already
            // removed, the row shows no options.
            JSONArray innerdetails = new JSONArray(ci.extra_items_list);
            // A new group collects this pass's controls; it only reaches the screen if builtGroups
            // holds nothing for this item yet.
            RadioGroup rg   = new RadioGroup(starboy); //create the RadioGroup
            for (int j = 0; j < innerdetails.length(); j++)
            {
                JSONObject jobjOffers = innerdetails.getJSONObject(j);
                String     productID   = jobjOffers.has("ExtraItemID")?jobjOffers.getString("ExtraItemID"):"";
                String     productName = jobjOffers.has("ExtraItemName")?jobjOffers.getString("ExtraItemName"):"";
                String     description = jobjOffers.has("ExtraItemDescription")?jobjOffers.getString("ExtraItemDescription"):"";
                Double     price       = jobjOffers.has("SpecialPrice")?jobjOffers.getDouble("SpecialPrice"):0.0;
                // Extras whose ID was already placed are skipped, so once an item's IDs are
                // recorded, later binds of that item add nothing to rg.
                if(!arr_extraitem_id.contains(productID)) {
                    LinearLayout llbaseholder  = new LinearLayout(starboy);
                    llbaseholder.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout llsubbaseholder  = new LinearLayout(starboy);
                    llsubbaseholder.setOrientation(LinearLayout.HORIZONTAL);
                    llsubbaseholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

                    AppUtils2.log("extras-thisisthetype", "" + ci.type);
                    // A type of exactly "ONE" gives radio buttons for a single choice, and any
                    // other value gives checkboxes.
                    if(ci.type.equals("ONE")){
                        RadioButton rdbtn = new RadioButton(starboy);
                        rdbtn.setText(productName);

                        // group tagged with this item's group details
                        RadioGroup subrBtnGroup = new RadioGroup(starboy);
                        // Tag keys are resource IDs, since setTag(int, Object) only accepts
                        // application resource IDs as keys.
                        subrBtnGroup.setTag(R.string.GroupID,ci.unique_id);
                        subrBtnGroup.setTag(R.string.GroupName,ci.title);
                        subrBtnGroup.setTag(R.string.ExtraItemNote,ci.FinalNotes);
                        subrBtnGroup.setTag(R.string.GroupRequired,ci.required);
                        arr_radio_listGroup.add(subrBtnGroup);
                        try{
                            // Each button carries its group, extra item, notes, description and
                            // price as tags, so code reading arr_RadioButtons can rebuild the
                            // choice from the view alone.
                            rdbtn.setTag(R.string.GroupID,ci.unique_id);
                            rdbtn.setTag(R.string.GroupName,ci.title);
                            rdbtn.setTag(R.string.ExtraItemID,productID);
                            rdbtn.setTag(R.string.ExtraItemName,productName);
                            rdbtn.setTag(R.string.ExtraItemNote,ci.FinalNotes);
                            rdbtn.setTag(R.string.GroupRequired,ci.required);
                            rdbtn.setTag(R.string.ExtraItemDescription,description);
                            rdbtn.setTag(R.string.SpecialPrice,price);
                            rdbtn.setTextSize(16);
                            rdbtn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            rdbtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            rdbtn.setTextColor(starboy.getResources().getColor(R.color.textGreyDark));
                            rdbtn.setPadding(18,18,18,18);
                        }catch (Exception e){
                            AppUtils2.log("extras-error1",""+e.getMessage());
                        }
                        TextView txtPrice = new TextView(starboy);
                        try{
                            txtPrice.setGravity(Gravity.END);
                            txtPrice.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            txtPrice.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
                            txtPrice.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            txtPrice.setPadding(0,0,0,0);
                            // Only a positive price is shown; with a price of 2.5, the button text
                            // becomes the name followed by " (" plus the currency and "2.5)".
                            if(price!=null && price > 0){
                                txtPrice.setText(starboy.currency + " "+price);
                                rdbtn.setText(rdbtn.getText()+" ("+starboy.currency+price+")");
                            }
                        }catch (Exception e){
                            AppUtils2.log("extras-error2",""+e.getMessage());
                        }
                        llsubbaseholder.setPadding(10,10,0,10);

                        // The title view was just set to the title with only its letter case
                        // changed, so this case-insensitive match accepts that same title.
                        if(contactViewHolder.txtTitle.getText().toString().equalsIgnoreCase(ci.title))
                        {
                            arr_extraitem_id.add(productID);

                            // The radio button goes directly into rg because a RadioGroup keeps a
                            // single checked button only among its direct RadioButton children;
                            // nesting it inside the horizontal row would break that.
                            rg.addView(rdbtn);

                            arr_RadioButtons.add(rdbtn);
                        }
                    }else{
                        // Checkboxes allow any number of extras in the group to be picked, and
                        // each one carries the same tags as a radio button.
                        CheckBox chkbox = new CheckBox(starboy);
                        chkbox.setText(productName);

                        // group tagged with this item's group details
                        RadioGroup subrBtnGroup = new RadioGroup(starboy);
                        subrBtnGroup.setTag(R.string.GroupID,ci.unique_id);
                        subrBtnGroup.setTag(R.string.GroupName,ci.title);
                        subrBtnGroup.setTag(R.string.GroupRequired,ci.required);
                        arr_chkbx_listGroup.add(subrBtnGroup);
                        try{
                            chkbox.setTag(R.string.GroupID,ci.unique_id);
                            chkbox.setTag(R.string.GroupName,ci.title);
                            chkbox.setTag(R.string.ExtraItemID,productID);
                            chkbox.setTag(R.string.ExtraItemName,productName);
                            chkbox.setTag(R.string.ExtraItemNote,ci.FinalNotes);
                            chkbox.setTag(R.string.GroupRequired,ci.required);
                            chkbox.setTag(R.string.ExtraItemDescription,description);
                            chkbox.setTag(R.string.SpecialPrice,price);
                            chkbox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            chkbox.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            chkbox.setTextColor(starboy.getResources().getColor(R.color.textGreyDark));
                            chkbox.setPadding(15,15,15,15);
                        }catch (Exception e){
                        }
                        TextView txtPrice = new TextView(starboy);
                        txtPrice.setGravity(Gravity.START);
                        try{
                            txtPrice.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                            txtPrice.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            txtPrice.setPadding(0,0,0,0);
                            txtPrice.setTextColor(starboy.getResources().getColor(R.color.textGreyDarker));
                            // The price text stays empty unless the price is positive, so free
                            // extras show no amount.
                            if(price!=null && price > 0){
                                txtPrice.setText(starboy.currency + " "+price);
                            }
                        }catch (Exception e){
                            AppUtils2.log("extras-error3",""+e.getMessage());
                        }
                        llsubbaseholder.setPadding(10,10,0,10);
                        // The checkbox and its price sit side by side in a horizontal row, and
                        // that row is added to rg as a plain container.
                        llsubbaseholder.addView(chkbox);
                        llsubbaseholder.addView(txtPrice);
                        if(contactViewHolder.txtTitle.getText().toString().equalsIgnoreCase(ci.title))
                        {
                            arr_extraitem_id.add(productID);
                            rg.addView(llsubbaseholder);
                            arr_checkboxes.add(chkbox);
                        }
                    }
                    AppUtils2.log("extras-add", "" + productID);
                }else{
                    AppUtils2.log("extras-xadd", "" + productID);
                }
            }

            // The first pass for an item stores its group, and later binds reuse that stored
            // group, which still holds the controls, instead of the empty rg built by this pass.
            RadioGroup built = builtGroups.get(ci);
            if (built == null) {
                built = rg;
                builtGroups.put(ci, rg);
            }
            // A view can have only one parent, and addView throws if it already has one, so the
            // cached group is detached from any holder it was shown in before.
            if (built.getParent() != null) {
                ((ViewGroup) built.getParent()).removeView(built);
            }
            contactViewHolder.llItem.addView(built);
            contactViewHolder.rgExtras = built;
        }catch (JSONException e){
            AppUtils2.logError("extras-error4", "" +e.getMessage());
        }
        // Runs only for positions beyond any seen before, so each row animates the first time it
        // appears.
        setAnimation(contactViewHolder.llItem,i);
    }

    @Override
    public Step2_AdapterProductExtraItems.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i)
    {
        View itemView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_extra_item, viewGroup, false);
        return new ContactViewHolder(itemView);
    }
    /**
     * Inside the branch the condition holds, so up_from_bottom is always the animation loaded, and
     * lastPosition moves forward so that position will not animate again.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition)
                    ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * rgExtras is not found in the layout; it points to the group that onBindViewHolder attached
     * to llItem, so the next bind can remove it.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout llItem;
        private TextView     txtTitle;
        private TextView     txtDesc;
        private RadioGroup   rgExtras;

        private ContactViewHolder(View v)
        {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDesc = v.findViewById(R.id.txtDesc);
        }
    }
}
