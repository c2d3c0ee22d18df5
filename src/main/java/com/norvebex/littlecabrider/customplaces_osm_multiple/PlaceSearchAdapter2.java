/*
 * Lists the rider's saved places (home, work, recent, favourite) from the local database as rows
 * in a RecyclerView for the multi-stop search screen, and turns a tap on a row into either a new
 * drop-off or a broadcast back to the caller. Construction trims the search term and runs
 * getRecentPlaces once, so the list is filled before the first bind; getFilter later re-runs the
 * same query. onBindViewHolder reads PlaceAutocomplete items from mResultList and wires each row's
 * click to fields and methods of the owning MultiStopSearchActivity. Both sendBroadcast methods
 * address the activity's broadcast_action and tag the intent with its OriginatingClass.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import java.util.ArrayList;

public class PlaceSearchAdapter2 extends RecyclerView.Adapter<PlaceSearchAdapter2.PlaceViewHolder> implements Filterable {
    private static final String TAG = "FromDB";

    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * mContext and searchActivity hold the same activity object; the second is typed so the click
     * handler can read and change its stop list and flags.
     */
    Context mContext;
    private int layout;
    /**
     * Items shown by the adapter; replaced wholesale by getRecentPlaces on construction and on
     * each filter run, never appended to in place.
     */
    ArrayList<PlaceAutocomplete> mResultList;
    PlaceSearchAdapter2.PlaceAutoCompleteInterface mListener;
    String current_city, current_country;
    MultiStopSearchActivity searchActivity;
    /**
     * Current per-row animation length in milliseconds; setAnimation grows and resets it between
     * binds, so consecutive rows get staggered durations.
     */
    private int FADE_DURATION = 600;
    /**
     * Base step for FADE_DURATION: the value it resets to and twice the amount added after each
     * animated bind.
     */
    private int CONST_FADE_DURATION = 600;
    private int lastPosition = -1;
    int animate_counter = 0;
    /**
     * Trimmed once in the constructor and used by getRecentPlaces as the only match criterion; the
     * text passed to the filter is not consulted.
     */
    private String search_term;

    private AppPreferences preference;

    /**
     * Reads the current city and country from encrypted preferences, substituting "" for null,
     * then loads the first list synchronously on the calling thread.
     */
    public PlaceSearchAdapter2(MultiStopSearchActivity context, int layout, String search_term) {
        this.mContext = context;
        this.layout = layout;
        this.searchActivity = context;
        this.search_term = search_term.trim();
        preference = new AppPreferences(mContext);
        EncryptedPreferences preferences = new EncryptedPreferences(mContext);
        current_city = AppUtils2.nullCheck(preferences.getCurrentCity(), "").trim();
        current_country = AppUtils2.nullCheck(preferences.getCurrentCountry(), "").trim();
        //on creation create initial list from recent places
        fData();
    }

    /**
     * Empties the list in place without notifying the RecyclerView, so a caller must trigger a
     * refresh for the rows to disappear.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
        }
    }

    /**
     * Loads the initial list into mResultList; the Filter built afterwards is a local that this
     * method does not return or store.
     */
    private void fData() {
        mResultList = getRecentPlaces();
        Filter filter = new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                AppUtils2.log("getplaces-filter-1", "" + filterResults);
                if (constraint != null) {
                    AppUtils2.log("getplaces-filter-2", "" + filterResults);
                    mResultList = getRecentPlaces();
                    if (mResultList != null) {
                        AppUtils2.log("getplaces-filter-3", "" + filterResults);
                        filterResults.values = mResultList;
                        filterResults.count = mResultList.size();
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if ((results != null) && (results.count > 0)) {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh Filter; the work is a full database re-read rather than
        // narrowing the current list.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint yields empty results and leaves mResultList as it was; any
                // non-null constraint, even an empty one, reloads from the database using
                // search_term.
                if (constraint != null) {
                    mResultList = getRecentPlaces();
                    if (mResultList != null) {
                        filterResults.values = mResultList;
                        filterResults.count = mResultList.size();
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Notifies whenever results is non-null, including a zero count, so an empty
                // reload still clears the visible rows.
                if (results != null) {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor, attached to the parent only for layout
        // parameters.
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(layout, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, final int position) {
        // Coordinates arrive from the cursor as strings and are parsed here, at bind time, so a
        // value that is not a number fails during binding.
        final String placename = mResultList.get(position).title.toString();
        String typeName = mResultList.get(position).type.toString();
        String descriptionText = mResultList.get(position).description.toString();
        final Double lat = Double.parseDouble(mResultList.get(position).lat);
        final Double longi = Double.parseDouble(mResultList.get(position).longi);
        final String itemPoiType = mResultList.get(position).poiType;
        final String itemGooglePlaceId = mResultList.get(position).googlePlaceId;
        // Subtitle falls back to the type: an item with type "HOME" and an empty description shows
        // "HOME"; with description "Main St" it shows "Main St".
        String subtitleText = typeName;
        String description = AppUtils2.nullCheck(descriptionText, "");
        if (!description.isEmpty()) {
            subtitleText = descriptionText;
        }
        holder.title.setText(mResultList.get(position).title);
        holder.title.setContentDescription(mResultList.get(position).title);
        holder.subtitle.setText(subtitleText);
        // The hidden txtPlaceId carries the item's placeId, which the delete button later reads
        // back as the key to remove.
        holder.txtPlaceId.setText(mResultList.get(position).placeId);
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver is unregistered first on every tap, before any branch is chosen.
                searchActivity.unregisterReceiver();
                AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:");
                // Items with both a POI type and a Google place id, chosen while the drop-off side
                // is active, are broadcast with those extras and the activity closes at once,
                // skipping the stop-list logic below.
                if (!itemPoiType.isEmpty() && !itemGooglePlaceId.isEmpty() && !searchActivity.isPickUpSelected) {
                    sendBroadcast2("PLACESELECTEDFROMSAVED-MULTI", placename, lat, longi, itemPoiType, itemGooglePlaceId);
                    searchActivity.finish();
                    return;
                } else {
                    //just set results by sending back the latlong
                    if (searchActivity.arr_destinations.size() > 0 || searchActivity.allow_multiple_drop_offs) {
                        AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:1a");
                        searchActivity.removeEmptyDropOffs();
                        // Adding a drop-off appends a stop and refreshes the activity's list but
                        // does not close the screen, so the rider can keep adding stops.
                        if (!searchActivity.isPickUpSelected) {
                            AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:2:");
                            //store latlongvalues here and refresh the list
                            UniversalList listItem = new UniversalList();
                            listItem.title = placename;
                            listItem.lat = lat;
                            listItem.longi = longi;
                            searchActivity.arr_destinations.add(listItem);
                            searchActivity.refreshDestinations(searchActivity.arr_destinations, "bindviewholder");
                        } else {
                            //go back to the caller with the latlong
                            searchActivity.endClass();
                            AppUtils2.log("mybroadcast9:name:", ":PLACESELECTEDFROMSAVED-MULTI:PSA2:send");
                            sendBroadcast2("PLACESELECTEDFROMSAVED-MULTI", placename, lat, longi, itemPoiType, itemGooglePlaceId);
                        }
                    } else {
                        AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:3:");
                        // Single-stop path: a drop-off choice is also written into the activity's
                        // dropOff fields before ending, while a pickup choice is only broadcast.
                        if (!searchActivity.isPickUpSelected) {
                            searchActivity.dropOffLat = lat;
                            searchActivity.dropOffLongi = longi;
                            searchActivity.dropoff = placename;
                            AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:3a:");
                        }
                        //go back to the caller with the latlong
                        searchActivity.endClass();
                        AppUtils2.log("mybroadcast9:name:", ":PLACESELECTEDFROMSAVED-MULTI:PSA2:send");
                        sendBroadcast2("PLACESELECTEDFROMSAVED-MULTI", placename, lat, longi, itemPoiType, itemGooglePlaceId);
                    }
                }

                AppUtils2.log("PSA2:mParentLayout:Onclick", ":Start:4:");
            }
        });

        // Each row's action button shows a delete icon; its click is wired in PlaceViewHolder and
        // asks for removal rather than toggling a favourite.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable((R.mipmap.icons_line_delete)));

        // Icon and subtitle style depend on the exact type string; a type outside these four
        // leaves the icon and subtitle style untouched.
        if(mResultList.get(position).type.equals("HOME")) {
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_home));
        }
        else if(mResultList.get(position).type.equals("WORK")) {
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_work_));
        }
        else if(mResultList.get(position).type.equals("RECENT")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_recent));
        }
        else if(mResultList.get(position).type.equals("FAVOURITE")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));
        }

        setAnimation(holder.mParentLayout, position);
    }

    /**
     * Runs only while the activity's animate_saved_locations flag is set. With the 600 ms base,
     * the first row animates for 600 ms and FADE_DURATION becomes 900; each later call sees 900 >
     * 750, resets to 600, adds 300 and animates at 900 ms.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if(searchActivity.animate_saved_locations) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.blow);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            if (FADE_DURATION > 750) {
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION += CONST_FADE_DURATION / 2;
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mResultList != null ? mResultList.size() : 0;
    }

    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    /**
     * String-only broadcast used by the delete button; it is sent through the application context
     * and tagged ":1PSA2" so receivers can tell it from sendBroadcast2.
     */
    public void sendBroadcast(String func, String data2, String data3) {
        Intent intent = new Intent();
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the intent reach receivers in packages that are in
        // the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(searchActivity.broadcast_action);
        intent.putExtra("method", func);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        intent.putExtra("OriginatingClass", searchActivity.OriginatingClass + ":1PSA2");
        AppUtils2.log("sendBroadcast", ":data:" + func + ":data2:" + data2 + ":data3:" + data3);
        AppUtils2.sendBroadcast(searchActivity.getApplicationContext(), intent);
    }

    /**
     * Shorthand that passes empty POI values, so intents built through it never carry the poiType
     * and placeId extras.
     */
    public void sendBroadcast2(String func, String data2, Double data3, Double data4) {
        sendBroadcast2(func, data2, data3, data4, "", "");
    }

    /**
     * data3 and data4 are latitude and longitude stored as Double extras, so receivers must read
     * them as doubles, not strings.
     */
    public void sendBroadcast2(String func, String data2, Double data3, Double data4, String poiType, String placeId) {
        AppUtils2.log("sendBroadcast22:PSA2:", ":data:" + func + ":data2:" + data2);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(searchActivity.broadcast_action);
        intent.putExtra("method", func);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        intent.putExtra("data4", data4);
        intent.putExtra("OriginatingClass", searchActivity.OriginatingClass + ":2PSA2");
        // The poiType check alone decides whether both POI extras are added; an empty poiType
        // drops placeId even if one was given.
        if(!poiType.isEmpty()) {
            intent.putExtra("poiType", poiType);
            intent.putExtra("placeId", placeId);
        }
        // Unlike sendBroadcast, this sends through the activity itself and uses the ":2PSA2" tag.
        AppUtils2.sendBroadcast(searchActivity, intent);
    }

    /**
     * Inner class so its click handler can call the adapter's sendBroadcast and reach mContext.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mParentLayout;
        public TextView title;
        public TextView subtitle;
        public ImageView imgFavourite;
        public ImageView imgWorkHome;
        public ImageView imgPlaceType;
        public TextView txtPlaceId;
        public TextView txtIsFav;
        public TextView txtLat;
        public TextView txtLong;

        public PlaceViewHolder(@NonNull final View itemView) {
            super(itemView);
            mParentLayout = itemView.findViewById(R.id.predictedRow);
            title = itemView.findViewById(R.id.title);
            txtIsFav = itemView.findViewById(R.id.txtIsFav);
            txtPlaceId = itemView.findViewById(R.id.txtPlaceId);
            subtitle = itemView.findViewById(R.id.subtitle);
            txtLat = itemView.findViewById(R.id.txtLat);
            txtLong = itemView.findViewById(R.id.txtLong);
            imgFavourite = itemView.findViewById(R.id.imgFavourite);
            imgPlaceType = itemView.findViewById(R.id.imgPlaceType);
            imgWorkHome = itemView.findViewById(R.id.imgWorkHome);
            // The work/home image is hidden for every row; the place type is shown through
            // imgPlaceType instead.
            imgWorkHome.setVisibility(View.GONE);

            //init visibility
            txtIsFav.setText("0");

            // Delete request: sends the stored place id and the subtitle currently shown, which is
            // the description or the type, as data2 and data3; the row stays until the receiver
            // updates the list.
            imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String place_id = "" + txtPlaceId.getText().toString();
                    String place_name = "" + subtitle.getText().toString();
                    sendBroadcast("DELETERECENT", place_id, place_name);
                    AppUtils2.snackbarShort(mContext, imgFavourite, "Removing from list");
                }
            });
        }
    }

    /**
     * Queries all saved places on the calling thread and maps each row to a PlaceAutocomplete.
     * Columns 1 to 9 are read by position, so the query's column order must match these indices.
     */
    private ArrayList<PlaceAutocomplete> getRecentPlaces() {
        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();

        AppDataManager dbhelper = new AppDataManager(mContext);
        Cursor cursor;
        int cursor_count;
        cursor = dbhelper.getAllFavz();
        cursor_count = cursor.getCount();
        AppUtils2.log("recentplaces-getPSA2", "count:" + cursor_count);
        String PLACE_NAME, PLACE_LAT, PLACE_LONG, PLACE_TYPE, PLACE_ID, FAV_COUNTRY, FAV_LOC_COUNTRY, FAV_CITY, FAV_GENERAL_LOCATION;
        // An empty cursor yields an empty list, which is still returned after the cursor is
        // closed.
        if (cursor_count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    PLACE_NAME = cursor.getString(1);
                    PLACE_LAT = cursor.getString(2);
                    PLACE_LONG = cursor.getString(3);
                    PLACE_TYPE = cursor.getString(4);
                    PLACE_ID = cursor.getString(5);
                    FAV_COUNTRY = cursor.getString(6);
                    FAV_LOC_COUNTRY = cursor.getString(7);
                    FAV_CITY = cursor.getString(8);
                    FAV_GENERAL_LOCATION = cursor.getString(9);
                    String poiType = "";
                    String googlePlaceId = "";
                    // the poi_type and place_id columns may be missing from the table
                    try {
                        // Looked up by name, and -1 means the column is absent; any exception
                        // during these reads is swallowed and both values stay "".
                        int poitype_col = cursor.getColumnIndex("poi_type");
                        int google_placeid_col = cursor.getColumnIndex("place_id");
                        poiType = poitype_col != -1 ? AppUtils2.nullCheck(cursor.getString(poitype_col), "") : "";
                        googlePlaceId = google_placeid_col != -1 ? AppUtils2.nullCheck(cursor.getString(google_placeid_col), "") : "";
                    } catch (Exception e) {
                    }

                    // Null location fields become "" so the trims and log lines below cannot fail
                    // on them.
                    FAV_COUNTRY = AppUtils2.nullCheck(FAV_COUNTRY, "").trim();
                    FAV_LOC_COUNTRY = AppUtils2.nullCheck(FAV_LOC_COUNTRY, "").trim();
                    FAV_CITY = AppUtils2.nullCheck(FAV_CITY, "").trim();
                    FAV_GENERAL_LOCATION = AppUtils2.nullCheck(FAV_GENERAL_LOCATION, "").trim();

                    // current_city and current_country are only logged here; they take no part in
                    // choosing rows.
                    AppUtils2.log("sa_typing-city", "city:" + current_city + ":country:" + current_country + ":description:" + FAV_GENERAL_LOCATION);
                    AppUtils2.log("sa_typing-city", "KEY_FAV_CITY:" + FAV_CITY + ":KEY_FAV_COUNTRY:" + FAV_COUNTRY + ":KEY_FAV_LOC_COUNTRY:" + FAV_LOC_COUNTRY);

                    // Case-insensitive substring match on name or type: term "wor" keeps a place
                    // named "Workshop" and any place typed "WORK". An empty term keeps every row.
                    if (!search_term.isEmpty()) {
                        if (PLACE_NAME.toLowerCase().contains(search_term.toLowerCase())
                                || PLACE_TYPE.toLowerCase().contains(search_term.toLowerCase())) {
                            AppUtils2.log("onTextChangedDropOff-2", "name:" + PLACE_NAME + ":search_term:" + search_term);
                            //store if there is a match by name
                            AppUtils2.log("onTextChangedDropOff-3", "name:" + PLACE_NAME + ":search_term:" + search_term);
                            // The place name is passed as both placeId and title, so txtPlaceId
                            // later holds the name.
                            resultList.add(new PlaceAutocomplete(PLACE_NAME, PLACE_NAME, PLACE_TYPE, FAV_GENERAL_LOCATION, PLACE_LAT, PLACE_LONG,poiType,googlePlaceId));
                        }
                    } else {
                        AppUtils2.log("ontextchanged-all", "name:" + PLACE_NAME + ":country:" + FAV_COUNTRY);
                        AppUtils2.log("ontextchanged-all", "name:" + PLACE_NAME + ":current_country:" + current_country);
                        resultList.add(new PlaceAutocomplete(PLACE_NAME, PLACE_NAME, PLACE_TYPE, FAV_GENERAL_LOCATION, PLACE_LAT, PLACE_LONG,poiType,googlePlaceId));
                    }
                }
                while (cursor.moveToNext());
            }
        }
        // Closed on every path, including the zero-count case.
        cursor.close();
        return resultList;
    }

    /**
     * Row model; lat and longi stay as strings until onBindViewHolder parses them, and poiType and
     * googlePlaceId are "" when the database has no such columns.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence title;
        public String type;
        public CharSequence description;
        public String lat;
        public String longi;
        public String poiType;
        public String googlePlaceId;

        PlaceAutocomplete(CharSequence placeId, CharSequence title, String type, CharSequence description, String lat, String longi,String poiType,String googlePlaceId) {
            this.placeId = placeId;
            this.title = title;
            this.type = type;
            this.description = description;
            this.lat = lat;
            this.longi = longi;
            this.poiType = poiType;
            this.googlePlaceId = googlePlaceId;
        }

        @Override
        public String toString() {
            // Returns the description, so anything relying on toString shows the general location
            // rather than the name.
            return description.toString();
        }

        public String title() {
            return title.toString();
        }
    }

    /**
     * Callback shape taking the whole result list and the tapped index.
     */
    public interface PlaceAutoCompleteInterface {
        void onPlaceClick(ArrayList<PlaceAutocomplete> mResultList, int position);
    }
}
