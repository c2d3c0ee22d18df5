/*
 * Lists streaming content items in a two-column grid. onCreate reads category, ModuleID and title
 * from the launching Intent, binds the views and toolbar, then posts a GetContents request through
 * Volley. The response is decrypted, decoded and parsed into UniversalList items that feed a
 * UniversalMovieListAdapter. The toolbar search field filters that adapter as the text changes. A
 * shimmer placeholder shows while the request runs and is hidden when a response or error arrives.
 */
package com.norvebex.littlecabrider.content_streaming;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.adapters.UniversalMovieListAdapter;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentList extends AppCompatActivity {


    /**
     * Set to false on the first search keystroke; nothing in this class sets it back.
     */
    public boolean animateAdapter = true;

    EditText edtToolbarSearch;
    TextView txtToolbarTitle;
    EncryptedPreferences preference;

    Intent intent;

    RecyclerView reclContent;
    String title = "Content";

    String category = "";
    String ModuleID = "";
    String Wallets = "";

    LinearLayout llShimmerProducts;

    UniversalMovieListAdapter adapterContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_template);

        // getData and getViews must run before getContent, which reads category and ModuleID and
        // uses llShimmerProducts.
        getData();
        getViews();
        initToolbar();

        setData();
        setListeners();
        getContent();

        AppUtils2.cancelNotification(this);

    }

    private void initToolbar(){

        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtToolbarTitle.setText("Content List");

        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                animateAdapter = false;
                // adapterContent stays null until the first successful response, so typing before
                // then does nothing.
                if(adapterContent != null){

                    String sText = edtToolbarSearch.getText().toString();
                    adapterContent.filterName(sText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Only logs the provider name of the given item.
     */
    public void showMovieDetails(UniversalList universalList){

        AppUtils2.log("showMovieDetails", ":MovieProviderName:" + universalList.MovieProviderName );

    }

    private void refreshContent(List<UniversalList> listUVL) {

        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclContent.setHasFixedSize(true);

        // The grid with two columns is the layout manager actually in use.
        reclContent.setLayoutManager(new GridLayoutManager(this, 2));
        // Each call builds a new adapter, so search afterwards filters the latest list.
        adapterContent = new UniversalMovieListAdapter( null , null, null, ContentList.this, listUVL, R.layout.item_movies_list_starboy);

        reclContent.setAdapter(adapterContent);

    }


    private void getData(){

        preference = new EncryptedPreferences(getApplicationContext());

        intent = getIntent();
        category = AppUtils2.nullCheck(intent.getStringExtra("category"), "");
        ModuleID = AppUtils2.nullCheck(intent.getStringExtra("ModuleID"), "");
        title = AppUtils2.nullCheck(intent.getStringExtra("title"), "");

    }

    private void addData(){

    }

    private void setData(){

    }

    private void setListeners(){

    }


    private void getViews(){

        reclContent = findViewById(R.id.reclContent);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
    }

    private void getContent() {

        // An absent or empty category is sent as ALL.
        if (category == null){
            category = "ALL";
        } else if (category.isEmpty()) {
            category = "ALL";
        }

        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject call = new JSONObject();
        try {


            call.put("FORMID", "GetContents");
            call.put("CATEGORY", category);
            // The category is normalized first, so with both category and ModuleID empty the
            // request carries "ALL" for CATEGORY and ModuleID.
            call.put("ModuleID", ModuleID.isEmpty() ? category : ModuleID);

            AppUtils2.addCommonTags(call, preference);

        } catch (Exception e) {
            AppUtils2.log("getContent-error", "" + e.getMessage());
        }
        AppUtils2.log("getContent-call", "" + call.toString());
        // The JSON text is base64-encoded and later handed to AppUtils2.getParams as the request
        // body.
        String obj_call = AppUtils2.getBase64(call.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-backend.example/api/Service.aspx",
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String new_resp) {

                        // The shimmer is hidden first, so it disappears even if parsing below
                        // fails.
                        llShimmerProducts.setVisibility(View.GONE);

                        AppUtils2.log("getContent-resp-1", "" + new_resp);

                        // The reply is unwrapped in a fixed order: EncryptedPreferences.daes, then
                        // AppUtils2.base64Decrypt, then removeJSONArrayChars; each step expects
                        // the previous step's output.
                        new_resp = EncryptedPreferences.daes(new_resp);
                        AppUtils2.log("getContent-resp-2", "" + new_resp);

                        new_resp = AppUtils2.base64Decrypt(new_resp);
                        AppUtils2.log("getContent-resp-3", "" + new_resp);

                        new_resp = AppUtils2.removeJSONArrayChars(new_resp);
                        AppUtils2.log("getContent-resp-3", "" + new_resp);

                        try {
                            JSONObject jsonObject = new JSONObject(new_resp);
                            // A missing Status throws a JSONException, which is only logged at the
                            // catch below, leaving the grid empty.
                            String Status = jsonObject.getString("Status");
                            switch (Status) {
                                // "000" is the only case that builds and shows the content list.
                                case "000":

                                    JSONArray jsonArray = jsonObject.getJSONArray("Contents");

                                    List<UniversalList> UVLList = new ArrayList<UniversalList>();
                                    UniversalList universalList = null;

                                    for (int h = 0; h < jsonArray.length(); h++) {

                                        universalList = new UniversalList();

                                        JSONObject item = jsonArray.getJSONObject(h);

                                        // These defaults stand whenever a key is absent; for
                                        // example, an item with only Title and Cost 150 yields an
                                        // empty ContentID, isPaid false, Duration 0 and
                                        // totalCartPrice 150.0.
                                        String ContentID = "";
                                        String Title = "";
                                        String Description = "";
                                        String SmallDescription = "";
                                        String SmallImage = "";
                                        String BannerImage = "";
                                        String TrailerURL = "";
                                        String PaymentStatus = "0";
                                        double totalPrice = 0;
                                        int durationDimensionInt = 0;
                                        String alertMessage = "";


                                        // has() only guards against missing keys; a present key of
                                        // the wrong type, such as a non-numeric Cost, throws and
                                        // aborts the whole list.
                                        if(item.has("ContentID")){ ContentID = item.getString("ContentID"); }
                                        if(item.has("Title")){ Title = item.getString("Title"); }
                                        if(item.has("Description")){ Description = item.getString("Description"); }
                                        if(item.has("ShortDescription")){ SmallDescription = item.getString("ShortDescription"); }
                                        if(item.has("SmallImage")){ SmallImage = item.getString("SmallImage"); }
                                        if(item.has("BannerImage")){ BannerImage = item.getString("BannerImage"); }
                                        if(item.has("StreamingLink")){ TrailerURL = item.getString("StreamingLink"); }
                                        if(item.has("PaymentStatus")){ PaymentStatus = item.getString("PaymentStatus"); }
                                        if(item.has("Cost")){ totalPrice = item.getDouble("Cost"); }
                                        if(item.has("Duration")){ durationDimensionInt = item.getInt("Duration"); }

                                        if(item.has("AlertMessage")){ alertMessage =  item.getString("AlertMessage");}



                                        AppUtils2.log("no_content_message1",":AlertMessage:" + alertMessage);

                                        // ContentID serves as both the unique id and the movie id.
                                        universalList.unique_id = ContentID;
                                        universalList.MovieID = ContentID;
                                        universalList.logo = SmallImage;
                                        universalList.MovieImageSmall = SmallImage;
                                        universalList.title = Title;
                                        // the search (filterName) reads type too
                                        universalList.type = "";
                                        universalList.desc = Description;
                                        universalList.small_desc = SmallDescription;
                                        universalList.NoContentURLMessage = alertMessage;

                                        universalList.MovieName = Title;
                                        // Only the exact string "1" marks an item as paid; "0",
                                        // any other value or an absent key gives false.
                                        universalList.isPaid = PaymentStatus.equals("1") ? true : false;
                                        universalList.Duration = durationDimensionInt;

                                        universalList.MovieImageBig = BannerImage;
                                        universalList.MovieTrailer = TrailerURL;
                                        universalList.Description = Description;
                                        universalList.totalCartPrice = totalPrice;

                                        UVLList.add(universalList);
                                    }

                                    // Wallets is read with getString after the loop, so if the key
                                    // is missing the exception skips refreshContent and nothing is
                                    // shown even though items were parsed.
                                    Wallets = jsonObject.getString("Wallets");

                                    refreshContent(UVLList);

                                    break;
                                // "091" shows the server's Message in an info popup when it is
                                // non-empty.
                                case "091":

                                    String showMsg = "";


                                    if (jsonObject.has("Image")) {
                                        String imageUrl = jsonObject.getString("Image");

                                    }


                                    if (jsonObject.has("Message")) {
                                        String message = jsonObject.getString("Message");

                                        showMsg = message;
                                    }


                                    if (showMsg != null) {
                                        if (!showMsg.isEmpty()) {
                                            AppUtils2.showPopMenuTitleMessage(ContentList.this, "", "Info", showMsg, null);
                                        }
                                    }

                                    break;
                                // "092" and any other status only hide the shimmer, without
                                // showing anything.
                                case "092":
                                    break;
                                default:

                                    break;
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("getContent-exception", "" + e.getMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network or server error hides the shimmer and logs, leaving the grid
                        // unchanged.
                        llShimmerProducts.setVisibility(View.GONE);

                        AppUtils2.log("getContent-volleyerror", "" + error.getMessage());
                    }
                }) {


            @Override
            protected Map<String, String> getParams() {

                // The form body is built by AppUtils2.getParams from the "SIMPLE" type and the
                // encoded payload.
                return AppUtils2.getParams(ContentList.this, "SIMPLE", obj_call);
            }


        };
        // callServer sets its own retry policy afterwards, so this 30-second, single-retry policy
        // never takes effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(stringRequest);
    }


    private void callServer(StringRequest stringRequest) {

        // This replaces any earlier policy: every request sent here times out after 8000 ms and is
        // retried up to two times with the default backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                8000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //check if internet is available
        if (AppUtils2.isNetworkAvailable(this)) {

            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {

            // When offline the request is never queued, and the shimmer shown by getContent stays
            // visible.
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");

        }
    }
}
