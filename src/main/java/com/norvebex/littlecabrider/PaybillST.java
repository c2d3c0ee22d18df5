/*
 * Lists the rider's paybill transactions for a date range. On create the two date labels are
 * filled with the 30 days ending today and a request goes out at once. Both date pickers share one
 * listener that writes the picked date into the matching label and Date field, and the search
 * button sends the request again after checking the range. getTransactions sends the label text,
 * not the Date fields, so both must stay in step. It posts a Base64-encoded JSON body through
 * preferenceHelper.eaes, unwraps the reply with daes and then base64Decrypt, and parses a JSON
 * array into parallel arrays for AdapterPaybillHistory.
 */
package com.norvebex.littlecabrider;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaybillST extends AppCompatActivity implements View.OnClickListener {

    private SweetAlertDialog sweetAlertDialogProgress;
    /**
     * One listener serves both pickers and tells them apart by the DatePicker that fired.
     */
    private DatePickerDialog.OnDateSetListener dateset;

    private TextView fromDateBtn, toDateBtn;
    private DatePickerDialog fromPiker, toPiker;
    private Calendar calendar;
    private int year, month, day;
    private ImageButton imageButton;
    /**
     * Used only for the search button's order check; the request itself reads the label text.
     */
    private Date fromDate, toDate;
    String tag = "makadidetails";
    /**
     * Last picked date as yyyy-MM-dd.
     */
    private String userDate;
    String[] splitted_statement_money_in,
            splitted_statement_date,
            splitted_statement_description,
            splitted_trip_ids,
            splitted_statement_money_out,
            splitted_statement_fares,
            splitted_statement_closing;
    private ListView listView;
    private ImageView imageView;
    private AppPreferences preferenceHelper;
    /**
     * Passed to every snackbar call; each lifecycle override below sets it to false.
     */
    boolean isActivityShowing =  false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ast_paybills);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InitToolbar();
        preferenceHelper = new AppPreferences(getApplicationContext());
        calendar = Calendar.getInstance();

        splitted_statement_fares = new String[] {"200.00,300.00,400.00"};

        fromDateBtn = findViewById(R.id.fromDateStatementButton);
        toDateBtn = findViewById(R.id.toDateStatementButton);
        imageButton = findViewById(R.id.btnSearchStatement);

        fromDateBtn.setOnClickListener(this);
        toDateBtn.setOnClickListener(this);
        imageButton.setOnClickListener(this);

        // Today's date seeds the initial selection of both pickers.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        // Replaced with midnight values by autoLoadHistory before any click can read them.
        fromDate = new Date();
        toDate = new Date();

        listView = findViewById(R.id.listView_statement);
        imageView = findViewById(R.id.ivDummyEmptyView);

        dateset = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                String year1 = String.valueOf(year);
                // DatePicker months are 0-based, so 1 is added. Month and day are then padded to
                // two digits: month index 2 and day 5 become "03" and "05", which matches the
                // yyyy-MM-dd pattern.
                String month1 = String.valueOf(month + 1);
                String day1 = String.valueOf(dayOfMonth);


                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                if (day1.length() == 1) {
                    day1 = "0" + day1;
                }

                userDate = year1 + "-" + month1 + "-" + day1;
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                AppUtils2.log("theuserdates", userDate);
                try {

                    // Any picker other than fromPiker is treated as the to-date picker.
                    if (view == fromPiker.getDatePicker()) {
                        // The label is set before parsing, so if parsing failed the label would
                        // change while the Date field kept its old value.
                        fromDateBtn.setText(userDate);
                        fromDate = sdf.parse(userDate);
                        AppUtils2.log("thedates", "from:" + userDate + "=" + fromDate);
                    } else {
                        toDateBtn.setText(userDate);
                        toDate = sdf.parse(userDate);
                        AppUtils2.log("thedates", "to:" + userDate + "=" + toDate);
                    }
                } catch (ParseException e) {
                    AppUtils2.log("thedates", "errror:" + e.getMessage().toString());
                    e.printStackTrace();
                }
            }
        };

        // Both pickers stop at today, so no future date can be chosen.
        fromPiker = new DatePickerDialog(this, dateset, year, month, day);
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
        toPiker = new DatePickerDialog(this, dateset, year, month, day);
        toPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Must run after the labels are looked up, because it writes to them and sends the first
        // request.
        autoLoadHistory();

    }

    /**
     * The toolbar's back arrow goes through onBackPressed, the same path as the system back key.
     */
    private void InitToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_statement);
        toolbar.setTitle("Statement");
        toolbar.setTitleTextColor(Color.WHITE);

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Sets the two labels, and the fromDate and toDate fields at midnight, to the 30 days ending
     * today, so the search-button order check compares the same range the labels show.
     */
    private void autoLoadHistory() {

        String fDate, tDate;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Clearing the time makes toDate midnight. A to-date picked as today, which parses to
        // midnight, then compares equal rather than earlier.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        toDate = calendar.getTime();
        final String date_today = dateFormat.format(calendar.getTime());
        // Subtracting 30 from the day of month rolls back into the previous month or year when
        // needed.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        fromDate = calendar.getTime();
        final String datef30days = dateFormat.format(calendar.getTime());

        fDate = datef30days;
        tDate = date_today;
        fromDateBtn.setText(fDate);
        toDateBtn.setText(tDate);

        // The request reads the label text set just above.
        getTransactions();
    }

    /**
     * Returns the array_value entry at the first index where array equals the upper-cased input,
     * or "" when nothing matches. For example, array {"A","B"}, values {"1","2"} and input "b"
     * match index 1 and return "2". An exception on any element, such as a null entry or a shorter
     * value array, is swallowed and the search goes on.
     */
    public static String FindInArray(String[] array, String[] array_value, String input) {

        if (input == "") {
            return "";
        }
        input = input.toUpperCase();

        for (int i = 0; i < array.length; i++) {
            try {
                if (array[i].equals(input)) {
                    return array_value[i];
                }
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * Clears the statement arrays and shows the list with a TransactionHistoryAdapter built from
     * them.
     */
    private void getTransactions_2() {
        splitted_statement_money_in = null;
        splitted_statement_date = null;
        splitted_statement_description = null;
        splitted_trip_ids = null;
        splitted_statement_money_out = null;
        splitted_statement_closing = null;
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(PaybillST.this,
                splitted_statement_money_in,
                splitted_statement_date,
                splitted_statement_description,
                splitted_trip_ids,
                splitted_statement_money_out,
                splitted_statement_closing);

        imageView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);

    }



    private final void getTransactions() {
        JSONObject jsonBody = new JSONObject();
        try {
            // LISTMYTRX names the server operation, and AppUtils2 adds the shared request tags.
            jsonBody.put("FormID", "LISTMYTRX");
            AppUtils2.addCommonTags(jsonBody,preferenceHelper);

            final JSONObject newFormIDData = new JSONObject();
            // The range is sent as the labels' yyyy-MM-dd text.
            newFormIDData.put("FromDate", fromDateBtn.getText().toString());
            newFormIDData.put("ToDate", toDateBtn.getText().toString());
            jsonBody.put("ListMyTrx", newFormIDData);
        } catch (JSONException e) {
            AppUtils2.log("makadidetails-exception", ""+jsonBody.toString());
        }

        AppUtils2.log("makadidetails", ""+jsonBody.toString());
        // Computed before the request is built because getParams reads this value.
        final String encodedJson = AppUtils2.getBase64(jsonBody.toString());


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("makadidetails-response-1", ""+response);
                        // Unwraps in reverse of sending: first daes, then base64Decrypt.
                        response = preferenceHelper.daes(response);
                        AppUtils2.log("makadidetails-response-2", ""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("makadidetails-response-3", ""+response);

                        try {
                            // The reply must be a JSON array. Each element needs Date, Name,
                            // Amount and Response, where Response is a JSON string whose
                            // MakePayment is itself a JSON string holding Reference. A missing key
                            // throws, and the catch below leaves the list as it was.
                            JSONArray jsonArray = new JSONArray(response);
                            String[] dates = new String[jsonArray.length()];
                            String[] titles = new String[jsonArray.length()];
                            String[] amounts = new String[jsonArray.length()];
                            String[] amounts_fees = new String[jsonArray.length()];
                            String[] amounts_total = new String[jsonArray.length()];

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                dates[i] = jsonObject.getString("Date");
                                titles[i] = jsonObject.getString("Name");
                                amounts[i] = jsonObject.getString("Amount");

                                AppUtils2.log("thisistheresponse0", ""+response);
                                String itemResponse = jsonObject.getString("Response");
                                JSONObject jsonItemResponse = new JSONObject (itemResponse);
                                AppUtils2.log("thisistheresponse1", ""+jsonItemResponse.toString());
                                String makePayment = jsonItemResponse.getString("MakePayment");
                                JSONObject jsonMakePayment = new JSONObject (makePayment);
                                AppUtils2.log("thisistheresponse2", ""+jsonMakePayment.toString());
                                // The Reference value fills amounts_total, which is passed as the
                                // adapter's third argument.
                                amounts_total[i] = jsonMakePayment.getString("Reference");
                                AppUtils2.log("thisistheresponse3", ""+amounts_total[i]);


                            }

                            // Arrays are indexed in parallel: position i of each describes the
                            // same transaction.
                            AdapterPaybillHistory adapter = new AdapterPaybillHistory(PaybillST.this, dates, titles, amounts_total, amounts);

                            imageView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            listView.setAdapter(adapter);

                        } catch (JSONException e) {
                            AppUtils2.log("makadidetails-exception", ""+e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("makadidetails-volleyerror", ""+error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // DATA carries the form header string with the common tags, and JSONData carries
                // the encoded body. Both go through eaes.
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preferenceHelper.eaes("FORMID|JSONDATA|"+ AppUtils2.getCommonTags(preferenceHelper,PaybillST.this)));
                params.put("JSONData", preferenceHelper.eaes(encodedJson));
                return params;
            }
        };

        // Each attempt waits 7 seconds, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(stringRequest);
    }




    /**
     * Queues the request only when a network is available and shows a toast otherwise. The
     * application context is set as the request tag.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(PaybillST.this)) {
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", ""+ RequestQueueManager.getInstance(PaybillST.this).getRequestQueue());
            RequestQueueManager.getInstance(PaybillST.this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Date label clicks open their picker. The search button checks the range first and then
        // sends the request.
        int id = v.getId();

        if (id == R.id.fromDateStatementButton) {
            fromPiker.show();
        } else if (id == R.id.toDateStatementButton) {
            toPiker.show();
        } else if (id == R.id.btnSearchStatement) {
            AppUtils2.log("mydates:::",""+"fromDate::"+fromDate.toString()+" toDate::"+toDate.toString());
            // The order check runs first. Equal dates pass, so a one-day range is allowed.
            if(fromDate.after(toDate)){
                AppUtils2.snackbar( isActivityShowing ,getApplicationContext(),fromDateBtn,"From-date must be earlier than to-date");
            }else
            if(fromDateBtn.getText().equals("Select date") && toDateBtn.getText().equals("Select date")){
                AppUtils2.snackbar( isActivityShowing ,getApplicationContext(),fromDateBtn,"Please select a date");
            }else if(fromDateBtn.getText().equals("Select date")){
                AppUtils2.snackbar( isActivityShowing ,getApplicationContext(),fromDateBtn,"Please select a date");
            }else if(toDateBtn.getText().equals("Select date")){
                AppUtils2.snackbar( isActivityShowing ,getApplicationContext(),fromDateBtn,"Please select a date");
            }else {
                // Sends the request using the current label text.
                getTransactions();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing =  false;
    }
}
