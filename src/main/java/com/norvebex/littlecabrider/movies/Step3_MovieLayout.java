/*
 * Shows the seat map for one cinema show and lets the rider pick seats, either by tapping the grid
 * or by asking for a count of auto-assigned seats. It prices the pick with any promo and hands the
 * result to a summary or product screen. onCreate reads the launch extras, binds views and posts a
 * layout request. The decoded reply is expanded row by row into a flat list of seat items, which a
 * grid adapter shows. Grid picks go through addSeat and counted picks through addAutoAssignedSeat;
 * both rebuild the seat JSON and call addSummaryJson, which fills menu_Array and
 * MovieDetailsObject for showSummary and reserveSeat.
 */
package com.norvebex.littlecabrider.movies;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.adapters.AdapterSeatLayout;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step3_MovieLayout extends AppCompatActivity {

    /**
     * Made visible while a layout or reservation request is pending and hidden when it answers.
     */
    ShimmerFrameLayout shimmer_view_container;
    ImageView imgScreen;
    TextView txtMovieName;
    TextView txtScreenName;
    TextView txtSeats;
    TextView txtPercentageOffer;
    TextView txtTotalCartPrice;
    TextView txtProductDiscount;
    TextView txtNext;
    LinearLayout llViewOrderSummary;
    RecyclerView reclSeats;
    HorizontalScrollView scrollView;
    LinearLayout llCenter;
    LinearLayout llProductDiscount;
    LinearLayout llChooseManually;
    LinearLayout llSeats;
    ImageView imgAdd,imgMinus;
    /**
     * Decoded body of the last layout reply, kept so addAutoAssignedSeat can rebuild the grid from
     * it without another request.
     */
    String last_success_response = "";
    CardView cardViewChooseManually;
    TextView txtSeatsManual,txtSkipSeats;
    CardView cardConfirm;
    public LinearLayout llKey;
    /**
     * Both arrays are rebuilt from scratch on every seat change. menu_Array holds one summary
     * entry, and seat_array holds the chosen seats, which are later nested under
     * MovieDetailsObject.
     */
    JSONArray menu_Array,seat_array;
    JSONObject MovieDetailsObject;
    String Push_PromoCode = "";
    double RiderBalanceAmount,delivery_fee;
    String delivery_modes,last_ticket_code = "";
    /**
     * last_screen_price carries the most recent parsed seat price across seats and rows, so a seat
     * whose price index is missing reuses it. SeatPrice is the flat per-seat price used for
     * auto-assigned seats.
     */
    Double last_screen_price = 0.0,SeatPrice= 0.0;
    double Markup = 0.0;
    /**
     * Descriptions carry over the same way: a seat without its own entry takes the last
     * description seen, starting at "Standard". SeatDescription keeps the last row's raw comma
     * list, so a row without one splits the previous row's list.
     */
    String last_screendescription = "Standard",SeatDescription = "";
    int test_counter = 0;
    /**
     * Set false while a reservation request is pending; both the reply and the error handler set
     * it back to true.
     */
    public boolean seat_clickable = true;
    String not_found_message = "Unfortunately there are no more available seats";
    String MovieID = "",Disclaimer = "";
    String MovieName = "",Wallet = "",RestaurantID = "";
    String ScreenName = "";
    String ShowID = "";
    String ShowDate = "";

    /**
     * While parsing, VipSeatValue ends up as the highest seat price seen. Max and Min bound and
     * label the promo in addSummaryJson.
     */
    public double MaxPromoAmount = 0.0,MinPromoAmount = 0.0,VipSeatValue = 0.0;
    String ScreenID = "";
    String MovieProviderID = "";
    String MovieImageSmall = "";
    String MovieProviderLogo = "";
    String MovieProviderName = "";
    /**
     * StandardSeatValue ends up as the lowest seat price seen, restarting whenever it is zero or
     * equal to Markup.
     */
    public double TicketPrice = 0.0,promo_amount = 0.0,totalTicketPrice = 0.0,PromoAmount = 0.0,StandardSeatValue = 0.0;
    public String ShowTime = "";
    /**
     * Tri-state: null until the first seat change, true after an auto-assigned change, false after
     * a grid change. Switching from one mode to the other resets the previous mode's state.
     */
    Boolean current_selected_auto_assigned = null;
    public String MovieImageBig = "",PromoType = "";

    AppPreferences preference;
    Dialog popupDialog;
    double totalCartPrice= 0.0;
    String currency = "";
    List<UniversalList> listScreens;
    AdapterSeatLayout adapterMovieScreen;
    /**
     * The defaults of 10 hold until a layout reply supplies its own limits. current_manual_seats
     * counts the auto-assigned seats requested so far.
     */
    int maximum_manual_seats = 10,maximum_selectable_seats = 10,current_manual_seats = 0;
    String item = "Seat";
    /**
     * The seat list last passed to addSeat; reserveSeat indexes it when a reply makes it flip a
     * seat back.
     */
    List<UniversalList> dataList;
    MediaController controller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_movieseat);
        // Order matters here. getData fills the fields that setData, initToolbar and the layout
        // request read, and getViews must run before any method touches a view.
        getData();
        getViews();
        setData();
        initToolbar();
        setListeners();
        getScreenLayout();
        listenCode();
    }

    /**
     * Requests the seat layout for the current provider, screen and show, and shows the shimmer
     * until a reply or an error arrives. The reply reaches processScreenLayout only after being
     * decoded.
     */
    private void getScreenLayout() {
        // Clears a not-found view left by an earlier failure before loading again.
        AppUtils2.notFoundViewRemove(Step3_MovieLayout.this);

        shimmer_view_container.setVisibility(View.VISIBLE);
        JSONObject gatewayJson = new JSONObject();
        try {
            gatewayJson.put("FormID", "GETSCREENLAYOUT_V1");
            
            JSONObject innerJsonObject = new JSONObject();
            innerJsonObject.put("MovieProviderID", MovieProviderID);
            innerJsonObject.put("ScreenID", ScreenID);
            innerJsonObject.put("ShowID", ShowID);
            
            gatewayJson.put("GetMovies", innerJsonObject);
            
            // If any put fails, the request is still sent with whatever was built so far; the
            // exception is only logged.
            AppUtils2.addCommonTags(gatewayJson, preference);
        } catch (JSONException e) {
            AppUtils2.log("ScreenLayout-exception", "" + gatewayJson.toString());
        }
            
        String url = "https://rider.example/api/Service.aspx";
        AppUtils2.log("ScreenLayout", "" + gatewayJson.toString());
        // The JSON is Base64 encoded once here and sent as a form parameter by getParams, which
        // Volley calls while building the POST body.
        final String obj_call = AppUtils2.getBase64(gatewayJson.toString());
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmer_view_container.setVisibility(View.INVISIBLE);
                AppUtils2.log("ScreenLayout-resp-1", "" + response);

                // Decoding runs in a fixed order: preference.daes, then base64Decrypt, then
                // removeJSONArrayChars. Each stage is logged, so a stage that breaks shows in the
                // logs.
                response = preference.daes(response);
                AppUtils2.log("ScreenLayout-resp-2", "" + response);

                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("ScreenLayout-resp-3", "" + response);

                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("ScreenLayout-resp-4", "" + response);

                // The reply is cached before parsing, so even a reply that fails to parse becomes
                // the one addAutoAssignedSeat reprocesses.
                last_success_response = response;

                processScreenLayout(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the seat area and shows the not-found message instead of an empty grid.
                llCenter.setVisibility(View.GONE);
                shimmer_view_container.setVisibility(View.INVISIBLE);
                AppUtils2.notFoundViewAdd(Step3_MovieLayout.this, R.mipmap.popcorn_avator,not_found_message);

                AppUtils2.log("ScreenLayout-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step3_MovieLayout.this, "MOVIES", obj_call);
            }
        };
        // Queued through AppUtils2.callServer with the long timeout constant.
        AppUtils2.callServer(Step3_MovieLayout.this,request, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Turns the layout reply into listScreens, one UniversalList per column position, and reads
     * limits, markup and prices along the way. A parse error, or a reply without SeatLayout, ends
     * in noMoreSeatsAvailable instead of a grid.
     */
    private void processScreenLayout(String response) {
        try{
            // A new list is made on each call, so reprocessing the cached reply drops all earlier
            // selections.
            listScreens = new ArrayList<>();
            JSONObject object = new JSONObject(response);
            if(object.has("MaxManualSeats")){
                maximum_manual_seats = object.getInt("MaxManualSeats");
                // A manual limit of zero hides the auto-assign card; any other value shows it.
                if(maximum_manual_seats == 0){
                    cardViewChooseManually.setVisibility(View.GONE);
                }else{
                    cardViewChooseManually.setVisibility(View.VISIBLE);
                }
            }

            if(object.has("MaxSelectableSeats")){
                maximum_selectable_seats = object.getInt("MaxSelectableSeats");
            }else{
                // Without its own limit, the selectable limit follows the manual one, which may
                // still be the default of 10.
                maximum_selectable_seats = maximum_manual_seats;
            }

            // Markup is added to every parsed seat price below, so it is read before SeatLayout is
            // walked.
            if(object.has("Markup")){
                Markup = object.getDouble("Markup");
            }

            if(object.has("SeatPrice")){
                SeatPrice = object.getDouble("SeatPrice");
            }

            if(object.has("Message")){
                String Message = object.getString("Message");
                txtSkipSeats.setText(Message);
            }

            if (object.has("SeatLayout")) {
                JSONArray jsonArray = object.getJSONArray("SeatLayout");
                // These strings live outside the row loop, so a row missing SeatPrice or
                // TicketCode splits the previous row's list.
                String seat_price_str = "",ticket_code_str = "";
                // Ends as the column count of the last comma-separated row and becomes the grid
                // span in refreshScreens. Cells are laid out that many per grid row, so a row of
                // another width shifts every cell after it.
                int seat_columns = 0;

                for(int f=0;f<jsonArray.length();f++){
                    JSONObject jsonObject = jsonArray.getJSONObject(f);
                    // Entries without RowName add no seats.
                    if(jsonObject.has("RowName")){
                        String RowName = jsonObject.getString("RowName");
                        AppUtils2.log("getScreenLayout-RowName",""+RowName);

                        String RowLayout = jsonObject.getString("RowLayout");
                        if(jsonObject.has("SeatPrice")){
                            seat_price_str = jsonObject.getString("SeatPrice");
                        }
                        String[] seat_price_arr = seat_price_str.split(",");

                        if(jsonObject.has("SeatDescription")){
                            SeatDescription = jsonObject.getString("SeatDescription");
                        }
                        String[] seat_description_arr = SeatDescription.split(",");

                        if(jsonObject.has("TicketCode")){
                            ticket_code_str = jsonObject.getString("TicketCode");
                        }
                        String[] ticket_code_arr = ticket_code_str.split(",");

                        //CREATE LAYOUT IN-MEMORY
                        if(RowLayout.contains(",")){
                            // A row whose layout has no comma adds no items. Each comma-separated
                            // token becomes one grid cell, and a "w" token still takes a cell.
                            String[] colums_arr = RowLayout.split(",");
                            seat_columns = colums_arr.length;
                            AppUtils2.log("getScreenLayout-seat_columns",""+seat_columns);

                            // i numbers only the non-"w" cells. For layout "1,w,1,1" in row A the
                            // titles are A1, A1, A2 and A3, because the "w" cell keeps the
                            // previous count; a leading "w" is titled A0.
                            int i = 0;

                            JSONArray jsonTakenSeats = new JSONArray();
                            // When AllocatedSeats is missing, the array stays empty and every seat
                            // in the row starts as available.
                            if(jsonObject.has("AllocatedSeats"))
                                jsonTakenSeats = jsonObject.getJSONArray("AllocatedSeats");

                            AppUtils2.log("jsonTakenSeats",""+jsonTakenSeats.toString());
                            for(int e=0;e<seat_columns;e++){
                                UniversalList universalList = new UniversalList();

                                universalList.RowLayout = colums_arr[e];
                                if(!universalList.RowLayout.equalsIgnoreCase("w")){
                                    i++;
                                }

                                if(jsonObject.has("SeatPrice")){
                                    try{
                                        String final_seat_price = seat_price_arr[e];
                                        // Each seat takes the price at its own column index plus
                                        // Markup. For example, "300,300,500" with Markup 20 gives
                                        // 320, 320 and 520. A column beyond the list falls into
                                        // the catch and reuses the last price.
                                        last_screen_price = AppUtils2.getDouble(final_seat_price) + Markup;
                                        universalList.SeatPrice = last_screen_price;
                                        try{
                                            // Keeps the highest price seen so far across all rows.
                                            if(universalList.SeatPrice >= VipSeatValue) {
                                                VipSeatValue = universalList.SeatPrice;
                                            }
                                            // Keeps the lowest price, but restarts from the
                                            // current seat whenever the stored value is zero or
                                            // exactly Markup. Prices 320, 520 and 320 keep it at
                                            // 320.
                                            if(StandardSeatValue != 0 && StandardSeatValue != Markup){
                                                if(universalList.SeatPrice <= StandardSeatValue) {
                                                    StandardSeatValue = universalList.SeatPrice;
                                                }
                                            }else{
                                                StandardSeatValue = universalList.SeatPrice;
                                            }
                                        }catch (Exception e2){

                                        }
                                    }catch (Exception e2){
                                        universalList.SeatPrice = last_screen_price;
                                    }
                                }else{
                                    // Rows without SeatPrice use the TicketPrice extra, with no
                                    // Markup added.
                                    universalList.SeatPrice = TicketPrice;
                                }

                                // Ticket codes follow the same index-or-carry rule, and
                                // last_ticket_code starts empty.
                                if(jsonObject.has("TicketCode")){
                                    try{
                                       last_ticket_code = ticket_code_arr[e];
                                        universalList.TicketCode = last_ticket_code;
                                    }catch (Exception e2){
                                        universalList.TicketCode = last_ticket_code;
                                    }
                                }else{
                                    universalList.TicketCode = last_ticket_code;
                                }

                                if(jsonObject.has("SeatDescription")){
                                    try{
                                        last_screendescription = seat_description_arr[e];
                                        universalList.SeatDescription = last_screendescription;
                                        universalList.ScreenDescription = last_screendescription;
                                    }catch (Exception e2){
                                        universalList.SeatDescription = last_screendescription;
                                        universalList.ScreenDescription = last_screendescription;
                                    }
                                }else{
                                    universalList.SeatDescription = last_screendescription;
                                    universalList.ScreenDescription = last_screendescription;
                                }

                                // title and SeatName are identical, and the server's allocated
                                // seat numbers are matched against title.
                                universalList.title = RowName + (i);
                                universalList.SeatName = RowName + (i);

                                AppUtils2.log("jsonTakenSeats-seat_columns", ":i:" + i + ":" + universalList.title);

                                universalList.is_offline = false;

                                if(jsonTakenSeats != null){
                                    if(jsonTakenSeats.length() > 0){
                                        for(int g=0;g<jsonTakenSeats.length();g++){
                                            JSONObject object2 =  jsonTakenSeats.getJSONObject(g);
                                            AppUtils2.log("jsonObjectSeatNumber", "" + object2.toString());
                                            if(object2.has("SeatNumber")){
                                                String SeatNumber = object2.getString("SeatNumber");
                                                AppUtils2.log("jsonObjectSeatNumber-SeatNumber", ":SeatNumber:" + SeatNumber);
                                                // The match ignores case, so "a1" from the server
                                                // marks seat A1 taken. is_offline is set to false
                                                // for each new seat before the scan.
                                                if(SeatNumber.equalsIgnoreCase(universalList.title)){
                                                  universalList.is_offline = true;
                                                }
                                            }
                                        }
                                    }
                                }

                                listScreens.add(universalList);
                                AppUtils2.log("ScreenLayout-title", universalList.title);
                            }
                        }
                    }
                }
                // Called once after all rows, with the last row's width.
                refreshScreens(seat_columns);
            }else{
                noMoreSeatsAvailable();
            }
        }catch (Exception e){
            noMoreSeatsAvailable();
            AppUtils2.log("ScreenLayout-e2", e.getMessage());
        }
    }
    /**
     * Hides the seat text and the auto-assign section and shows the not-found view.
     */
    private void noMoreSeatsAvailable() {
        llSeats.setVisibility(View.GONE);
        llChooseManually.setVisibility(View.GONE);
        AppUtils2.notFoundViewAdd(Step3_MovieLayout.this, R.mipmap.popcorn_avator,not_found_message);
    }

    /**
     * Binds listScreens to the grid with the given span, then scrolls the horizontal container
     * toward its middle. A span of zero makes GridLayoutManager throw; the catch logs it and the
     * grid stays empty.
     */
    private void refreshScreens(int colums_int) {
        AppUtils2.log("ScreenLayout-columns", "" + colums_int);
        try{
            reclSeats.setHasFixedSize(true);
            reclSeats.setLayoutManager(new GridLayoutManager(this, colums_int));
            // A new adapter is made each time, bound to the freshly built list.
            adapterMovieScreen = new AdapterSeatLayout(Step3_MovieLayout.this, listScreens);
            reclSeats.setAdapter(adapterMovieScreen);
        } catch (Exception e) {
            AppUtils2.logError("ScreenLayout-e", e.getMessage());
        }

        try{
            llCenter.setVisibility(View.VISIBLE);
            // post delays the scroll until after layout, when child sizes are known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[1];
                    // The target scrollX is half of the last child's bottom minus the right
                    // padding: a bottom of 1200 and padding of 40 give 580. ofInt with a single
                    // value animates from the current scrollX to that target over two seconds.
                    location[0] = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - scrollView.getPaddingRight()) / 2;
                    ObjectAnimator positionAnimator = ObjectAnimator.ofInt(scrollView, "scrollX", location);
                    positionAnimator.setDuration(2000);
                    positionAnimator.start();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        // clearSeats first sends an empty seat list to the server. The activity closes 1.5 seconds
        // later whether or not that request has answered.
        clearSeats();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    /**
     * Must run after getViews, because it writes txtMovieName and txtScreenName.
     */
    private void initToolbar(){
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtToolbarTitle.setText(MovieName);
        txtMovieName.setText(MovieProviderName);

        String ScreenNamepop = ShowDate  + " "  + ShowTime + " on " + ScreenName;

        // The date, time and screen line goes through Html.fromHtml, so any markup in those extras
        // is rendered.
        txtScreenName.setText(Html.fromHtml(ScreenNamepop));
        AppUtils2.log("checking_provider",":MovieProviderName:"+MovieProviderName);
        AppUtils2.log("checking_provider",":MovieName:"+MovieName);
        AppUtils2.log("checking_provider",":ScreenID:"+ScreenID);
    }

    /**
     * Reads the launch extras into fields; absent string extras stay null and absent double extras
     * default to 0. Also creates the preference helper that every later request uses.
     */
    private void getData(){
        preference = new AppPreferences(getApplicationContext());
        controller = new MediaController(this);
        currency = preference.getStarboyUserCurrency();

        Intent intent = getIntent();
        if(intent != null){
            RestaurantID = intent.getStringExtra("RestaurantID");
            AppUtils2.log("RestaurantID-step3movielayout",RestaurantID);

            AppUtils2.log_intent(intent);

            Wallet = intent.getStringExtra("Wallet");
            MovieID = intent.getStringExtra("MovieID");
            MovieProviderLogo = intent.getStringExtra("MovieProviderLogo");
            ScreenName = intent.getStringExtra("ScreenName");
            MovieProviderName = intent.getStringExtra("MovieProviderName");
            MovieName = intent.getStringExtra("MovieName");
            MovieProviderID = intent.getStringExtra("MovieProviderID");
            MovieImageSmall = intent.getStringExtra("MovieImageSmall");
            ScreenID = intent.getStringExtra("ScreenID");
            ShowID = intent.getStringExtra("ShowID");
            ShowDate = intent.getStringExtra("ShowDate");
            ShowTime = intent.getStringExtra("ShowTime");
            Disclaimer = intent.getStringExtra("Disclaimer");
            TicketPrice = intent.getDoubleExtra("TicketPrice",0);

            delivery_fee = intent.getDoubleExtra("delivery_fee",0);
            delivery_modes = intent.getStringExtra("delivery_modes");
            Push_PromoCode = intent.getStringExtra("Push_PromoCode");
            promo_amount = intent.getDoubleExtra("promo_amount",0);
            PromoAmount = intent.getDoubleExtra("PromoAmount",0);
            MaxPromoAmount = intent.getDoubleExtra("MaxPromoAmount",0);
            MinPromoAmount = intent.getDoubleExtra("MinPromoAmount",0);
            PromoType = intent.getStringExtra("PromoType");
            MovieImageBig = intent.getStringExtra("MovieImageBig");
            // Replaces the default message so not-found views name the movie.
            not_found_message = "Unfortunately there are no more available seats for "+MovieName;
        }
    }

    public void allowSeatTapping(){
    }

    /**
     * Posts MovieDetailsObject, as built by the last addSummaryJson, with GetPrice set.
     * selected_ci is the grid index of the seat just toggled, or -1 when called from clearSeats.
     * cardView is used only when the index is non-negative.
     */
    private final void reserveSeat(int selected_ci, CardView cardView){
        AppUtils2.notFoundViewRemove(Step3_MovieLayout.this);
        shimmer_view_container.setVisibility(View.VISIBLE);
        // Cleared while the request is pending; the reply and error handlers both restore it.
        seat_clickable = false;
        JSONObject gatewayJson = new JSONObject();
        try {

            gatewayJson.put("FormID","RESERVETICKETS");

            JSONObject innerJsonObject = new JSONObject();
            // MovieDetailsObject must already be filled; addSeat does this through addSummaryJson
            // before calling here.
            innerJsonObject.put("MovieDetails", MovieDetailsObject);
            innerJsonObject.put("GetPrice", "Y");
            innerJsonObject.put("ShowDate", ShowDate);
            innerJsonObject.put("ShowID", ShowID);

            gatewayJson.put("MovieTickets", innerJsonObject);

            AppUtils2.addCommonTags(gatewayJson, preference);
        } catch (JSONException e) {
            AppUtils2.log("reserveSeat-exception", "" + gatewayJson.toString());
        }

        String url = "https://rider.example/api/Service.aspx";
        AppUtils2.log("reserveSeat", "" + gatewayJson.toString());
        final String obj_call = AppUtils2.getBase64(gatewayJson.toString());
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                shimmer_view_container.setVisibility(View.INVISIBLE);
                seat_clickable = true;
                AppUtils2.log("reserveSeat-resp-1", "" + response);

                response = preference.daes(response);
                AppUtils2.log("reserveSeat-resp-2", "" + response);

                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("reserveSeat-resp-3", "" + response);

                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("reserveSeat-resp-4", "" + response);

                test_counter = test_counter + 1;

                try{
                    JSONObject object = new JSONObject(response);
                    if(object.has("Status")){
                        String Status = object.getString("Status");
                        AppUtils2.log("reserveSeat-Status", ":Status:"+Status);

                        // Only the status "091" flips the seat back; every other status leaves the
                        // local selection as it is. The toggle is inverted and addSeat is called
                        // with reserve_seat false, which recomputes totals without sending another
                        // request.
                        if(Status.equals("091")) {
                            // A clear call passes -1, so no seat is flipped.
                            if(selected_ci >= 0) {
                                dataList.get(selected_ci).is_selected = !dataList.get(selected_ci).is_selected;
                                addSeat(dataList, selected_ci, cardView, false);
                                AppUtils2.log("reserveSeat-resp-4", ":selected_ci:" + "changed");

                                AppUtils2.animation_blow(Step3_MovieLayout.this, cardView);

                                // The adapter is refreshed 200 ms later, after the animation call
                                // on the card.
                                new android.os.Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                adapterMovieScreen.notifyDataSetChanged();
                                            }
                                        }, 200);
                                String Message = "";

                                if(object.has("Message")) {
                                    Message = object.getString("Message");
                                }

                                AppUtils2.log("reserveSeat-Message", ":Message:"+Message);
                                // Shows the server's message as a toast, or an empty string if the
                                // reply has none.
                                AppUtils2.showToast(getApplicationContext(),Message);
                            }
                        }
                    }
                }catch (Exception e){
                    AppUtils2.log("reserveSeat-Exception", e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed reservation hides the seat area completely and shows the not-found
                // view.
                llCenter.setVisibility(View.GONE);
                shimmer_view_container.setVisibility(View.INVISIBLE);
                seat_clickable = true;
                AppUtils2.notFoundViewAdd(Step3_MovieLayout.this, R.mipmap.popcorn_avator,not_found_message);

                AppUtils2.log("reserveSeat-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step3_MovieLayout.this, "MOVIES", obj_call);
            }
        };

        // Sent the same way as the layout request, with the long timeout.
        AppUtils2.callServer(this,request, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Adds or removes one auto-assign placeholder seat and reprices the pick at SeatPrice per
     * seat. The current placeholders are held only as a comma-separated string in txtSeats, so
     * that text view is the record this method reads and rewrites.
     */
    public void addAutoAssignedSeat(boolean is_removed,String seat_number) {

        if(current_selected_auto_assigned == null){
            current_selected_auto_assigned = true;
        }

        // Coming from grid mode, the grid is rebuilt from the cached reply, dropping tapped seats,
        // and the counter restarts at zero.
        if(!current_selected_auto_assigned) {
            txtSeatsManual.setText("Auto Assign Seat");
            txtSeats.setText("");
            current_manual_seats = 0;
            processScreenLayout(last_success_response);
        }

        totalCartPrice = 0.0;
        dataList = new ArrayList<>();
        UniversalList universalList = new UniversalList();
        seat_array = new JSONArray();
        menu_Array = new JSONArray();
        MovieDetailsObject = new JSONObject();

        int seat_count = 0;
        String selected_seats = txtSeats.getText().toString();
        AppUtils2.log("addseats:"+is_removed, ":seat_number:"+seat_number+":selected_seats:"+selected_seats);

        if(is_removed) {
            // Removal first strips "name," and then a bare name. For example, "00,01" minus "01"
            // leaves "00,", and split drops the trailing empty entry, so one seat is counted.
            selected_seats = selected_seats.replace(seat_number+",","");
            selected_seats = selected_seats.replace(seat_number,"");
        }else{
            // Adding appends with a comma, or starts the string when it is empty.
            selected_seats = selected_seats.isEmpty()?seat_number:selected_seats+","+seat_number;
        }

        AppUtils2.log("selected_seats_checker", ":selected_seats:" + selected_seats);
        // A string made only of commas counts as no seats.
        if(!AppUtils2.nullCheck(selected_seats,"").replace(",","").isEmpty()) {
            String[] suer_selected_seats_arrays = selected_seats.split(",");
            for (int f = 0; f < suer_selected_seats_arrays.length; f++) {
                seat_count = seat_count + 1;

                JSONObject jsonObject = new JSONObject();
                try {
                    AppUtils2.log("selected_seats_checker:forloop", ":seat_number:" + suer_selected_seats_arrays[f]);
                    // Placeholders carry only SeatNumber, with no per-seat price, code or
                    // description.
                    jsonObject.put("SeatNumber", suer_selected_seats_arrays[f]);
                }catch (Exception e){

                }
                seat_array.put(jsonObject);
            }
        }
        AppUtils2.log("selected_seats_checker:forloop", ":seat_count:" + seat_count);
        // Every placeholder costs SeatPrice, so 3 seats at 450 give 1350; no Markup is added here.
        totalCartPrice = SeatPrice * seat_count;
        totalTicketPrice = totalCartPrice;

        // addSummaryJson writes the string back into txtSeats, keeping it current for the next
        // call.
        addSummaryJson(seat_count,selected_seats);

        // Unlike addSeat, this path sends no reservation.
        current_selected_auto_assigned = true;
    }

    /**
     * Recomputes the selection from the is_selected flags in the grid list and, if reserve_seat is
     * set, sends it to the server. A call with reserve_seat false only refreshes totals, which is
     * how reserveSeat updates after flipping a seat without starting a new request.
     */
    public void addSeat(List<UniversalList> dataList,int selected_ci, CardView cardView,boolean reserve_seat) {

        int total_selected = 0;

        if(current_selected_auto_assigned == null){
            current_selected_auto_assigned = false;
        }

        // Coming from auto-assign mode, the placeholder seats and the counter are cleared.
        if(current_selected_auto_assigned) {
            txtSeatsManual.setText("Auto Assign Seat");
            txtSeats.setText("");
            current_manual_seats = 0;
        }

        totalCartPrice = 0.0;
        this.dataList = dataList;
        UniversalList universalList = new UniversalList();
        seat_array = new JSONArray();
        menu_Array = new JSONArray();
        MovieDetailsObject = new JSONObject();

        txtSeatsManual.setText("Auto Assign Seat");

        String selected_seats = "";
        for(int f=0;f<dataList.size();f++){
            UniversalList universalList1 = dataList.get(f);
            if(universalList1.is_selected){
                total_selected = total_selected + 1;
                JSONObject jsonObject = new JSONObject();
                // Seats are joined with ", ", so A1 and then A2 give "A1, A2".
                selected_seats = selected_seats.isEmpty()?"":selected_seats+", ";
                selected_seats = selected_seats+universalList1.SeatName;
                try {
                    jsonObject.put("SeatNumber",universalList1.SeatName);
                    jsonObject.put("SeatPrice",universalList1.SeatPrice);
                    jsonObject.put("TicketCode",universalList1.TicketCode);
                    jsonObject.put("SeatDescription",universalList1.SeatDescription);
                    // The total is the sum of each seat's own price, for example 320 + 520 = 840,
                    // unlike the flat SeatPrice used for auto-assigned seats.
                    totalCartPrice = totalCartPrice + universalList1.SeatPrice;
                } catch (Exception e) {

                }
                seat_array.put(jsonObject);
            }
        }

        totalTicketPrice = totalCartPrice;
        addSummaryJson(total_selected,selected_seats);

        current_selected_auto_assigned = false;
        if(reserve_seat){
           // Runs after addSummaryJson, so MovieDetailsObject already holds the new seats.
           reserveSeat(selected_ci, cardView);
        }
    }

    /**
     * Builds a MovieDetailsObject with zero quantity, zero amount and no seats, and sends it
     * through reserveSeat with index -1, so nothing in the grid is touched.
     */
    private void clearSeats(){
        try {
            MovieDetailsObject = new JSONObject();
            MovieDetailsObject.put("MovieProviderID", MovieProviderID);
            MovieDetailsObject.put("MovieID",MovieID);
            MovieDetailsObject.put("Quantity", 0);
            MovieDetailsObject.put("Amount", 0);
            MovieDetailsObject.put("ScreenID", ScreenID);
            MovieDetailsObject.put("Seats", new JSONArray());
        } catch (JSONException e) {

        }

        reserveSeat(-1,null);
    }

    /**
     * Builds the single summary entry and MovieDetailsObject from the current totals, applies any
     * promo, and updates the price, the seat text and the button. It appends to menu_Array and
     * writes into MovieDetailsObject, so callers reset both first, as addSeat and
     * addAutoAssignedSeat do.
     */
    public void addSummaryJson(int quantity,String selected_seats) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SeatName", "");
            jsonObject.put("RestaurantID", RestaurantID);
            jsonObject.put("MenuID", MovieProviderID);
            jsonObject.put("Quantity", quantity);
            // A fixed limit of 10 is sent with each entry.
            jsonObject.put("MaximumItemsPerOrder", 10);
            jsonObject.put("FinalNotes", "");
            jsonObject.put("Logo", MovieImageSmall);
            jsonObject.put("Name", MovieName);
            jsonObject.put("ExtraItems", "");
            // Price carries the total before the promo, and Amount below carries totalCartPrice,
            // which is also the pre-promo total at this point.
            jsonObject.put("Price", totalTicketPrice);
            menu_Array.put(jsonObject);

            AppUtils2.log("menu_Array", menu_Array.toString());

            MovieDetailsObject.put("MovieProviderID", MovieProviderID);
            MovieDetailsObject.put("MovieID",MovieID);
            MovieDetailsObject.put("Quantity", quantity);
            MovieDetailsObject.put("Amount", totalCartPrice);
            MovieDetailsObject.put("ScreenID", ScreenID);
            MovieDetailsObject.put("Seats", seat_array);
        } catch (Exception e) {
            AppUtils2.log("menu_Array-exception", e.getMessage());
        }

        // A positive PromoAmount is a flat amount unless PromoType is "P", in which case it is a
        // percentage of the ticket total: 10 percent of 840 is 84. The result is then capped by
        // MaxPromoAmount and by the total itself. When PromoAmount is not positive, promo_amount
        // is not recomputed, and the subtraction below uses the value it already holds.
        if(PromoAmount > 0) {
            promo_amount = PromoAmount;
            String actual_amount = "" + AppUtils2.formatBeautifulNumberDouble(promo_amount);
            String actual_promo_title = "Upto "+currency + actual_amount + " Off";
            if(PromoType.equalsIgnoreCase("P")) {
                promo_amount = totalTicketPrice * (PromoAmount / 100);
                actual_promo_title = actual_amount + "% Off";
            }
            // Rounding up happens before the caps, so a capped value is not rounded again.
            promo_amount = Math.ceil(promo_amount);
            if(promo_amount > MaxPromoAmount){
                promo_amount = MaxPromoAmount;
            }
            if(promo_amount > totalCartPrice){
                promo_amount = totalCartPrice;
            }

            if(MinPromoAmount > 0){
                txtProductDiscount.setText("Valid on tickets above "+ currency+" "+AppUtils2.formatBeautifulNumberDouble(MinPromoAmount));
            }else{
                txtProductDiscount.setText("Valid up to "+ currency+" "+AppUtils2.formatBeautifulNumberDouble(MaxPromoAmount));
            }
            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(promo_amount));
            llProductDiscount.setVisibility(View.VISIBLE);

            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(promo_amount));
            txtTotalCartPrice.setText(currency+AppUtils2.formatBeautifulNumberDouble(totalCartPrice-promo_amount));
            // The offer text ends up as the title, "Upto" with the amount or the percent figure,
            // and replaces the figures set just above.
            txtPercentageOffer.setText(actual_promo_title);
        }else{
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }

        AppUtils2.log("myprices_not",":totalCartPrice:"+totalCartPrice+":promo_amount:"+promo_amount);
        // From here totalCartPrice holds the net price, and the summary click tests that value
        // against zero.
        totalCartPrice = totalCartPrice - promo_amount;
        txtTotalCartPrice.setText("" + preference.getStarboyUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        txtSeats.setText(selected_seats);
        // The seat row is shown only when at least one seat is counted.
        llSeats.setVisibility(quantity>0?View.VISIBLE:View.GONE);

        if(quantity == 0) {
            txtNext.setText("Select Seat");
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.textGrey));
        }else{
            // One seat reads "Book Ticket"; three read "Book 3 Tickets".
            txtNext.setText(quantity==1?"Book Ticket":"Book " + quantity + " Tickets");
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Binds every view field, so it must run before setData, initToolbar and setListeners.
     */
    private void getViews() {
        llKey = findViewById(R.id.llKey);
        shimmer_view_container  = findViewById(R.id.shimmer_view_container);
        imgScreen = findViewById(R.id.imgScreen);
        llCenter = findViewById(R.id.llCenter);
        cardViewChooseManually = findViewById(R.id.cardViewChooseManually);
        txtSkipSeats = findViewById(R.id.txtSkipSeats);
        txtSeatsManual = findViewById(R.id.txtSeatsManual);
        llChooseManually = findViewById(R.id.llChooseManually);
        imgAdd = findViewById(R.id.imgAdd);
        imgMinus = findViewById(R.id.imgMinus);
        txtScreenName = findViewById(R.id.txtScreenName);
        txtMovieName = findViewById(R.id.txtMovieName);
        llProductDiscount = findViewById(R.id.llProductDiscount);
        txtProductDiscount = findViewById(R.id.txtProductDiscount);
        txtPercentageOffer = findViewById(R.id.txtPercentageOffer);
        txtNext = findViewById(R.id.txtNext);
        txtSeats = findViewById(R.id.txtSeats);
        llViewOrderSummary = findViewById(R.id.llViewOrderSummary);
        reclSeats = findViewById(R.id.reclSeats);
        scrollView = findViewById(R.id.scrollView);
        txtTotalCartPrice = findViewById(R.id.txtTotalCartPrice);
        llSeats = findViewById(R.id.llSeats);
        cardConfirm = findViewById(R.id.cardConfirm);
    }

    /**
     * Registers a receiver for this action through AppUtils2. Only a method extra equal to
     * "TOA-PRODUCTS" closes the screen; a missing method is treated as empty and ignored.
     */
    private void listenCode(){
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(Step3_MovieLayout.this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //get the message from incoming intent object...
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", method+"-"+message2);

                if(method == null)
                    method = "";

                if(method.equals("TOA-PRODUCTS")){
                    AppUtils2.log("toapia-hs", "removed");
                    finish();
                }
            }
        }, filter);
    }

    /**
     * Opens Step3_MenuSummary when RestaurantID is null or empty, otherwise Step2_ProductList, and
     * passes the summary array and the movie details as JSON strings.
     */
    public void showSummary() {

        Intent intent;
        intent = new Intent(getApplicationContext(), AppUtils2.nullCheck(RestaurantID,"").isEmpty()?Step3_MenuSummary.class:Step2_ProductList.class);
        intent.putExtra("MovieProviderName",MovieProviderName);
        intent.putExtra("MovieProviderLogo", MovieProviderLogo);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("Markup", Markup);

        AppUtils2.log("men_summary-sendMarkup",""+Markup);
        AppUtils2.log("setdata-ShowID",ShowID);
        AppUtils2.log("setdata-ShowTime",ShowTime);
        AppUtils2.log("getdata-movielayout",":tickets_summarised:"+menu_Array.toString());

        intent.putExtra("tickets_summarised",menu_Array.toString());
        intent.putExtra("MovieDetails",MovieDetailsObject.toString());
        intent.putExtra("RestaurantName", MovieProviderName);
        intent.putExtra("ShowID", ShowID);
        intent.putExtra("ShowTime", ShowTime);
        intent.putExtra("ShowDate", ShowDate);
        intent.putExtra("MovieID", MovieID);
        intent.putExtra("delivery_fee", delivery_fee);
        intent.putExtra("delivery_modes", delivery_modes);
        intent.putExtra("Disclaimer", Disclaimer);
        // The currency is sent with a trailing space, and Wallet goes under the payment modes key.
        intent.putExtra("Currency", currency+" ");
        intent.putExtra("category", "Movies ");
        // RiderBalanceAmount is not assigned anywhere in this class, so it is sent as 0.
        intent.putExtra("RiderBalanceAmount", RiderBalanceAmount);
        intent.putExtra("Push_PromoCode", Push_PromoCode);
        intent.putExtra("RestaurantPaymentModes", Wallet);
        intent.putExtra("RiderBalanceType", "");

        startActivity(intent);
    }

    private void setListeners() {

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder names are built from the counter before it grows: the first is "00",
                // the second "01", and the eleventh would be "010".
                if(current_manual_seats<maximum_manual_seats) {
                    String selected_seat = "0"+current_manual_seats;
                    addAutoAssignedSeat(false,selected_seat);
                    current_manual_seats = current_manual_seats + 1;
                    txtSeatsManual.setText(current_manual_seats + " " + (current_manual_seats == 1 ? " " + item : " " + item + "s"));
                }else{
                    AppUtils2.showToast(getApplicationContext(),"Maximum seats selected");
                }
            }
        });

        imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter drops before the name is built, so removal targets the last one
                // added: at 2 it becomes 1 and removes "01".
                if(current_manual_seats>0) {
                    current_manual_seats = current_manual_seats - 1;
                    String selected_seat = "0"+current_manual_seats;
                    addAutoAssignedSeat(true,selected_seat);
                    txtSeatsManual.setText(current_manual_seats+" "+(current_manual_seats==1?" "+item:" "+item+"s"));
                }
            }
        });

        llViewOrderSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the net total, so a selection discounted to zero also shows the prompt.
                if(totalCartPrice == 0){
                    AppUtils2.showToast(getApplicationContext(),"Please select a seat above");
                }else {
                    showSummary();
                }
            }
        });
    }

    /**
     * Puts the button in its no-seat state and, when a URL is present, loads the big poster with a
     * crossfade.
     */
    private void setData() {
        llViewOrderSummary.setVisibility(View.VISIBLE);
        txtNext.setText("Select Seat");
        cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.textGrey));

        if(!AppUtils2.nullCheck(MovieImageBig,"").isEmpty()){
            AppUtils2.log("MovieImageBig-if",MovieImageBig);
            Glide.with(this).load(MovieImageBig).transition(DrawableTransitionOptions.withCrossFade()).into(imgScreen);
        }else{
            AppUtils2.log("MovieImageBig-else",MovieImageBig);
        }
    }

    /**
     * Shows a dialog with an optional image, an HTML title and message, an action and a close
     * button; an empty message shows nothing. Any dialog already open is closed first, so only one
     * is on screen at a time.
     */
    public void showPopMenuTitleMessage( String image,String popup_title,String popup_message,String checkboxtext,String buttontext) {

        if(popup_message.isEmpty())
            return;

        // A null image, action text or close text becomes "", "" and "Dismiss" respectively.
        String imag_url_pop = image == null?"":image;

        String finalActionText = buttontext == null?"":buttontext;
        String final_message = checkboxtext == null?"Dismiss":checkboxtext;

        if(popupDialog != null){
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        popupDialog = new Dialog(Step3_MovieLayout.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View view = getLayoutInflater().inflate(R.layout.dialog_popup_title_message,null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        txtClose.setText(final_message);
        popupDialog.setContentView(view);
        popupDialog.show();
        txtClose.setVisibility(View.VISIBLE);

        if(imag_url_pop.isEmpty()){
            imgPopup.setVisibility(View.GONE);
        }else if(AppUtils2.stringIsNumber_OnlyPositives(imag_url_pop)){
            Integer img_resource = Integer.parseInt(imag_url_pop);
            imgPopup.setImageResource(img_resource);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint",""+img_resource);
        }else{
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(Step3_MovieLayout.this).load(imag_url_pop).into(imgPopup);
        }

        txtTitle.setText(Html.fromHtml(popup_title));
        txtMessage.setText(Html.fromHtml(popup_message));
        txtAction.setText(finalActionText);

        if(finalActionText.equalsIgnoreCase("Proceed") || finalActionText.equalsIgnoreCase("Back") || finalActionText.equalsIgnoreCase("Add to Cart")){
            txtClose.setVisibility(View.VISIBLE);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                // "Open Restaurant" opens the product list; any other action text closes this
                // screen.
                if(finalActionText.equalsIgnoreCase("Open Restaurant")) {
                    Intent intent = new Intent(getApplicationContext(), Step2_ProductList.class);
                    intent.putExtra("RestaurantID", MovieProviderID);
                    intent.putExtra("MovieProviderID", MovieProviderID);
                    intent.putExtra("MovieProviderName",  MovieProviderName);
                    intent.putExtra("MovieProviderLogo",  MovieProviderLogo);
                    // A later putExtra with the same key replaces the earlier one, so this
                    // RestaurantID value is the one sent.
                    intent.putExtra("RestaurantID",  RestaurantID);
                    startActivity(intent);
                }else{
                    finish();
                }
            }
        });

        // Close and image taps only dismiss the dialog.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils2.log("step2_movies","1");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Nothing beyond the default is saved. On recreation, onCreate reads the intent extras and
     * requests the layout again, starting with a fresh list and no selection.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
