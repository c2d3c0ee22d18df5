/*
 * Turns a JSON string with a "predictions" array into a RecyclerView list of place suggestions,
 * parsing it once at construction. Taps on a row become app broadcasts, and the star and home/work
 * controls save the place as a favourite, home or work entry. A row whose coordinates are the
 * strings "0.0" and "0.0" is first resolved through processPlaceID. That call uses the Places SDK
 * and falls back to a Volley Geocoding request. Either route broadcasts only for type "RECENT" and
 * then saves through AppDataManager. mResultList is the state shared by binding, the click
 * handlers and getItem.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceSearchAdapter3 extends RecyclerView.Adapter<PlaceSearchAdapter3.PlaceViewHolder> {
    /**
     * Assigned once by the constructor from getRecentPlaces, which always returns a list, so it is
     * non-null after construction; only clearList changes it later.
     */
    ArrayList<PlaceAutocomplete> mResultList;

    Activity mContext;
    private int layout;
    private MultiStopSearchActivity searchActivity;

    private AppPreferences preference;
    /**
     * Raw suggestion JSON; the constructor must store it before fData runs, since parsing reads
     * this field.
     */
    private String jsonResponse = "";

    /**
     * Names already accepted during the current parse, used to drop later entries with an
     * identical name.
     */
    ArrayList<String> arr_place_name = new ArrayList<>();

    /**
     * Order matters: jsonResponse is assigned before fData, so the list is built synchronously
     * from the given string. The resource id is inflated for every row.
     */
    public PlaceSearchAdapter3(MultiStopSearchActivity context, int resource, String jsonResponse) {
        searchActivity = context;
        mContext = context;
        this.jsonResponse = jsonResponse;
        layout = resource;
        preference = new AppPreferences(mContext);
        fData();
    }

    /**
     * Empties the list in place without notifying the adapter, so a caller must call a notify
     * method afterwards or the RecyclerView keeps showing the old row count.
     */
    public void clearList() {
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
        }
    }

    /**
     * Replaces mResultList with a fresh parse of jsonResponse.
     */
    private void fData() {
        mResultList = getRecentPlaces();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(layout, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlaceViewHolder holder, final int position) {
        holder.title.setText(mResultList.get(position).title);
        holder.title.setContentDescription(mResultList.get(position).title);
        holder.subtitle.setText(mResultList.get(position).description);
        // The place id is kept in a row view so the favourite toggle can read it back when
        // removing the favourite.
        holder.txtPlaceId.setText(mResultList.get(position).placeId);
        // Row tap either broadcasts the stored coordinates directly or, when they are unknown,
        // resolves them first.
        holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("PSA3", "mResultList >> " + mResultList.get(position).placeId);
                AppUtils2.log("placeclicked_multi_0", "name::lat:" + mResultList.get(position).lat + ":longi:" + mResultList.get(position).longi);
                // Exact string comparison with the parser's default. An entry without "latlng"
                // keeps "0.0"/"0.0" and takes the lookup path, while a value such as "0" or "0.00"
                // counts as a known location.
                if (mResultList.get(position).lat.equals("0.0") && mResultList.get(position).longi.equals("0.0")) {
                    AppUtils2.log("placeclicked_multi_if", "name::lat:" + mResultList.get(position).lat + ":longi:" + mResultList.get(position).longi);
                    // Type "RECENT" makes the lookup broadcast the resolved coordinates with this
                    // method and also save the place as recent.
                    processPlaceID(mResultList.get(position).placeId.toString(), "PLACECLICKED_MULTI", mResultList.get(position).title.toString(), "RECENT", mResultList.get(position).description.toString());
                } else {
                    AppUtils2.log("placeclicked_multi_else", "name::lat:" + mResultList.get(position).lat + ":longi:" + mResultList.get(position).longi);
                    // Known coordinates: only a broadcast is sent here, nothing is saved.
                    sendBroadcast2("PLACECLICKED_MULTI",
                            mResultList.get(position).title.toString(),
                            mResultList.get(position).lat,
                            mResultList.get(position).longi,
                            mResultList.get(position).description.toString());
                }
            }
        });

        // Every bind resets the star to unselected and the flag to "0", so favourite state is not
        // loaded from storage and a recycled row starts unstarred.
        holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));
        holder.txtIsFav.setText("0");
        holder.imgFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.log("autocomplete-works-clicked", "yess");

                // txtIsFav acts as the toggle flag, "0" for not favourite and "1" for favourite.
                String is_fav = holder.txtIsFav.getText().toString();
                String lat = mResultList.get(position).lat;
                String longi = mResultList.get(position).longi;
                String name = mResultList.get(position).title.toString();
                String placeId = mResultList.get(position).placeId.toString();
                String description = mResultList.get(position).description.toString();

                if (is_fav.equals("0")) {
                    holder.txtIsFav.setText("1");

                    holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star_selected));
                    if (lat.equals("0.0") && longi.equals("0.0")) {
                        // An empty method is enough because the "FAVOURITE" type never broadcasts
                        // after the lookup; it only saves.
                        processPlaceID(placeId, "", name, "FAVOURITE", description);
                    } else {
                        // With known coordinates the place is saved at once, with empty place-type
                        // and place-id fields.
                        saveRecentPlaces(name, lat, longi, "FAVOURITE", description, "", "");
                    }

                    // Shown immediately, before any asynchronous lookup for the place has
                    // finished.
                    AppUtils2.snackbarShort(mContext, holder.txtIsFav, "Favourite Location Added");


                } else {

                    holder.txtIsFav.setText("0");

                    holder.imgFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icons_line_star));

                    // The leading "" turns the view text into a new String used as the id to
                    // delete.
                    String recentId = "" + holder.txtPlaceId.getText().toString();
                    // Removal is left to whoever receives the broadcast: method
                    // "AUTOCOMPLETEPREDICTION", data2 the id, data3 "DELETE", data4 "FAVOURITE".
                    sendBroadcast("AUTOCOMPLETEPREDICTION", recentId, "DELETE", "FAVOURITE");
                }

            }
        });

        holder.imgWorkHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the home/work chooser with this row's values captured for its click
                // handlers.
                selectHomeOrWork(mResultList.get(position).placeId.toString(),
                        mResultList.get(position).title.toString(),
                        mResultList.get(position).lat,
                        mResultList.get(position).longi,
                        mResultList.get(position).description.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mResultList != null)
            return mResultList.size();
        else
            return 0;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }


    /**
     * Three-extra variant; the fixed action is what receivers filter on, and
     * FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped apps get it too.
     */
    public void sendBroadcast(String method, String place_id, String extra) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", place_id);
        intent.putExtra("data3", extra);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Builds rows from jsonResponse. A JSONException ends parsing and the entries collected so far
     * are returned. Invalid JSON or a missing "predictions" key gives an empty list, and a bad
     * element at index 3 keeps rows 0 to 2.
     */
    private ArrayList<PlaceAutocomplete> getRecentPlaces() {


        // Reset so duplicate detection covers only this parse.
        arr_place_name = new ArrayList<>();


        AppUtils2.log("sa_osm-response", "" + jsonResponse);

        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            AppUtils2.log("newautocomplete-jsonparser2", jsonResponse);

            JSONArray predsJsonArray = jsonObject.getJSONArray("predictions");
            AppUtils2.log("newautocomplete-jsonparser3", "" + predsJsonArray);
            String name = "";
            String description = "";
            String latLngText = "";
            String lat = "0.0";
            String longi = "0.0";
            String place_id = "";
            // Every field variable is declared outside the loop but reset for each entry, so an
            // entry that lacks a key falls back to "0.0" coordinates and empty strings.
            for (int i = 0; i < predsJsonArray.length(); i++) {
                // Throws if the element is not an object, which ends the loop through the outer
                // catch.
                JSONObject objResult = predsJsonArray.getJSONObject(i);
                name = "";
                latLngText = "";
                lat = "0.0";
                longi = "0.0";
                place_id = "";

                AppUtils2.log("jsonparser :description:", description + ":latlng:" + latLngText);
                if (objResult.has("latlng")) {
                    latLngText = objResult.getString("latlng");
                    // A "latlng" of "-1.29,36.82" gives lat "-1.29" and longi "36.82". The parts
                    // are not trimmed, and anything after a second comma is ignored. A value with
                    // no comma leaves the coordinates at "0.0".
                    if (latLngText.contains(",")) {
                        String latLng[] = latLngText.split(",");
                        lat = latLng[0];
                        longi = latLng[1];
                    }
                }

                // "id" is read first, and a "place_id" key, when present, overwrites it further
                // down.
                if (objResult.has("id")) {
                    place_id = objResult.getString("id");
                }

                // The name comes from "description" unless structured_formatting.main_text
                // replaces it.
                if (objResult.has("description")) {
                    name = objResult.getString("description");
                }

                // Description precedence: a non-empty "street", then getDescription, with
                // structured_formatting.secondary_text overriding both. For
                // {"street":"","city":"Nairobi","country":"Kenya"} the result is "Nairobi, Kenya".
                if (objResult.has("street")) {
                    description = objResult.getString("street");
                    if (description.isEmpty()) {
                        description = getDescription(objResult);
                    }

                } else {
                    description = getDescription(objResult);
                }



                if (objResult.has("place_id")) {
                    place_id = objResult.getString("place_id");
                }

                // Errors inside this block are swallowed, so the name and description chosen
                // earlier stay in place.
                if (objResult.has("structured_formatting")) {
                    try {
                        JSONObject structured_formatting = objResult.getJSONObject("structured_formatting");

                        if (structured_formatting.has("main_text")) {
                            name = structured_formatting.getString("main_text");
                        }
                        if (structured_formatting.has("secondary_text")) {
                            description = structured_formatting.getString("secondary_text");
                        }
                    } catch (Exception ex) {

                    }
                }


                AppUtils2.log("sa_osm-resp", ":name:" + name);
                AppUtils2.log("sa_osm-resp", ":desc:" + description);
                AppUtils2.log("sa_osm-resp", ":lat:" + lat);
                AppUtils2.log("sa_osm-resp", ":longi:" + longi);

                // skip places whose name is already listed
                if (!arr_place_name.contains(name)) {

                    // The first entry with a given name wins, and the match is exact and
                    // case-sensitive. Two different places both named "Mall" give one row, and
                    // entries with an empty name collapse to the first.
                    arr_place_name.add(name);
                    resultList.add(new PlaceAutocomplete(place_id, name, description, lat, longi));
                }
            }

        } catch (JSONException e) {
            AppUtils2.log("sa_osm-response", ":JSONException:" + e.getMessage());
        }

        return resultList;
    }

    /**
     * Returns "city, country" when both keys exist, the city alone when only it exists, and
     * otherwise the "description" value. When neither key exists, the JSONException is caught and
     * "" is returned.
     */
    private String getDescription(JSONObject objResult) {
        String description = "";
        try {
            if (objResult.has("city")) {
                description = objResult.getString("city");
                if (objResult.has("country")) {
                    description = description + ", " + objResult.getString("country");
                }
            } else {
                description = objResult.getString("description");
            }
        } catch (JSONException e) {
        }

        return description;
    }

    /**
     * Looks up every row view once per inflated layout; the work/home icon is forced visible and
     * the favourite flag starts at "0".
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle, txtIsFav, txtPlaceId, txtLat, txtLong;
        public LinearLayout mParentLayout;
        public ImageView imgFavourite, imgWorkHome, imgPlaceType;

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
            imgWorkHome.setVisibility(View.VISIBLE);
            txtIsFav.setText("0");
        }
    }


    /**
     * One suggestion row; lat and longi stay strings exactly as parsed, with "0.0" meaning the
     * location is still unknown.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description;
        public CharSequence title;
        public String lat, longi;

        PlaceAutocomplete(CharSequence placeId, CharSequence title, CharSequence description, String lat, String longi) {
            this.placeId = placeId;
            this.description = description;
            this.title = title;
            this.lat = lat;
            this.longi = longi;
        }

        @Override
        public String toString() {
            // Renders as its description text, not its title.
            return description.toString();
        }

        public String title() {
            return title.toString();
        }
    }

    /**
     * Four-extra variant, used to ask receivers to delete a favourite by id.
     */
    public void sendBroadcast(String method, String data2, String data3, String data4) {
        AppUtils2.log("sendBroadcast22:1:PSA3:", ":data:" + method + ":data2:" + data2);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        intent.putExtra("data4", data4);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Reassigned on each selectHomeOrWork call; the dialog's click handlers read this field, so
     * they act on the most recently created dialog.
     */
    private Dialog dialogSelectHome;

    private void selectHomeOrWork(final String placeId, final String name, final String lat, final String longi,
                                  final String description) {
        // Full-screen no-title theme, with the window background replaced by a translucent colour.
        dialogSelectHome = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogSelectHome.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.colorPrimaryTranscluscent)));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the dialog becomes its container through setContentView.
        View inflatedLayout = inflater.inflate(R.layout.addhome, null);

        LinearLayout llHome = inflatedLayout.findViewById(R.id.llHome);
        LinearLayout llWork = inflatedLayout.findViewById(R.id.llWork);
        TextView txtDismiss = inflatedLayout.findViewById(R.id.txtDismiss);

        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same unknown-coordinate test as the row tap; a lookup is needed before the place
                // can be saved as home.
                if (lat.equals("0.0") && longi.equals("0.0")) {
                    processPlaceID(placeId, "", name, "HOME", description);
                } else {
                    saveRecentPlaces(name, lat, longi, "HOME", description, "", "");
                }

                // The snackbar anchors to a view inside the dialog, and it is shown before any
                // lookup completes.
                AppUtils2.snackbarShort(mContext, txtDismiss, "Home Location Added");
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });

        llWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lat.equals("0.0") && longi.equals("0.0")) {
                    // Mirrors the home branch with type "WORK".
                    processPlaceID(placeId, "", name, "WORK", description);
                } else {
                    saveRecentPlaces(name, lat, longi, "WORK", description, "", "");
                }
                AppUtils2.snackbarShort(mContext, txtDismiss, "Work Location Added");
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectHome.dismiss();
                dialogSelectHome.cancel();
            }
        });


        // The content must be set before show so the dialog opens with the chooser layout.
        dialogSelectHome.setContentView(inflatedLayout);
        dialogSelectHome.setCancelable(true);

        dialogSelectHome.show();


    }

    /**
     * Adds the description and an "OriginatingClass" extra built from the search activity's value
     * plus ":PSA3:", so receivers can tell where the selection came from.
     */
    public void sendBroadcast2(String method, String data2, String data3, String data4, String description) {
        AppUtils2.log("sendBroadcast22:PSA3:", ":data:" + method + ":data2:" + data2);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        intent.putExtra("data4", data4);
        intent.putExtra("description", description);
        intent.putExtra("OriginatingClass", searchActivity.OriginatingClass + ":PSA3:");
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Place types are copied into an ArrayList because putStringArrayListExtra needs one. The
     * extra is left out when the list is null or empty, and a null placeId is sent as "".
     */
    public void sendBroadcast2(String method, String data2, String data3, String data4, String description, List<String> placeTypes, String placeId) {
        AppUtils2.log("sendBroadcast22:PSA3:", ":data:" + method + ":data2:" + data2);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        intent.putExtra("data4", data4);
        intent.putExtra("description", description);
        intent.putExtra("OriginatingClass", searchActivity.OriginatingClass + ":PSA3:");

        if (placeTypes != null && !placeTypes.isEmpty()) {
            ArrayList<String> placeTypesList = new ArrayList<>(placeTypes);
            intent.putStringArrayListExtra("placeTypes", placeTypesList);
        }
        intent.putExtra("placeId", placeId == null ? "" : placeId);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Resolves a place id through the Geocoding web service; a null id returns without any
     * request.
     */
    private void geocodeManually(final String place_id, final String method, final String title, final String place_type, final String description) {

        if (place_id == null) {
            return;
        }

        String geocodeUrl = "https://maps.googleapis.com/maps/api/geocode/json?" + "place_id=" + place_id;

        AppUtils2.log("geocodemanually-url", "" + geocodeUrl);

        String googleMapsUrl = geocodeUrl + "&" + "key=" + "YOUR_GOOGLE_MAPS_API_KEY";

        // On success only the first result is used. An empty "results" array throws in
        // getJSONObject(0), and the catch logs it, so nothing is broadcast or saved.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, googleMapsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    AppUtils2.log("geocodemanually-reponse", "" + response);

                    JSONObject jsonobject = new JSONObject(response);
                    JSONArray jsonArray = jsonobject.getJSONArray("results");

                    AppUtils2.log("geocodemanually-results", "-" + jsonArray);

                    JSONObject rec = jsonArray.getJSONObject(0);

                    AppUtils2.log("geocodemanually-rec", "" + rec);

                    JSONArray address_components = rec.getJSONArray("address_components");

                    // Coordinates come from results[0].geometry.location, parsed as doubles and
                    // later sent as strings such as "-1.2921".
                    double latitude = jsonArray.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                    AppUtils2.log("geocodemanually-geometry-lat", "" + latitude);

                    double longitude = jsonArray.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                    AppUtils2.log("geocodemanually-geometry-longi", "" + longitude);

                    // Only "RECENT" lookups notify listeners; favourite, home and work lookups
                    // just save.
                    if (place_type.equals("RECENT")) {
                        sendBroadcast2(method, title, String.valueOf(latitude), String.valueOf(longitude), description);
                    }

                    // This route saves with empty place-type and place-id fields, unlike the
                    // Places SDK route.
                    saveRecentPlaces(title, String.valueOf(latitude), String.valueOf(longitude), place_type, description, "", "");


                } catch (Exception ex) {
                    AppUtils2.log("geocodemanually-exception", "" + ex.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            // Volley errors reach an empty listener, so a failed request neither broadcasts nor
            // saves.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

        };

        callServer(stringRequest);
    }

    /**
     * Every save in this adapter ends here; the type string ("RECENT", "FAVOURITE", "HOME" or
     * "WORK") tells AppDataManager which kind of entry it is.
     */
    private void saveRecentPlaces(String name, String latt, String longg, String type, String description, String placeType, String placeId) {
        AppUtils2.log("favplaces-addplace", ":name:" + name + ":type:" + type);

        // add to fav
        new AppDataManager(mContext).createFavz(name, latt, longg, type, description, placeType, placeId);
        AppUtils2.log("recentplaces-add", "" + (name + ":type:" + type));

    }

    /**
     * Offline, the request is dropped after a toast rather than queued for later.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(mContext)) {
            RequestQueueManager.getInstance(mContext).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(mContext, "No Internet Connection");
        }
    }

    /**
     * Fetches the id, name, coordinates, address and types for a place id. Any exception while
     * handling the result, or a failed fetch, falls back to geocodeManually. Without Play Services
     * it goes straight to geocodeManually. With Play Services and a null id, nothing happens.
     */
    public void processPlaceID(String place_id, final String method, final String mSelectedPlaceDescription, final String place_type, final String description) {
        final String placeId = place_id;
        if (AppUtils2.checkPlayServices(mContext)) {
            if (!(placeId == null)) {
                // Initializes and creates a client on every call.
                Places.initialize(mContext, "YOUR_GOOGLE_MAPS_API_KEY");
                PlacesClient placesClient = Places.createClient(mContext);

                final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.TYPES);
                final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();

                Task<FetchPlaceResponse> pendingResult = placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {

                    @Override
                    public void onSuccess(FetchPlaceResponse response) {
                        try {
                            // Guards against an uninitialized SDK before the place is read.
                            if (!Places.isInitialized()) {
                                Places.initialize(mContext, "YOUR_GOOGLE_MAPS_API_KEY");
                            }
                            final Place place = response.getPlace();
                            // If the place has no LatLng this throws, and the catch below falls
                            // back to the Geocoding request.
                            Double lat = place.getLatLng().latitude;
                            Double longi = place.getLatLng().longitude;

                            AppUtils2.log("PSA3", "Places Types response >> " + response.getPlace().getPlaceTypes());
                            AppUtils2.log("PSA3", "Data 1 >> " + method);
                            AppUtils2.log("PSA3", "Title >> " + mSelectedPlaceDescription);
                            AppUtils2.log("PSA3", "Latitude >> " + lat);
                            AppUtils2.log("PSA3", "Longitude >> " + longi);
                            AppUtils2.log("PSA3", "Description >> " + description);

                            if (place_type.equals("RECENT")) {
                                // The SDK route also passes the place types and the id to
                                // receivers.
                                sendBroadcast2(method,
                                        mSelectedPlaceDescription,
                                        String.valueOf(lat),
                                        String.valueOf(longi),
                                        description, place.getPlaceTypes(), placeId);
                            }

                            // Reduces the place's type list to a single category string through
                            // AppUtils2, which is stored with the saved place.
                            String placeOfInterestType = AppUtils2.getPlaceOfInterestType(place.getPlaceTypes());

                            saveRecentPlaces(mSelectedPlaceDescription, String.valueOf(lat), String.valueOf(longi), place_type, description,
                                    placeOfInterestType, placeId);
                        } catch (Exception ex) {
                            AppUtils2.log("thisitheerror", "" + ex.getMessage());
                            geocodeManually(placeId, method, mSelectedPlaceDescription, place_type, description);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        boolean isApiException = e instanceof ApiException;

                        geocodeManually(placeId, method, mSelectedPlaceDescription, place_type, description);
                    }
                });
            }
        } else {
            // No Play Services: the Geocoding request is the only way to resolve the coordinates.
            geocodeManually(placeId, method, mSelectedPlaceDescription, place_type, description);
        }
    }

}
