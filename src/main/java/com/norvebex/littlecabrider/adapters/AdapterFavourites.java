/*
 * Shows a RecyclerView list of UniversalList items whose tap behaviour depends on which of three
 * host screens created the adapter: AddFavourites, TF_F or EBikeRental. With AddFavourites it
 * either toggles favourites or keeps a single selection. Favourite toggles are mirrored into
 * jsonArrayFavourites and the whole array is posted to the server after each change. With
 * tripFragment a tap resumes a trip. With EBikeRental it picks a corporate or starts a scooter
 * unlock. dataList is the list being shown and dataList_copy is the full list, which
 * filterCategory and filterName rebuild dataList from.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.AddFavourites;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_F;
import com.norvebex.littlecabrider.ebike.EBikeRental;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each branch checks starboy first, then tripFragment, then ebike, so if more than one is passed
 * only the first non-null one drives behaviour.
 */
public class AdapterFavourites extends RecyclerView.Adapter<AdapterFavourites.ContactViewHolder> {
    /**
     * FADE_DURATION grows with each animation call and wraps back, while CONST_FADE_DURATION stays
     * 400 as the base step.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    private int selectedColor = 0;
    private int deselectedColor = 0;
    String currency = "";
    /**
     * Starts at -1 so that position 0 counts as newly shown in setAnimation.
     */
    private int lastPosition = -1;
    int content_view;
    AddFavourites starboy;
    private Context ctx;
    /**
     * The rows on screen, which the filter methods replace with a new list.
     */
    private List<UniversalList> dataList;
    /**
     * The unfiltered source list that the filters read from.
     */
    List<UniversalList> dataList_copy;
    TF_F tripFragment;
    /**
     * Holds objects of the form {DisplayOrder, ModuleID} and is sent whole as the ShortCuts value
     * by addFavourite.
     */
    public JSONArray jsonArrayFavourites = new JSONArray();
    EBikeRental ebike;

    public AdapterFavourites(AddFavourites starboy, TF_F tripFragment, EBikeRental ebike, List<UniversalList> dataList,
                             String currency, int content_view) {
        this.dataList = dataList;
        // Both fields start as the caller's list object. Filtering assigns dataList a fresh
        // ArrayList, so dataList_copy keeps pointing at the caller's full list.
        this.dataList_copy = dataList;
        this.tripFragment = tripFragment;
        this.starboy = starboy;
        this.ebike = ebike;
        // ctx is used for inflating, Glide and pixel conversion; if all three hosts are null it
        // stays null.
        if (starboy != null) {
            this.ctx = starboy;
        } else if (tripFragment != null) {
            this.ctx = tripFragment;
        } else if (ebike != null) {
            this.ctx = ebike;
        }
        this.currency = currency;
        this.content_view = content_view;
        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    /**
     * Grows the view from nothing to full size around its centre, then lengthens the next
     * duration. Starting at 400 the durations run 400, 600, 800, then reset to 400 plus 200,
     * giving 600, 800, 600 and so on.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750)
            FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgIcon;
        public TextView txtTitle, txtDescription;
        public LinearLayout llMain, llSubMain;
        public TextView txtUnlock;
        public ImageView imgFav;
        public CircularProgressBar circularProgressBar;
        private int[] subMainPadding;

        private ContactViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imgIcon);
            imgFav = view.findViewById(R.id.imgFav);
            llMain = view.findViewById(R.id.llMain);
            llSubMain = view.findViewById(R.id.llSubMain);
            txtUnlock = view.findViewById(R.id.txtUnlock);
            txtDescription = view.findViewById(R.id.txtDescription);
            txtTitle = view.findViewById(R.id.txtTitle);
            circularProgressBar = view.findViewById(R.id.circularProgressBar);
            // Records the layout's original padding so onBindViewHolder can restore it on a
            // recycled holder that was last used for a logo-less row.
            subMainPadding = new int[]{llSubMain.getPaddingLeft(), llSubMain.getPaddingTop(),
                    llSubMain.getPaddingRight(), llSubMain.getPaddingBottom()};
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the currently filtered rows.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int position) {
        final UniversalList item = dataList.get(position);
        String title = item.title;
        title = WordUtils.capitalizeFully(title);
        String desc = item.desc;
        contactViewHolder.txtTitle.setText(title);
        contactViewHolder.txtDescription.setText(WordUtils.capitalizeFully(desc));

        // A recycled holder may carry a hidden icon and tight padding from an earlier logo-less
        // row, so both are reset before the logo is checked.
        contactViewHolder.imgIcon.setVisibility(View.VISIBLE);
        contactViewHolder.llSubMain.setPadding(contactViewHolder.subMainPadding[0], contactViewHolder.subMainPadding[1],
                contactViewHolder.subMainPadding[2], contactViewHolder.subMainPadding[3]);
        // Without a logo the icon is hidden and the row gets 15 dp of vertical padding, converted
        // to pixels for ctx.
        if (item.logo == null) {
            int spacing = 15;
            spacing = AppUtils2.getPixels(ctx, spacing);
            contactViewHolder.imgIcon.setVisibility(View.GONE);
            contactViewHolder.llSubMain.setPadding(0, spacing, 0, spacing);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(item.logo)) {
            // A logo made only of digits is parsed as an int and used directly as the image
            // resource.
            int id = Integer.parseInt(item.logo);
            //a numeric logo is a drawable resource id
            contactViewHolder.imgIcon.setImageResource(id);
        } else {
            //otherwise the logo is an image url
            if (item.logo != null) {
                if (!item.logo.isEmpty()) {
                    // Any other non-empty logo is loaded asynchronously with Glide; an empty
                    // string leaves whatever image the recycled view already had.
                    Glide.with(ctx)
                            .load(item.logo)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(contactViewHolder.imgIcon);
                }
            }

        }
        // In AddFavourites, menu_item 2 is single-select mode, where the icon border marks the
        // chosen row. Any other value is favourites mode, where each bound selected row is merged
        // into jsonArrayFavourites, so the array only holds selected rows that have been bound at
        // least once or toggled since.
        if (starboy != null) {
            if (starboy.menu_item == 2) {
                contactViewHolder.imgIcon.setBorderColor(starboy.getResources().getColor(item.is_selected ? R.color.colorPrimary : R.color.transparent));
            } else {
                if (item.is_selected) {
                    addToFavouriteJson(item.unique_id);
                }
                AppUtils2.animation_blow(starboy, contactViewHolder.imgIcon);
            }
        } else if (tripFragment != null)
            contactViewHolder.imgFav.setVisibility(View.GONE);

        // The heart reflects is_selected for every host, although tripFragment hides it.
        contactViewHolder.imgFav.setImageResource(item.is_selected ? R.mipmap.icon_heart_selected : R.mipmap.icon_heart_grey);

        //bikeshare content_view
        if (ebike != null && content_view != R.layout.item_starboy_corporates) {
            // For bike rows the title is replaced by a 1-based index, so position 0 shows "Device
            // 1", and the description shows extra_item_id or is hidden when that is null or empty.
            contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully("Device " + (position + 1)));
            if (AppUtils2.nullCheck(item.extra_item_id, "").isEmpty())
                contactViewHolder.txtDescription.setVisibility(View.GONE);
            else {
                contactViewHolder.txtDescription.setText(item.extra_item_id);
                contactViewHolder.txtDescription.setVisibility(View.VISIBLE);
            }
            contactViewHolder.imgFav.setImageResource(R.drawable.lock_outline);
            contactViewHolder.txtUnlock.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's item and holder and is replaced on every bind, so it
        // always acts on the current item.
        contactViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_selected is flipped before branching; the single-select branch then overrides
                // it by forcing true.
                item.is_selected = !item.is_selected;
                if (starboy != null) {
                    if (starboy.menu_item == 1) {
                        AppUtils2.animation_blow_allround(item.is_selected, starboy, contactViewHolder.imgFav);
                        contactViewHolder.imgFav.setImageResource(item.is_selected ? R.mipmap.icon_heart_selected : R.mipmap.icon_heart_grey);
                        //update favourite session
                        if (item.is_selected) {
                            // The local array is updated first and then posted in full, so the
                            // server receives the complete favourite set rather than a single
                            // change.
                            addToFavouriteJson(item.unique_id);
                            addFavourite();
                            AppUtils2.showToast(starboy, (item.title + " added to Favourites"));
                        } else {
                            removeFavouriteJson(item.unique_id);
                            addFavourite();
                            AppUtils2.showToast(starboy, (item.title + " removed from Favourites"));
                        }
                    } else if (starboy.menu_item == 2) {
                        // Clears every item in the shown list, selects this one and rebinds all
                        // rows, so only one border is drawn; items filtered out of view keep their
                        // old flag.
                        for (int n = 0; n < dataList.size(); n++) {
                            UniversalList newItem = dataList.get(n);
                            newItem.is_selected = false;
                        }
                        item.is_selected = true;
                        AppUtils2.animation_blow(starboy, contactViewHolder.imgIcon);
                        contactViewHolder.imgIcon.setBorderColor(starboy.getResources().getColor(item.is_selected ? R.color.colorPrimary : R.color.transparent));
                        notifyDataSetChanged();
                    }
                } else if (tripFragment != null) {
                    // Hands unique_id as the category, VehicleType as the id and title to the host
                    // screen to continue the trip.
                    String category = item.unique_id;
                    String id = item.VehicleType;
                    String title = item.title;
                    tripFragment.resumeTrip(category, id, title);
                } else if (ebike != null) {
                    // The same EBikeRental host uses this adapter for two layouts, so content_view
                    // decides whether a tap means picking a corporate or picking a vehicle.
                    if (content_view == R.layout.item_starboy_corporates) {
                        //corporate selection
                        ebike.corporate_id = item.unique_id;
                        // Switches panels to the main view, then reloads vehicles for the
                        // corporate_id just stored.
                        ebike.showCorporates(false);
                        ebike.showHistory(false);
                        ebike.showMain(true);
                        ebike.getRentalVehicles(false);//get bike/scooters based on corporate selected
                    } else {
                        //show circular animation
                        contactViewHolder.circularProgressBar.setVisibility(View.VISIBLE);
                        //scooter selection->go to unlock scooter
                        ebike.unlockScooter(contactViewHolder, item.unique_id, item.extra_item_id);
                    }
                }
            }
        });
        AppUtils2.log("thisistheclosing-", position + "/" + getItemCount() + "->" + item.price_special);
        AppUtils2.log("adapterfavourites", ":module:" + item.unique_id + ":selected:" + item.is_selected);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses content_view, since viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(ctx)
                .inflate(content_view, parent, false);
        return new ContactViewHolder(itemView);
    }

    private String formatAmount(String amount) {
        // Pads to at least two integer digits and exactly two decimals, so "5" gives "05.00" and
        // "123.456" gives "123.46". A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        DecimalFormat precision = new DecimalFormat("00.00");
        double d = Double.valueOf(amount);
        return precision.format(d);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom
                    : R.anim.down_from_top));
            lastPosition = position;
        }
    }

    //clear list
    public void clear() {
        // Replaces both lists, so later filters also find nothing until new data is given.
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    //function to search given string in the category
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A fresh list is built so that dataList_copy is never emptied while it is being read.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        // An empty query restores every item from the full list.
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            // Matching is case-insensitive and by substring on type alone, so "ride" matches a
            // type of "Rides".
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            //loop each items in copy list
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);

                //search in category
                if (item.type.toLowerCase().contains(text)
                        || item.type.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    //matched, add to list
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    //function to search given string
    //if null search empty
    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        // A null or empty query restores all items. Otherwise an item is kept when its title,
        // type, time or desc contains the lower-cased query, and null fields count as empty. For
        // example "tax" keeps an item titled "Taxi".
        dataList = new ArrayList<>();
        if (AppUtils2.nullCheck(text, "").isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);
            text = text.toLowerCase();

            //loop each items in copy list
            for (UniversalList item : dataList_copy) {
                //search in actual displayed names
                if (AppUtils2.nullCheck(item.title, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.type, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.time, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.desc, "").toLowerCase().contains(text)) {
                    //matched, add to list
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void setAnimationIcon(View viewToAnimate, int position) {
        // Plays the blow animation with the same growing, wrapping duration as setScaleAnimation,
        // and marks position as the last animated.
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);
        if (FADE_DURATION > 750)
            FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION += (CONST_FADE_DURATION / 2);
        lastPosition = position;
    }

    //when an item is removed from favourite
    //remove it from JSONArray
    public final void removeFavouriteJson(String unique_id) {
        // Any item whose ModuleID equals unique_id after trimming both is removed. JSON or null
        // errors are swallowed and leave the array as far as it had been changed.
        try {
            //if null already
            if (jsonArrayFavourites != null) {
                for (int i = 0; i < jsonArrayFavourites.length(); i++) {
                    JSONObject jsonObject = jsonArrayFavourites.getJSONObject(i);
                    String module = jsonObject.getString("ModuleID");
                    // Trimming lets ids with stray spaces still match.
                    if (module.trim().equals(unique_id.trim())) {
                        jsonArrayFavourites.remove(i);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //adds the item to Favourites unless it is already present
    public final void addToFavouriteJson(String uniqueid) {
        // Trimmed ids are compared as in removeFavouriteJson, so calling this repeatedly for one
        // id, as happens on every bind of a selected row, keeps a single entry.
        try {
            if (jsonArrayFavourites != null) {
                boolean already_exists = false;
                for (int i = 0; i < jsonArrayFavourites.length(); i++) {
                    JSONObject jsonObject = jsonArrayFavourites.getJSONObject(i);
                    String module = jsonObject.getString("ModuleID");
                    //check if item is already present
                    if (module.trim().equals(uniqueid.trim())) {
                        already_exists = true;
                    }
                }
                if (!already_exists) {
                    JSONObject fav = new JSONObject();
                    // Every entry gets the same DisplayOrder of "1".
                    fav.put("DisplayOrder", "1");
                    fav.put("ModuleID", uniqueid);
                    jsonArrayFavourites.put(fav);
                }
            } else {
                //create
                jsonArrayFavourites = new JSONArray();
                // A null array is recreated with this id as its only entry.
                JSONObject fav = new JSONObject();
                fav.put("DisplayOrder", "1");
                fav.put("ModuleID", uniqueid);
                jsonArrayFavourites.put(fav);
            }
        } catch (Exception e) {
        }
    }

    //saving parsed json to server
    private final void addFavourite() {
        // Must run after the local array has been updated, because the array is turned into text
        // right here and later changes do not reach this request.
        final AppPreferences generalSettings = new AppPreferences(ctx);
        final JSONObject jsonObjMain = new JSONObject();
        try {
            jsonObjMain.put("FormID", "SAVESHORTCUTS");
            jsonObjMain.put("ShortCuts", jsonArrayFavourites);
            AppUtils2.addCommonTags(jsonObjMain, generalSettings);
        } catch (JSONException e) {
            AppUtils2.log("addFavourite-exception", "" + e.getMessage());
        }
        AppUtils2.log("addFavourite", "" + jsonObjMain.toString());
        // The JSON text is Base64 encoded before being placed in the form body.
        final String obj_call = AppUtils2.getBase64(jsonObjMain.toString());
        // Sends a POST form request through AppUtils2.callServer with the high timeout. The
        // response is only passed through AppPreferences.daes and AppUtils2.base64Decrypt for
        // logging, so the local array is kept whether or not the save succeeds.
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                AppUtils2.log("addFavourite-resp1", "" + response);
                final String responseDecrypted = AppPreferences.daes(response);
                AppUtils2.log("addFavourite-resp2", "" + responseDecrypted);
                AppUtils2.log("addFavourite-resp3", "" + AppUtils2.base64Decrypt(responseDecrypted));
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        AppUtils2.log("addFavourite-volleyerror", "" + volleyError.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body. DATA carries the common tags, which
                // are built from starboy, and JSONData carries the encoded favourites, each passed
                // through AppPreferences.eaes.
                final Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("DATA", AppPreferences.eaes("FORMID|SUPERAPP|" + AppUtils2.getCommonTags(generalSettings, starboy)));
                MyData.put("JSONData", AppPreferences.eaes(obj_call));
                return MyData;
            }
        };
        //throw volley call on queue
        AppUtils2.callServer(starboy, request, AppConstants2.TIMEOUT_HIGH);
    }
}
