/*
 * Builds a list of saved places by reading the database cursor from AppDataManager.getAllFavz(),
 * keeping rows whose name or type contains the search term, and binding each as a row with title,
 * type and a delete icon. mResultList is the one shared list: the constructor fills it, either
 * Filter replaces it by re-querying, and binding, counting and both click handlers read from it. A
 * row tap unregisters and ends the hosting SearchAdapterLocation and then broadcasts the name and
 * parsed coordinates. A delete tap broadcasts the row's id and type text.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;

/**
 * Lists saved places from AppDataManager.getAllFavz(), narrowed by the search term fixed at construction.
 * Tapping a row broadcasts the chosen place; the row's delete icon broadcasts a DELETERECENT
 * request.
 */
public class PlaceSearchAdapter2_SL extends RecyclerView.Adapter<PlaceSearchAdapter2_SL.PlaceViewHolder> implements Filterable {


    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    Context mContext;
    /**
     * Replaced in the constructor by the trimmed text. Empty means no narrowing, so every saved
     * place is listed.
     */
    String search_term = "";
    private int layout;
    SearchAdapterLocation locationSearch;
    private AppPreferences preference;
    /**
     * Replaced as a whole list, not edited, on every reload. Code that kept the old reference sees
     * stale rows.
     */
    ArrayList<PlaceAutocomplete> mResultList;
    PlaceAutoCompleteInterface mListener;

    private static final String TAG = "FromDB";


    /**
     * The context must be a SearchAdapterLocation, because it is later used to end the
     * screen and tag broadcasts. A null text throws on trim().
     */
    public PlaceSearchAdapter2_SL(SearchAdapterLocation context, int resource, String text) {
        mContext = context;
        layout = resource;
        locationSearch = context;
        // Trimming makes a term of only spaces, such as "  ", become empty, which lists every
        // place instead of matching on spaces.
        search_term = text.trim();
        preference = new AppPreferences(mContext);

        fData();
    }

    /**
     * Empties the list in place without notifying, so the caller must call notifyDataSetChanged
     * for the rows to go away.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
        }
    }

    /**
     * Loads mResultList straight from the database, so rows exist before any filter runs.
     */
    private void fData() {
        mResultList = getRecentPlaces();
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                AppUtils2.log("getplaces-filter-1", "" + filterResults);
                // A null constraint gives count 0 and leaves the list as it was. The constraint's
                // text is never matched; search_term from construction decides what is kept.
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
                // Notifies only when something was found, so a reload that returns no places does
                // not trigger notifyDataSetChanged.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // Filter runs this on a worker thread and replaces the shared list there;
                    // publishResults below runs on the main thread.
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
                // performFiltering never returns null, so this notifies on every pass, including a
                // null constraint.
                if (results != null) {
                    notifyDataSetChanged();
                }
            }
        };
    }


    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout params are applied.
        View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, parent, false);
        return new PlaceViewHolder(v);
    }


    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        // placeId holds the name (see getRecentPlaces), so this hidden text view also carries the
        // name that the delete handler reads back.
        holder.title.setText(mResultList.get(position).title);
        holder.subtitle.setText(mResultList.get(position).description);
        holder.txtPlaceId.setText(mResultList.get(position).placeId);
        // A new listener is set on each bind and captures the position at bind time. It then reads
        // that index from whatever list is current when the tap happens.
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is unregistered and ended before the broadcast is sent.
                locationSearch.unregisterReceiver();
                locationSearch.endClass();
                AppUtils2.log("placeselectedfromsaved", "placeselectedfromsaved");
                String name = mResultList.get(position).title.toString();
                String placeaddress = mResultList.get(position).description.toString();
                // Coordinates are stored as strings and parsed only here. "1.29" becomes 1.29,
                // while a non-numeric value throws NumberFormatException and a null one throws
                // NullPointerException.
                Double lat = Double.parseDouble(mResultList.get(position).lat);
                Double longi = Double.parseDouble(mResultList.get(position).longi);

                AppUtils2.log("mybroadcast9:name:", ":PLACESELECTEDFROMSAVED-MULTI:PSA2_SL:send");
                // Unlike sendBroadcast, data3 and data4 here are Double extras, so receivers must
                // read them as doubles.
                sendBroadcast2("PFROMSAVED-MULTI", name, lat, longi);



            }
        });


        // Every row gets the delete icon, whatever its type.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_delete));
        // description is the type column; a null type throws here. Types other than the four below
        // change no styling, so a recycled row keeps the colour and typeface of the row it showed
        // before.
        if (mResultList.get(position).description.equals("HOME")) {

            // HOME and WORK change only the colour. RECENT and FAVOURITE also reset the typeface
            // to normal and use grey.
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
        } else if (mResultList.get(position).description.equals("WORK")) {

            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));


        } else if (mResultList.get(position).description.equals("RECENT")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
        } else if (mResultList.get(position).description.equals("FAVOURITE")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));

        }

    }


    @Override
    public int getItemCount() {
        // Guards against a null list so the RecyclerView sees zero rows.
        return mResultList != null ? mResultList.size() : 0;
    }

    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }


    public interface PlaceAutoCompleteInterface {

        /**
         * Hands over the whole list and an index, leaving the lookup to the implementer.
         */
        void onPlaceClick(ArrayList<PlaceAutocomplete> mResultList, int position);
    }


    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        public TextView title, subtitle,
                txtLat, txtLong, txtIsFav, txtPlaceId;
        public ImageView imgPlaceType, imgFavourite, imgWorkHome;
        public LinearLayout mParentLayout;


        public PlaceViewHolder(View itemView) {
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
            // Hidden for every row here.
            imgWorkHome.setVisibility(View.GONE);
            txtIsFav.setText("0");
            imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads from the bound views at tap time, so after recycling it reports the
                    // row currently shown, not the one first created.
                    String placeName = "" + txtPlaceId.getText().toString();
                    String placeType = "" + subtitle.getText().toString();

                    // data2 is the place name taken from txtPlaceId, and data3 is the shown type,
                    // such as "RECENT".
                    sendBroadcast("DELETERECENT", placeName, placeType);
                    AppUtils2.snackbarShort(mContext, imgFavourite, "Removing from list");
                }
            });
        }
    }


    /**
     * Non-static, so each item holds a reference to the adapter. lat and longi stay strings until
     * a tap parses them.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence title;
        public CharSequence description;
        public String lat;
        public String longi;

        PlaceAutocomplete(CharSequence placeId, CharSequence title, CharSequence description, String lat, String longi) {
            this.placeId = placeId;
            this.title = title;
            this.description = description;
            this.lat = lat;
            this.longi = longi;
        }

        @Override
        public String toString() {
            // Returns the type, not the name, so any code that prints an item shows e.g. "HOME".
            return description.toString();
        }

        public String title() {
            return title.toString();
        }
    }


    /**
     * Shares one action with sendBroadcast2, so receivers tell the two apart by "method". The
     * origin tag adds ":PSA3:" to the host's value, e.g. "Search" becomes "Search:PSA3:".
     * FLAG_INCLUDE_STOPPED_PACKAGES lets the intent reach receivers in stopped apps.
     */
    public void sendBroadcast(String method, String data2, String data3) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method", method);
        broadcastIntent.putExtra("data2", data2);
        broadcastIntent.putExtra("data3", data3);
        broadcastIntent.putExtra("OriginatingClass", locationSearch.OriginatingClass + ":PSA3:");
        AppUtils2.sendBroadcast(mContext, broadcastIntent);
    }

    public void sendBroadcast2(String method, String data2, Double lat, Double longi) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method", method);
        broadcastIntent.putExtra("data2", data2);
        broadcastIntent.putExtra("data3", lat);
        broadcastIntent.putExtra("data4", longi);
        // A fixed origin tag, unlike sendBroadcast, which derives it from the host.
        broadcastIntent.putExtra("OriginatingClass", "PSA2_SL");
        AppUtils2.sendBroadcast(mContext, broadcastIntent);
    }


    /**
     * Re-queries the database on each call through a new AppDataManager. Columns are read by
     * position: 1 name, 2 lat, 3 lng, 4 type, 5 fav. Column 0 is not read. An empty cursor gives
     * an empty list, never null.
     */
    private ArrayList<PlaceAutocomplete> getRecentPlaces() {
        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();
        AppDataManager dataManager = new AppDataManager(mContext);
        Cursor cursor = dataManager.getAllFavz();
        AppUtils2.log("recentplaces-getPSA2", "count:" + cursor.getCount());
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                do {
                    String name = cursor.getString(1);
                    String lat = cursor.getString(2);
                    String lng = cursor.getString(3);
                    String type = cursor.getString(4);
                    String txt_fav = cursor.getString(5);
                    // match the search term against the name or the type column
                    if (!search_term.isEmpty()){
                        // Both sides are lower-cased per row, so the term "ho" keeps a place named
                        // "Home" or one typed "HOME". A null name or type throws here when a term
                        // is set.
                        if (name.toLowerCase().contains(search_term.toLowerCase()) ||
                                type.toLowerCase().contains(search_term.toLowerCase())) {
                            resultList.add(new PlaceAutocomplete(name, name, type, lat, lng));
                        }
                    }
                    else{
                        resultList.add(new PlaceAutocomplete(name, name, type, lat, lng));
                    }
                    AppUtils2.log("recentplaces-get", ":name:" + name + ":lat:" + lat + ":longi:" + lng + ":name:" + name + ":counter:" + type);

                } while (cursor.moveToNext());
            }
        }
        // Closed only after the loop, so every string must be copied out before this point.
        cursor.close();
        return resultList;
    }
}
