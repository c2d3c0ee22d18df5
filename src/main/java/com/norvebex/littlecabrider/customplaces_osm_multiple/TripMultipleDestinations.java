/*
 * Lets the rider edit an ordered list of extra trip stops that follow the main drop-off. Intent
 * extras seed the pickup, the drop-off and a JSON array of earlier stops, which
 * checkPreviousDestinations turns into UniversalList rows in arr_destinations, shown through
 * AdapterTripMultipleDestinations. The adapter is built with this activity, and the public methods
 * work on that same list: adding, removing, locating and annotating stops. A picked place is
 * resolved with the Places SDK, falling back to the Geocoding web service. done(), reached through
 * endClass(), writes the main drop-off plus every located stop as JSON, broadcasts it and closes
 * the screen.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class TripMultipleDestinations extends AppCompatActivity implements
        PlaceAutocompleteAdapter.PlaceAutoCompleteInterface{


    private MaterialShowcaseSequence helpSequence;
    /**
     * Rebuilt each time howToPopup shows its one-time hint, so it only holds the most recent
     * sequence.
     */
    private MaterialShowcaseSequence helpCorporateQuick;
    private MaterialShowcaseSequence helpCorporateMakercheckerSequence;
    private MaterialShowcaseSequence helpCorporateNoMakerCheckerSequence;

    BroadcastReceiver receiver;
    /**
     * Origin used to bias the autocomplete URL. It is reset to 0.0 in getData and then read from
     * the "lat" and "longi" extras.
     */
    Double currentLat=0.0;
    Double currentLongi=0.0;
    String word = "";


    /**
     * Shared by both showcase sequences. Each build first calls resetSingleUse on this id, so the
     * library's own single-use record never hides a hint; the one-time rule lives in the
     * preference flag instead.
     */
    private static final String SHOWCASE_ID = "sequence example";

    private AppPreferences preference;
    /**
     * Filled from intent extras in getData. nullCheck turns a missing extra into "" rather than
     * null.
     */
    public String pickup = "";
    public String dropoff = "";
    /**
     * JSON array of earlier stops, parsed by checkPreviousDestinations. An empty string leaves the
     * list empty.
     */
    public String jsonDropOffAddresses = "";

    ImageView imgBack;

    Context mContext;
    String tag="sa_google";

    Dialog popupDialog;

    LinearLayoutManager llm;
    RecyclerView reclDestinations;

    /**
     * Extra stops after the main drop-off, where index 0 is the first extra stop. done() numbers
     * them from 2, because the main drop-off is always number 1.
     */
    List<UniversalList> arr_destinations =new ArrayList<>();

    /**
     * Index of the row that the next place result fills in setDestinationDetails. A value past the
     * end of the list makes that call do nothing.
     */
    public int selected_destination = 0;
    /**
     * Coordinates of the main drop-off. They are written to the first exported JSON object and are
     * the reference point for the distance check on stop 0. They start at 0.0 and are only read in
     * this class.
     */
    public double dropOffLat = 0.0;
    public double dropOffLongi = 0.0;

    /**
     * Contact and notes for the main drop-off, exported in the first JSON object by done(). They
     * start empty.
     */
    String DropOffContactMobileNumber="";
    String DropOffContactName="";
    String Notes="";

    LinearLayout llStops;

    AdapterTripMultipleDestinations adapterMultipleDestinations;

    boolean isActivityShowing = false;

    //contact picker
    EditText edtContactPhone;
    TextView txtContactPhone;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_multiple);

        // The order matters. getData sets mContext, which getViews needs for the layout manager.
        // getViews must run before checkPreviousDestinations, because refreshDestinations uses
        // reclDestinations. setListeners needs imgBack to be bound.
        listenCode();
        getData();
        getViews();
        setData();
        checkPreviousDestinations();
        setListeners();
        helpBuild();
    }



    private void listenCode() {

       
    }

    /**
     * Reads the launch extras and sets up the context and preferences. Both coordinates default to
     * 0.0 and the strings default to "", so later code never sees null from these extras.
     */
    private void getData() {
        mContext=this;

        Intent intent=getIntent();
        currentLat=0.0;
        currentLongi=0.0;
        if(intent!=null)
        {
            currentLat=intent.getDoubleExtra("lat",0.0);
            currentLongi=intent.getDoubleExtra("longi",0.0);

            pickup =AppUtils2.nullCheck(intent.getStringExtra("pickup"),"");
            dropoff =AppUtils2.nullCheck(intent.getStringExtra("dropoff"),"");
            jsonDropOffAddresses =AppUtils2.nullCheck(intent.getStringExtra("jsonDropOffAddresses"),"");


            AppUtils2.log(tag+"jsonDropOffAddresses",""+ jsonDropOffAddresses);
        }

        // Needed later by howToPopup for the help flag, and by geocodeManually to store the manual
        // place.
        preference=new AppPreferences(getApplicationContext());



    }

    private void getViews() {

        llm = new LinearLayoutManager(mContext);

        
        imgBack=findViewById(R.id.imgBack);
        llStops=findViewById(R.id.llStops);
        reclDestinations=findViewById(R.id.reclDestinations);

    }

    /**
     * Appends a blank row (empty title) and rebuilds the adapter. The blank row is dropped by
     * removeEmptyDropOffs on the next removal. done() skips any row whose lat and longi are both
     * 0.0.
     */
    public void addDestination()
    {
        UniversalList obj =new UniversalList();
        obj.title="";
        obj.is_offline = false;
        arr_destinations.add(obj);

        refreshDestinations(arr_destinations);
    }

    /**
     * Rebuilds the stop list from jsonDropOffAddresses. Nothing changes when the string is empty.
     */
    private void checkPreviousDestinations()
    {




        AppUtils2.log("sa_google_arrdest", ":part:2"
                +":size:"+arr_destinations.size());
        if(jsonDropOffAddresses!=null)
        {
            AppUtils2.log("sa_google_arrdest", ":part:3"
                    +":size:"+arr_destinations.size());

            if(!jsonDropOffAddresses.isEmpty())
            {
                AppUtils2.log("sa_google_arrdest", ":part:4"
                        +":size:"+arr_destinations.size());

                try
                {
                    int passedCount=0;
                    AppUtils2.log("sa_google_arrdest", ":part:5"
                            +":size:"+arr_destinations.size());

                    JSONArray jsonArray=new JSONArray(jsonDropOffAddresses);

                    // The old list is replaced only after the string parses as a JSON array. If an
                    // exception occurs mid-loop, the new list stays partly filled, and neither the
                    // refresh nor the analytics event runs.
                    arr_destinations=new ArrayList<>();

                    for(int p=0;p<jsonArray.length();p++)
                    {

                        AppUtils2.log("sa_google_arrdest", ":part:6"
                                +":size:"+arr_destinations.size());
                        JSONObject jsonObject=jsonArray.getJSONObject(p);
                        // An entry without both DropOffAddress and DropOffLL is skipped, but it
                        // still counts in TotalStops, because that figure uses jsonArray.length().
                        if(jsonObject.has("DropOffAddress") &&jsonObject.has("DropOffLL"))
                        {
                            String DropOffAddress=jsonObject.getString("DropOffAddress");
                            LatLng latLng=AppUtils2.getLatLngFromString(jsonObject.getString("DropOffLL"));

                            String ContactMobileNumber= jsonObject.has("ContactMobileNumber")?jsonObject.getString("ContactMobileNumber"):"";
                            String ContactName= jsonObject.has("ContactName")?jsonObject.getString("ContactName"):"";
                            String Notes=jsonObject.has("Notes")?jsonObject.getString("Notes"):"";
                            // A missing EndedOn counts as "N", meaning not yet reached. Any other
                            // value marks the stop as passed. For example, EndedOn values "N",
                            // "Y", "N" give PassedStops 1 and TotalStops 3.
                            String EndedOn=jsonObject.has("EndedOn")?jsonObject.getString("EndedOn"):"N";

                            if(!EndedOn.equals("N"))
                            {
                                passedCount=passedCount+1;
                            }

                            UniversalList obj =new UniversalList();
                            obj.title=DropOffAddress;
                            obj.lat=latLng.latitude;
                            obj.longi=latLng.longitude;
                            obj.mobilenumber=ContactMobileNumber;
                            obj.merchantname=ContactName;
                            obj.instructions=Notes;

                            obj.pass=!EndedOn.equals("N");


                            arr_destinations.add(obj);


                        }

                    }

                    refreshDestinations(arr_destinations);


                    Bundle bundle =new Bundle();
                    bundle.putString("PassedStops",""+passedCount);
                    bundle.putString("TotalStops",""+jsonArray.length());
                    AppUtils2.sendFirebaseEvent(this,"Trip-MultiDestination-Open", bundle);


                }catch (Exception e)
                {

                    AppUtils2.log("sa_google_arrdest", ":part:7"
                            +":e:"+e.getMessage());

                }
            }


        }

    }

    /**
     * Removes the row at position, then removes every row with a blank title, then rebuilds the
     * adapter. For example, [A, "", B] with position 0 becomes ["", B] and then [B].
     */
    public void removeDestination(int position)
    {
        arr_destinations.remove(position);

        removeEmptyDropOffs();

        refreshDestinations(arr_destinations);
    }

    public void removeEmptyDropOffs()
    {
        // Removing at index t shifts the next row down into t, so t is stepped back to check it
        // again. For example, [A, "", "", B] removes at 1 twice and ends as [A, B]. A null title
        // counts as blank.
        for (int t = 0; t <arr_destinations.size(); t++) {




            AppUtils2.log("sa-savedplaces",""+t);


           String title = AppUtils2.nullCheck(arr_destinations.get(t).title, "");
            AppUtils2.log("sa-savedplaces",":position:"+t+":title:"+title);

            if(title.isEmpty())
            {
                arr_destinations.remove(t);
                // the next item has moved into this index
                t--;
            }




        }
    }

    /**
     * Places a resolved location into the row at selected_destination. It rejects (0.0, 0.0) as
     * invalid. It also rejects a point whose getDistance to the previous point is under 10. For
     * stop 0 the previous point is the main drop-off (dropOffLat, dropOffLongi); otherwise it is
     * the list row before it, so selecting index 2 compares against row 1.
     */
    public void setDestinationDetails(String title, double lat, double longi)
    {
        if(arr_destinations!=null && arr_destinations.size()-1>=selected_destination)
        {
            if(selected_destination == 0)
            {
                if(lat == 0.0 && longi == 0.0)
                {
                    AppUtils2.showPopMenuTitleMessage(this,
                            "",
                            "Invalid Location",
                            "Please try adding the location again",
                            null);
                }
                else
                {
                    if(AppUtils2.getDistance(new LatLng(dropOffLat, dropOffLongi), new LatLng(lat, longi) ) < 10)
                    {
                        AppUtils2.showPopMenuTitleMessage(this,
                                "",
                                "Similar Stop",
                                "The previous stop <b>"+dropoff+"</b> is too near or is similar to <b>"+title+"</b>",
                                null);
                    }
                    else{
                        UniversalList obj = arr_destinations.get(selected_destination);

                        obj.title = title;
                        obj.lat = lat;
                        obj.longi = longi;

                        // The row is changed in place, so a data-set notification is enough and
                        // the adapter is not rebuilt.
                        adapterMultipleDestinations.notifyDataSetChanged();
                    }
                }
            }
            else{
                if(lat == 0.0 && longi == 0.0)
                {
                    AppUtils2.showPopMenuTitleMessage(this,
                            "",
                            "Invalid Location",
                            "Please try adding the location again",
                            null);
                }
                else
                {
                    UniversalList previousStop = arr_destinations.get(selected_destination-1);

                    if(AppUtils2.getDistance(new LatLng(previousStop.lat, previousStop.longi), new LatLng(lat, longi) ) < 10)
                    {
                        AppUtils2.showPopMenuTitleMessage(this,
                                "",
                                "Similar Stop",
                                "The previous stop or destination <b>"+previousStop.title+"</b> is too near to <b>"+title+"</b>",
                                null);
                    }
                    else
                    {

                        UniversalList obj = arr_destinations.get(selected_destination);

                        obj.title = title;
                        obj.lat = lat;
                        obj.longi = longi;

                        adapterMultipleDestinations.notifyDataSetChanged();
                    }
                }
            }
        }

    }


    /**
     * Clears the adapter first, then builds a fresh layout manager and adapter on every call. With
     * a null or empty list the RecyclerView is left with no adapter, while
     * adapterMultipleDestinations still holds the previous instance.
     */
    public void refreshDestinations(List<UniversalList> orders)
    {
        reclDestinations.setAdapter(null);

        LinearLayoutManager llm2;

        if(orders!=null && orders.size()>0)
        {
            llm2 = new LinearLayoutManager(getApplicationContext(),
                    RecyclerView.VERTICAL,
                    false);
            reclDestinations.setHasFixedSize(true);
            reclDestinations.setLayoutManager(llm2);

            adapterMultipleDestinations= new AdapterTripMultipleDestinations(TripMultipleDestinations.this, orders);
            reclDestinations.setAdapter(adapterMultipleDestinations);
        }
    }

    /**
     * Serialises the stops and hands them back by broadcast with method "MULTIPLEDESTINATIONS",
     * then finishes.
     */
    private void done() {
        AppUtils2.log("multidest-1",dropOffLat+","+dropOffLongi);

        JSONArray jsonArray=new JSONArray();
        AppUtils2.log("multidest-2",dropOffLat+","+dropOffLongi);


        try
        {
            AppUtils2.log("multidest-3",dropOffLat+","+dropOffLongi);
            JSONObject obj=new JSONObject();
            obj.put("DropoffAddress",dropoff);
            obj.put("DropoffLL",dropOffLat+","+dropOffLongi);
            // The main drop-off always goes first, as DropOffNumber 1, with its contact fields.
            obj.put("DropOffNumber",1);
            obj.put("ContactMobileNumber",DropOffContactMobileNumber);
            obj.put("ContactName",DropOffContactName);
            obj.put("Notes",Notes);

            jsonArray.put(obj);


            for (int d = 0; d < arr_destinations.size(); d++) {
                // Rows still at (0.0, 0.0) are skipped. The number stays d+2 from the list index,
                // so gaps can appear: located A, blank B and located C become numbers 2 and 4.
                if(arr_destinations.get(d).lat != 0.0 || arr_destinations.get(d).longi != 0.0)
                {
                    JSONObject obj2=new JSONObject();
                    obj2.put("DropoffAddress", arr_destinations.get(d).title);
                    obj2.put("DropoffLL", arr_destinations.get(d).lat +","+arr_destinations.get(d).longi);
                    obj2.put("DropOffNumber",d+2);
                    obj2.put("ContactMobileNumber", arr_destinations.get(d).mobilenumber);
                    obj2.put("Notes", arr_destinations.get(d).instructions);
                    obj2.put("ContactName",arr_destinations.get(d).merchantname);

                    jsonArray.put(obj2);
                }

            }



        }catch (Exception e)
        {
            // On an exception the broadcast still goes out, carrying whatever objects were already
            // added.
            AppUtils2.log("multidest-4",""+e.getMessage());
        }

        sendBroadcast("MULTIPLEDESTINATIONS", jsonArray.toString(),"");
       
        AppUtils2.log(tag+"-jsonArray",""+jsonArray.toString());

        finish();
    }






    private void setListeners() {

        // Both the back icon and the llStops area leave the screen through onBackPressed.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        llStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



    }

    

    /**
     * Resolves the tapped suggestion. isMulipleDest is passed as false, so the result never fills
     * a stop row here. It is saved as a recent place, broadcast as PLACESELECTEDFROMSAVED and the
     * screen closes. Any exception, such as a bad position, is swallowed.
     */
    @Override
    public void onPlaceClick(ArrayList<PlaceAutocompleteAdapter.PlaceAutocomplete> mResultList, int position) {

        if (mResultList != null) {
            try {

                // Getting the place ID of the selected place

                String placeId = String.valueOf(mResultList.get(position).placeId);

                processPlaceID(placeId, false);

            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Toggles the soft keyboard with SHOW_IMPLICIT before the normal back handling runs.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


        super.onBackPressed();
    }

    private void saveRecentPlaces(String placeAddress, String lat, String longi,String type)
    {

        // Stores the place through AppDataManager.createFavz with the given type. Callers pass
        // "RECENT", and the last three arguments are always empty here.
        new AppDataManager(mContext).createFavz(placeAddress,lat,longi,type,"","","");

    }


    private void setData() {

   



    }

    /**
     * The action string "com.craft.little.code" plus the "method" extra are what receivers
     * dispatch on. FLAG_INCLUDE_STOPPED_PACKAGES lets the intent also reach apps in the stopped
     * state.
     */
    public void sendBroadcast(String method, String data2, String data3)
    {
        Intent sendIntent = new Intent();
        sendIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendIntent.setAction("com.craft.little.code");
        sendIntent.putExtra("method", method);
        sendIntent.putExtra("data2", data2);
        sendIntent.putExtra("data3", data3);

        AppUtils2.sendBroadcast(mContext, sendIntent);

    }
    /**
     * Unlike sendBroadcast, data3 and data4 carry Double coordinates, so receivers must read data3
     * as a double for this method.
     */
    public void sendBroadcast2(String method, String data2, Double lat,Double longi)
    {
        Intent sendIntent = new Intent();
        sendIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendIntent.setAction("com.craft.little.code");
        sendIntent.putExtra("method", method);
        sendIntent.putExtra("data2", data2);
        sendIntent.putExtra("data3", lat);
        sendIntent.putExtra("data4", longi);

        AppUtils2.sendBroadcast(mContext, sendIntent);

    }

    /**
     * Public entry point into the private done(), for callers outside this class.
     */
    public final void endClass() {
        done();

    }

    public final void unregisterReceiver() {
        // unregisterReceiver throws if the receiver was never registered, so the exception is
        // swallowed.
        try{unregisterReceiver(receiver);}catch(Exception ex){}
    }

    /**
     * Queues the request only when a network is available. Otherwise it shows a snackbar anchored
     * on imgBack and drops the request, so its listeners never run.
     */
    private void callServer(StringRequest strReq) {
        if(AppUtils2.isNetworkAvailable(this)) {
            RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
        } else {
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(),imgBack,"No Internet Connection");
        }

    }

    /*------------------------GET GOOGLE API URL -----------------------------*/
    public String getPlaceAutoCompleteUrl(String input) {
        // Builds a Places Autocomplete URL. The input is URL-encoded as UTF-8, so "main st"
        // becomes "main+st". Results are biased around currentLat,currentLongi. If encoding fails,
        // the input is left out but the rest of the URL is still added.
        StringBuilder urlString = new StringBuilder();
        urlString.append("https://maps.googleapis.com/maps/api/place/autocomplete/json?input=");

        try {

            urlString.append(URLEncoder.encode(input, "utf8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        urlString.append("&location=");
        urlString.append("" + currentLat + "," + currentLongi);

        // 500*10 gives a radius of 5000, which the Places API reads as metres.
        urlString.append("&radius=" + 500*10 + "&language=en" + "&key=" + "YOUR_GOOGLE_API_KEY");

        return urlString.toString();
    }

    /**
     * Fetches ID, NAME, LAT_LNG and ADDRESS for a place id. Nothing happens when placeID is null.
     */
    public void processPlaceID(String placeID, boolean isMulipleDest) {
        if (placeID != null) {

            Places.initialize(getApplicationContext(), "YOUR_GOOGLE_API_KEY");

            // Create a new Places client instance.
            PlacesClient placesClient = Places.createClient(getApplicationContext());

            // Specify the fields to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS);

            // Construct a FetchPlaceRequest.
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeID, placeFields).build();

            // The listeners run asynchronously, so the activity can already be finishing when this
            // result arrives.
            placesClient.fetchPlace(request).addOnSuccessListener((response) -> {

                try {

                    if (!Places.isInitialized()) {
                        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_API_KEY");
                    }

                    Place place = response.getPlace();

                    AppUtils2.log("autocomplete-works4", "" + placeID);

                    String name = place.getName().toString();
                    Double lat = place.getLatLng().latitude;
                    Double longi = place.getLatLng().longitude;


                    // The result fills a stop row only when an adapter exists, the caller asked
                    // for the multi-stop path, and the list has rows. Otherwise the place is
                    // saved, broadcast and the screen closes.
                    if (adapterMultipleDestinations != null && isMulipleDest && adapterMultipleDestinations.getItemCount() > 0) {
                        AppUtils2.log(tag + "-bt-1", "name:" + name + ":lat:" + lat + ":longi:" + longi);
                        AppUtils2.log(tag + "-bt-2", "count:" + adapterMultipleDestinations.getItemCount());
                        setDestinationDetails(name, lat, longi);
                    } else {
                        AppUtils2.log(tag + "-bt-2", "name:" + name + ":lat:" + lat + ":longi:" + longi);

                        saveRecentPlaces(name, "" + lat, "" + longi, "RECENT");
                       sendBroadcast2("PLACESELECTEDFROMSAVED", name, lat, longi);
                        finish();
                    }

                } catch (Exception e) {

                    // Any failure while reading the place, such as a null name or LatLng, falls
                    // back to the Geocoding web service with the same place id.
                    AppUtils2.log("thisitheerror", "" + e.getMessage());

                    geocodeManually(placeID);

                }

            }).addOnFailureListener((exception) -> {
                // Only ApiException failures are shown as a toast. Other failures pass silently.
                if (exception instanceof ApiException) {
                    Toast.makeText(mContext,""+exception.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Looks up the place id through the Geocoding web service. It takes the first result's
     * formatted_address and geometry location, stores them as the manual place in preferences,
     * saves them as a recent place and finishes without a broadcast.
     */
    private void geocodeManually(final String placeID)
    {
        if(placeID==null)return;


        String url="https://maps.googleapis.com/maps/api/geocode/json?place_id="+placeID+"&key=" +"YOUR_GOOGLE_API_KEY";
        AppUtils2.log("geocodemanually-url",""+url);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    AppUtils2.log("geocodemanually-reponse",""+response);

                    JSONObject rootObject=new JSONObject(response);

                    JSONArray results=rootObject.getJSONArray("results");

                    AppUtils2.log("geocodemanually-results","-"+results);
                    // An empty results array makes this throw. The catch below only logs it, so
                    // the activity stays open.
                    JSONObject rec= results.getJSONObject(0);

                    AppUtils2.log("geocodemanually-rec",""+rec);

                    JSONArray addressArray=rec.getJSONArray("address_components");
                    String formatted_address=  results.getJSONObject(0).getString("formatted_address");

                    AppUtils2.log("geocodemanually-formatted_address",""+formatted_address);

                    double lat=  results.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                    AppUtils2.log("geocodemanually-geometry-lat",""+lat);

                    double longi=  results.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                    AppUtils2.log("geocodemanually-geometry-longi",""+longi);


                    preference.putManualPlaceName(formatted_address);
                    preference.putManualPlaceLat(lat);
                    preference.putManualPlaceLongi(longi);

                    saveRecentPlaces(String.valueOf(formatted_address), String.valueOf(lat), String.valueOf(longi),"RECENT");


                    String address = String.valueOf(formatted_address);
                    AppUtils2.log("geocodemanually-sendbroadcast",""+address);

                    finish();

                }
                catch (Exception e)
                {
                    AppUtils2.log("geocodemanually-exception",""+e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so the user gets no feedback from this path.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        callServer(strReq);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isActivityShowing is passed to the snackbar in callServer, and every lifecycle callback
        // here sets it to false.
        isActivityShowing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;

        // Removes the receiver, if one exists, when the screen is destroyed.
        myUnregsiterReceiver();
    }

    private void myUnregsiterReceiver() {
        try {

            if (receiver!=null)
            {

                unregisterReceiver(receiver);
            }


        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        isActivityShowing = false;
        super.onStop();
    }

    /**
     * Opens the instructions and contact dialog for the row at position. Any earlier dialog is
     * closed first, so only one is open at a time.
     */
    public void showPopupInstructions(int position, String title) {

        if(popupDialog!=null)
        {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_addinstructions, null);
        final TextView txtAction = dialogView.findViewById(R.id.txtAction);
        final TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        final TextView txtName = dialogView.findViewById(R.id.txtName);
        final TextView txtClose = dialogView.findViewById(R.id.txtClose);
        final EditText edtInstructions = dialogView.findViewById(R.id.edtInstructions);
        final EditText edtContact = dialogView.findViewById(R.id.edtContact);
        ImageView imgContact = dialogView.findViewById(R.id.imgContact);


        txtTitle.setText(title);

        // obj is the row itself, not a copy, so saving in txtAction updates the list directly. It
        // stays bound to this row even if the list changes while the dialog is open.
        UniversalList obj =arr_destinations.get(position);

        edtContact.setText(obj.mobilenumber);

        edtInstructions.setText(obj.instructions);

        // The name line is hidden by default and shown only when the row already has a contact
        // name.
        if(AppUtils2.nullCheck(obj.merchantname,"").length()>0)
        {
            txtName.setVisibility(View.VISIBLE);
            txtName.setText(""+obj.merchantname);
        }


        edtContact.setHint("Add contact at "+title);

        edtInstructions.setHint("Add Instructions for "+title);

        popupDialog.setContentView(dialogView);
        popupDialog.show();



        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //get contact details

                edtContactPhone = edtContact;
                txtContactPhone = txtName;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // 2222 is the request code that onActivityResult matches for the phone contact
                // picker.
                startActivityForResult(intent, 2222);

            }
        });



        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupDialog.dismiss();
                popupDialog.cancel();


                // Copies the dialog fields back into the row. txtName's text becomes merchantname
                // even when it is hidden, so an empty name overwrites the old one.
                obj.mobilenumber = edtContact.getText().toString();
                obj.instructions = edtInstructions.getText().toString();
                obj.merchantname = txtName.getText().toString();

                adapterMultipleDestinations.notifyDataSetChanged();



            }
        });

        // Closing discards any edits; the row keeps its previous values.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });


    }

    /**
     * Picks the summary text by which values are present. The name shows only when the number and
     * text are also present. For example, number "0711", text "gate" and an empty name give
     * "0711<br>gate". With nothing present the view is hidden. All three arguments must be
     * non-null, and they are rendered as HTML.
     */
    public void setInstructions(TextView txtInstructions, String userName, String mobileNumber, String mText) {


        txtInstructions.setVisibility(View.VISIBLE);
        if (!userName.isEmpty() && !mobileNumber.isEmpty() && !mText.isEmpty()) {

            txtInstructions.setText(Html.fromHtml(mobileNumber + " (" + userName + ")<br>" + mText));

        } else if (!mobileNumber.isEmpty() && !mText.isEmpty()) {

            txtInstructions.setText(Html.fromHtml(mobileNumber + "<br>" + mText));

        } else if (!mobileNumber.isEmpty()) {

            txtInstructions.setText(Html.fromHtml(mobileNumber));

        } else if (!mText.isEmpty()) {

            txtInstructions.setText(Html.fromHtml(mText));

        } else {
            txtInstructions.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares a sequence with a 250 ms delay and white dismiss text. No items are added to it
     * here.
     */
    private void helpBuild()
    {

        MaterialShowcaseView.resetSingleUse(this, SHOWCASE_ID);
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(250);
        config.setDismissTextColor(Color.WHITE);

        helpSequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        helpSequence.setConfig(config);

    }

    /**
     * Highlights viewToHighlight with a one-item showcase, but only the first time. The flag is
     * saved before the showcase starts, so the hint will not show again even if it is dismissed at
     * once.
     */
    public void howToPopup(View viewToHighlight,String title,String message)
    {

        if (preference.getIsAddInstructionHelpViewed()) {

        } else {
            preference.putAddInstructionHelpViewed(true);
            MaterialShowcaseView.resetSingleUse(this, SHOWCASE_ID);
            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(250);
            config.setDismissTextColor(Color.WHITE);

            helpCorporateQuick = new MaterialShowcaseSequence(this, SHOWCASE_ID);
            helpCorporateQuick.setConfig(config);


            helpCorporateQuick.addSequenceItem(new MaterialShowcaseView.Builder(this)
                    .setTarget(viewToHighlight)
                    .setDismissText("GOT IT")
                    .setTitleText(title)
                    .setContentText(message)
                    .setTitleTextColor(Color.CYAN)
                    .withRectangleShape()
                    .setListener(new IShowcaseListener() {
                        @Override
                        public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

                        }

                        @Override
                        public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {


                        }
                    })

                    .build());


            helpCorporateQuick.start();
        }

    }


    /**
     * Handles the contact picker. It reads the number and primary display name from the first row
     * of the picked contact. Other request codes and cancelled picks are ignored.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case (2222):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    c.moveToFirst();
                    int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY);
                    String num = c.getString(phoneIndex);
                    String name = "";

                    // The name column may be missing, so a failure leaves the name empty instead
                    // of aborting the pick.
                    try {
                        name = c.getString(nameIndex);
                    } catch (Exception ecx) {
                    }

                    AppUtils2.log(tag + "phone number", num);
                    // Spaces are removed from the number, so "071 123 456" becomes "071123456". It
                    // goes only into the dialog fields; the row changes when txtAction is pressed.
                    edtContactPhone.setText(num.replace(" ", ""));
                    txtContactPhone.setText(name);
                    txtContactPhone.setVisibility(View.VISIBLE);

                   
                }
                break;


        }
    }


}
