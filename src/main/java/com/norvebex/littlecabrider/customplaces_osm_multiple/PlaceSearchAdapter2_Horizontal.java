/*
 * Shows a horizontal list of saved places read from the local database, with an optional "View
 * Approved" chip first, and reports taps to the host screen by broadcast. The host screen arrives
 * as one of two HSStarboyNew references, `sa` or `saHuawei`; whichever is non-null supplies the
 * context, the broadcast action and the approved-rides flag, and has its layouts shown or hidden
 * from here. The list is built by getRecentPlaces, once in the constructor and again each time a
 * filter from getFilter runs. Tapping a row broadcasts PLACESELECTEDFROMSAVED with a title and
 * coordinates, and tapping a row's delete icon broadcasts DELETERECENT.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;

import java.util.ArrayList;

public class PlaceSearchAdapter2_Horizontal extends RecyclerView.Adapter<PlaceSearchAdapter2_Horizontal.PlaceViewHolder> implements Filterable {

    private static final String TAG = "FromDB";
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    PlaceAutoCompleteInterface mListener;
    ArrayList<PlaceAutocomplete> mResultList;
    boolean isRecent;
    Context mContext;

    HSStarboyNew sa;
    HSStarboyNew saHuawei;

    private int FADE_DURATION = 500;
    private int CONST_FADE_DURATION = 500;

    private int layout;

    private AppPreferences preference;

    /**
     * If both hosts are passed, `saHuawei` wins as mContext because it is checked second; if both
     * are null, mContext stays null while AppPreferences and the database are created with it.
     */
    public PlaceSearchAdapter2_Horizontal(HSStarboyNew sa, HSStarboyNew saHuawei, int resource, boolean isRecent) {
        layout = resource;
        this.sa = sa;
        this.saHuawei = saHuawei;
        this.isRecent = isRecent;
        if (this.sa!=null)
            mContext = this.sa;
        if (this.saHuawei!=null)
            mContext = this.saHuawei;
        preference = new AppPreferences(mContext);
        // Must run after mContext is set, because the first list load opens the database with that
        // context.
        fData();
    }

    /**
     * Empties the list in place but does not notify the adapter, so the caller must call
     * notifyDataSetChanged or filter again to refresh the rows.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
        }
    }

    private void fData() {
        // Fills the list synchronously, so the first layout pass already has rows without waiting
        // for a filter.
        mResultList = getRecentPlaces();

        Filter myfilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                AppUtils2.log("getplaces-filter-1", "" + filterResults);
                if (charSequence != null) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh Filter whose constraint text is not used as a query: any
        // non-null text reloads the whole list from the database.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread, so the database read stays
                // off the UI thread.
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null, so publishResults keeps the current list
                // unchanged.
                if (charSequence != null) {
                    ArrayList<PlaceAutocomplete> places = getRecentPlaces();

                    if (places != null) {
                        filterResults.values = places;
                        filterResults.count = places.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Checks values rather than count, so an empty reload still replaces the list and
                // clears the rows.
                if (filterResults != null && filterResults.values != null) {
                    mResultList = (ArrayList<PlaceAutocomplete>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor, so the row layout must contain every id
        // that PlaceViewHolder looks up.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(layout, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {

        holder.subtitle.setText(mResultList.get(position).description);
        holder.txtPlaceId.setText(mResultList.get(position).placeId);
        AppUtils2.log("thisistheinfo", "a");
        TextView txtMyTitle = holder.title;

        txtMyTitle.setText(mResultList.get(position).title);

        // The approved chip is recognised only when both title and description equal "View
        // Approved", matching the entry that getRecentPlaces adds first.
        if (mResultList.get(position).title.equals("View Approved") && mResultList.get(position).description.equals("View Approved")) {
            AppUtils2.log("thisistheinfo", "b");
            holder.mParentLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_solid_blue));
            holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.imgPlaceType.setVisibility(View.GONE);

            holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.log("thisistheinfo", "d");
                    // Sends zero coordinates because the approved chip has no real location.
                    sendBroadcast2("PLACESELECTEDFROMSAVED", "View Approved", 0.0, 0.0);
                    txtMyTitle.setText("Retrieving");

                    // The no-argument Handler binds to the looper of the click thread, the main
                    // thread, so the title reset after 2000 ms touches the view safely. It
                    // restores the title from the list at the captured position, which may have
                    // changed if the list was reloaded meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            txtMyTitle.setText(mResultList.get(position).title);
                        }
                    }, 2000);
                }
            });
        } else {
            AppUtils2.log("thisistheinfo", "c");
            holder.imgPlaceType.setVisibility(View.VISIBLE);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.textGreyDark));
            holder.mParentLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_round_grey));
            holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the recent list, a pick marks the host as choosing a pickup and hides
                    // its llLocationsOff view before the selection is broadcast.
                    if (isRecent) {
                        if (sa!=null) {
                            sa.isPickUp = true;
                            sa.llLocationsOff.setVisibility(View.GONE);
                        }
                        if (saHuawei!=null) {
                            saHuawei.isPickUp = true;
                            saHuawei.llLocationsOff.setVisibility(View.GONE);
                        }
                    }
                    AppUtils2.log("thisistheinfo", "e");
                    AppUtils2.log("placeselectedfromsaved", "placeselectedfromsaved");
                    String title = mResultList.get(position).title.toString();
                    String description = mResultList.get(position).description.toString();
                    // The stored lat and longi strings are parsed here; a non-numeric value throws
                    // NumberFormatException and no broadcast is sent.
                    Double lat = Double.parseDouble(mResultList.get(position).lat);
                    Double longi = Double.parseDouble(mResultList.get(position).longi);
                    sendBroadcast2("PLACESELECTEDFROMSAVED", title, lat, longi);
                }
            });
        }

        // Every row gets the delete icon, including the approved chip.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_delete));

        // The description holds the place type, one of HOME, WORK, RECENT or FAVOURITE, and picks
        // the subtitle style and type icon. HOME and WORK use 14 sp in the normal text colour,
        // RECENT and FAVOURITE use 12 sp in grey. Any other description leaves these as the
        // recycled holder last had them.
        if (mResultList.get(position).description.equals("HOME")) {
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_home));
        } else if (mResultList.get(position).description.equals("WORK")) {
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_work_));
        } else if (mResultList.get(position).description.equals("RECENT")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_recent));
        } else if (mResultList.get(position).description.equals("FAVOURITE")) {
            holder.subtitle.setTypeface(null, Typeface.NORMAL);
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.imgPlaceType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list exists, so the RecyclerView can lay out before any load.
        if (mResultList != null) {
            return mResultList.size();
        }

        return 0;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    /**
     * Grows the view from its centre, and each call lengthens the next one. Starting at 500 ms,
     * successive calls run for 500, 750, 1000, 750, 1000 and so on: after 1000 the value drops
     * back to 500 and then gains 250.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }

        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    /**
     * Always uses the fixed default action and sends both values as strings, unlike
     * sendBroadcast2, which follows the host's action.
     */
    public void sendBroadcast(String method, String data2, String data3) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Uses the host's broadcast_action when a host is set, preferring `sa`, and falls back to the
     * fixed default action only when both are null. Coordinates go out as Double extras under
     * data3 and data4.
     */
    public void sendBroadcast2(String method, String data2, Double lat, Double longi) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        String broadcastAction = "com.craft.little.code";
        if (sa!=null)
            broadcastAction = sa.broadcast_action;
        else if (saHuawei!=null)
            broadcastAction = saHuawei.broadcast_action;
        intent.setAction(broadcastAction);
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", lat);
        intent.putExtra("data4", longi);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Reads every row of getAllFavz by column index: 1 is the place id and also the displayed
     * title, 2 and 3 are latitude and longitude, and 4 is the type label used for styling.
     */
    private ArrayList<PlaceAutocomplete> getRecentPlaces() {

        ArrayList resultList = new ArrayList();
        AppDataManager dataManager = new AppDataManager(mContext);

        Cursor cursor = dataManager.getAllFavz();
        AppUtils2.log("getRecentPlaces", ":this.isRecent:" + this.isRecent);
        boolean approvedRidesAvailable = false;
        if (sa!=null)
            approvedRidesAvailable = sa.approvedRidesAvailable;
        if (saHuawei!=null)
            approvedRidesAvailable = saHuawei.approvedRidesAvailable;
        AppUtils2.log("getRecentPlaces", ":approvedridesLength:" + approvedRidesAvailable);

        // The approved chip is added ahead of the saved places, so it takes position 0 whenever
        // the host reports approved rides.
        if (approvedRidesAvailable)
            resultList.add(new PlaceAutocomplete("View Approved", "View Approved", "View Approved", "0", "0"));

        AppUtils2.log("recentplaces-getPSA2", "count:" + cursor.getCount());

        // An empty cursor still returns the list, which holds just the approved chip when one was
        // added.
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    String placeId = cursor.getString(1);
                    String lat = cursor.getString(2);
                    String longi = cursor.getString(3);
                    String description = cursor.getString(4);
                    String isFav = cursor.getString(5);
                    resultList.add(new PlaceAutocomplete(placeId, placeId, description, lat, longi));
                    AppUtils2.log("recentplaces-get", ":name:" + placeId + ":lat:" + lat + ":longi:" + longi + ":name:" + placeId + ":counter:" + description);
                } while (cursor.moveToNext());
            }
        } else {
            // This may run on the Filter's worker thread, so the views are hidden through a post
            // to the main looper. Both llPlaces and llLocationOffRecents are hidden even if the
            // approved chip was added.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (sa!=null) {
                        sa.llPlaces.setVisibility(View.GONE);
                        sa.llLocationOffRecents.setVisibility(View.GONE);
                    }
                    if (saHuawei!=null) {
                        saHuawei.llPlaces.setVisibility(View.GONE);
                        saHuawei.llLocationOffRecents.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Closed on both the empty and non-empty paths, after all rows have been copied into the
        // list.
        cursor.close();
        return resultList;
    }

    public interface PlaceAutoCompleteInterface {
        public void onPlaceClick(ArrayList<PlaceAutocomplete> mResultList, int position);
    }

    /**
     * Created once per recycled view, so the listener and animation set up here serve each row the
     * holder later shows.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mParentLayout;
        public TextView title, subtitle, txtLat, txtLong, txtPlaceId, txtIsFav;
        public ImageView imgFavourite, imgPlaceType, imgWorkHome;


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
            // The home and work marker is always hidden; the type is shown through imgPlaceType
            // instead.
            imgWorkHome.setVisibility(View.GONE);

            txtIsFav.setText("0");

            imgFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the id and type label from the bound text views rather than from the
                    // list, so the delete acts on whatever row this holder last displayed.
                    String selectedPlace = "" + txtPlaceId.getText().toString();
                    String placeType = "" + subtitle.getText().toString();
                    sendBroadcast("DELETERECENT", selectedPlace, placeType);
                    AppUtils2.snackbarShort(mContext, imgFavourite, "Removing from list");
                }
            });

            // Runs when the holder is created, not on each bind, so rows scrolled back into reused
            // holders do not animate again.
            setScaleAnimation(mParentLayout);
        }
    }

    /**
     * An inner class, so instances can only be made from an adapter instance, as getRecentPlaces
     * does.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description, title;
        public String lat, longi;


        PlaceAutocomplete(CharSequence placeId, CharSequence title, CharSequence description, String lat, String longi) {
            this.placeId = placeId;
            this.title = title;
            this.description = description;
            this.lat = lat;
            this.longi = longi;
        }

        public String title() {
            return title.toString();
        }

        @Override
        public String toString() {
            // Returns the description, the type label, so text built from an entry shows the type
            // and not the title.
            return description.toString();
        }
    }

}
