package com.norvebex.littlecabrider.shuttle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.DataParser;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONObject;

// Shuttle tracking screen: submits boarding and alighting scans to the server, handles the
// broadcast that carries accepted requests, parses and draws the route path, and runs the
// periodic status check.
@AndroidEntryPoint
public class ShuttleTracking extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener{


    CardView cardBoard,cardAlight;
    TextView txtBoard,txtAlight;

    boolean isActivityShowing = true;

    BroadcastReceiver receiver;
    /**
     * "B" means boarding and "A" means alighting; the card listeners set it just before scanning.
     */
    String SCANTYPE = "B";

    private GoogleMap mMap;
    AppPreferences preference;
    /**
     * Holds kilometres once ParserTask has run.
     */
    Double dblDistanceToDestination = 0.0;

    String tripid = "";

    List<HashMap<String, String>> path;
    Polyline polyLineDriverComing;
    /**
     * 0 is a fully transparent ARGB colour, so lines drawn before this is set are invisible.
     */
    int darkColor = 0;

    private void submit_shuttle(String unique_code) {

        if (SCANTYPE.equals("A")){txtAlight.setText("Alighting..");
        }else{txtBoard.setText("Boarding..");}
        // Both cards only toast while a request is in flight, so a second scan cannot be submitted
        // before a response arrives.
        cardBoard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {AppUtils2.showToast(getApplicationContext(),
                    "Please wait");}});

        cardAlight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {AppUtils2.showToast(getApplicationContext(),
                    "Please wait");}});

        String requesturl = "";
        StringBuilder thisdata =  new StringBuilder();
        // The payload is a run of KEY|VALUE| pairs, so no value may contain '|' without shifting
        // every later pair.
        thisdata.append("FORMID|VALIDATESHUTTLEQR|");
        thisdata.append("TRIPID|"+ tripid +"|");
        thisdata.append("ROUTEID|"+ ROUTEID +"|");
        thisdata.append("EMAIL|"+ unique_code +"|");
        thisdata.append("UNIQUENUMBER|"+ unique_code +"|");
        thisdata.append("SCANTYPE|"+ SCANTYPE +"|");
        thisdata.append("STOPNUMBER|"+ currentStopNumber  +"|");
        thisdata.append(AppUtils2.getSimpleCommonTags(preference,this));
        AppUtils2.log("submit_shuttle-call",""+thisdata.toString());
        requesturl = AppUtils2.splitMicroservicesString(this,preference.getMicroserviceString(),
                "LITTLEOFFERS" );

        StringRequest sr = new StringRequest(Request.Method.POST,requesturl,
                new Response.Listener<String>() {@Override public void onResponse(String response) {

                        // Scanning is re-enabled before the body is parsed, so the cards work
                        // again even when parsing fails.
                        cardBoard.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {SCANTYPE ="B"; scan_shuttle_qr();}});

                        cardAlight.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {SCANTYPE ="A"; scan_shuttle_qr();}});


                        AppUtils2.log("submit_shuttle-resp-enc",""+response);
                        String response2 = AppPreferences.daes(response);
                        AppUtils2.log("submit_shuttle-resp-dec",""+response2);

                        // The result must parse as a single JSONObject at 109.
                        String response3 = AppUtils2.removeJSONArrayChars(response2);
                        AppUtils2.log("submit_shuttle-resp2",""+response3);

                        ArrayList<String> arrTemp1 = new ArrayList<>();
                        ArrayList<String> arrTempStops = new ArrayList<>();
                        try {
                        JSONObject mainjobject = new JSONObject(response3);
                        String statuscode = mainjobject.getString("Status");

                            // "000" is success; "091" shows the server's own Message; any other
                            // code gets the generic connection warning.
                            if (statuscode.equals("000")) {
                                    //Success
                                String message = "You have successfully "+(SCANTYPE.equals("B")?"boarded":"alighted");
                                if (mainjobject.has("Message")){
                                    message = mainjobject.getString("Message");}
                                successMessage(message);
                            }else if (statuscode.equals("091")){
                                    String message=  mainjobject.getString("Message");
                                    warningMessage(message);
                            }else{
                                warningMessage("Please check your Internet Connection and try again");
                            }
                        }catch(Exception ex){
                            AppUtils2.log("submit_shuttle-exception",""+ex.getMessage());
                        warningMessage("Please check your Internet Connection and try again");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                warningMessage("Please check your Internet Connection and try again");
            }
        }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                AppUtils2.log("getshuttlerequest-call",""+thisdata.toString());
                // Volley calls this when building the POST body, and the whole payload is sent
                // encrypted under the single key DATA.
                MyData.put("DATA", AppPreferences.eaes(thisdata.toString())); //Add the data you'd like to send to the server.
                return MyData;
            }}; callServer(sr);
    }




    private void listenCode(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                String messagebody = intent.getStringExtra("message");
                String messagebody2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-2",""+method+"-"+messagebody2);

                // A missing extra is treated as "" so that equals below cannot throw.
                if (method==null){method="";}
                if (method.equals("ACCEPTREQUEST")){
                    String data2 = intent.getStringExtra("data2");
                    AppUtils2.log("ACCEPTREQUEST","reached");
                    processCreateRequest(data2);
                }

            }
        };

        AppUtils2.registerReceiver(this, receiver, filter);
    }

    private void processCreateRequest(String thismessage){
        // The broadcast payload arrives encrypted and must be decrypted before splitting.
        thismessage =   AppPreferences.daes(thismessage);


        AppUtils2.log("changestatus",""+thismessage);

        String decryptedMessage = thismessage;
        String[] incomingData = thismessage.split("|");
        String temparr[] = new String[incomingData.length/2];
        String temparr2[] = new String[incomingData.length/2];
        int counter = 0;
        // Splits "KEY|VALUE|KEY|VALUE..." into parallel key and value arrays
        try{
            // A value with no closing '|' is taken whole (187); a key with no '|' after it makes
            // substring throw, which ends parsing and keeps the pairs already read.
            while( thismessage.length() > 0 ){
                int length = thismessage.indexOf('|');
                temparr[counter] = thismessage.substring(0, length);
                thismessage = thismessage.substring(length+1);
                if( (length = thismessage.indexOf('|')) < 0 ){temparr2[counter] = thismessage; thismessage = ""; }
                else{temparr2[counter] = thismessage.substring(0, length);thismessage = thismessage.substring(length+1);}
                counter+=1;}
        }catch (Exception e){e.printStackTrace();}

        String decrypted = AppPreferences.daes(decryptedMessage);

        // These keys are upper-case, unlike the "Status" and "Message" keys of the JSON response.
        String statuscode = CommonExtensionsKt.findInArray(temparr,temparr2,"STATUS");
        String statusmsg = CommonExtensionsKt.findInArray(temparr,temparr2,"MESSAGE");

        if (statuscode.equals("000")){

        } else if (statuscode.equals("091")){

        }
    }

    String ROUTEID = "";

    String currentStopNumber = "";

    private void processGooglePathResponse(String response) {
    }

    private void searchActivity() {
    }

    private void showQR() {
    }

    @Override
    public void onBackPressed() {

    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Generics erase the cast, so any Throwable is rethrown unchanged with no
        // ClassCastException; the RuntimeException return type only lets callers write "throw
        // sneakyRethrow(e)", and nothing is ever returned.
        throw (T) thrown;
    }


    private class monitoringRequestTimerClass extends TimerTask {
        @Override public void run() {
            // TimerTask runs on the Timer's own thread, so the call is moved to the UI thread
            // first.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked on every tick, so polling stops while it is false
                    // without cancelling the timer.
                    if (isActivityShowing){
                        monitorRequests();
                    }else{AppUtils2.log("getshuttlestatus-dontcall",
                            ":isActivityShowing:"+isActivityShowing);}
                   }});}}


    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();

                // Starts parsing data
                routes = parser.parse(jObject);
                // The distance is read after routes are parsed, so if this lookup fails the parsed
                // routes are still returned and dblDistanceToDestination keeps its old value.
                JSONArray routesArray = jObject.getJSONArray("routes");
                dblDistanceToDestination = routesArray.getJSONObject(0).getJSONArray("legs").
                        getJSONObject(0).getJSONObject("distance").getDouble("value");
                // The metres from the first leg of the first route become kilometres, e.g. 12345
                // becomes 12.345.
                dblDistanceToDestination = dblDistanceToDestination / 1000;


            } catch (Exception e) {
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            if (result == null) {
                return;
            }
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;


            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // Every point must carry both "lat" and "lng", or parseDouble throws here.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);

                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(AppUtils2.getPixels(getApplicationContext(),4));
                lineOptions.color(darkColor);
            }

            // Drawing the last route's polyline in the Google Map
            if (polyLineDriverComing != null) {
                polyLineDriverComing.remove();
            }
            if (lineOptions != null) {
                // mMap must already be set by onMapReady, or this throws.
                polyLineDriverComing = mMap.addPolyline(lineOptions);
            }

        }
    }


    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            // On a download failure "" is handed to ParserTask; new JSONObject("") throws there,
            // routes stays null, and onPostExecute returns early, leaving any existing polyline on
            // the map.
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                AppUtils2.log("Background Task data", data.toString());
            } catch (Exception e) {
                AppUtils2.log("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Starting the parser from onPostExecute keeps execute() on the UI thread, as
            // AsyncTask requires.
            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }
    }


}
