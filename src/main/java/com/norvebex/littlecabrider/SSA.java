/*
 * Shows a statement of gift rides between two dates and the sum of their amounts. onCreate wires a
 * toolbar, two date pickers that share one listener, and a search button, then autoLoadHistory
 * requests the last 30 days at once. giftRideHistory turns the dates into a pipe-delimited
 * "KEY|value|" text and posts it through Volley as the DATA form field. It parses the reply into
 * name/value pairs, and their tilde-separated lists become three parallel arrays for
 * StatementAdapter and a two-decimal grand total. The lifecycle methods keep isActivityShowing
 * current, and every snackbar call receives it.
 */
package com.norvebex.littlecabrider;

import android.app.DatePickerDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.adapters.StatementAdapter;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SSA extends AppCompatActivity {
    private ImageButton imageButton;
    private TextView fromDateBtn;
    private TextView toDateBtn;
    /**
     * Read once in onCreate, and the day, month and year taken from it make today the first
     * selection in both pickers.
     */
    private Calendar calendar;
    int day, month, year;
    private DatePickerDialog fromPiker, toPiker;
    private ListView listView, listViewSambazaStatement;
    private ImageView imageView;
    private String userDate;
    /**
     * The date listener sets these to midnight of the picked day, because parsing yyyy-MM-dd text
     * carries no time of day.
     */
    private Date fromDate, toDate;
    private SweetAlertDialog sweetAlertDialogProgress;
    /**
     * Filled together from one reply and handed together to StatementAdapter, which reads them by
     * row position.
     */
    private String statementDate[];
    private String statementDescription[];
    private String statementAmount [];
    private TextView textViewGrandTotal;
    public AppPreferences preferenceHelper;
    /**
     * One listener serves both pickers, and onDateSet tells them apart by which DatePicker fired.
     */
    private DatePickerDialog.OnDateSetListener dateset;
    //this activity is showing
    boolean isActivityShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass);
        Toolbar toolbar = findViewById(R.id.toolbar_sambaza_statement);
        listViewSambazaStatement = findViewById(R.id.listViewSambazaStatement);
        textViewGrandTotal =findViewById(R.id.textStatementGrandTotal);
        preferenceHelper = new AppPreferences(this);

        toolbar.setTitle("Sambaza Statement");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        calendar = Calendar.getInstance();
        fromDateBtn = findViewById(R.id.fromDateStatementButton);
        toDateBtn = findViewById(R.id.toDateStatementButton);
        imageButton = findViewById(R.id.btnSearchStatement);

        fromDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromPiker.show();
            }
        });

        toDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPiker.show();
            }
        });
        // The date-order check runs first, so an inverted range reports that message before any of
        // the empty-text checks are reached.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if from date happens to be after the to date
                AppUtils2.log("mydates:::","fromDate::" + fromDate.toString() + " toDate::" + toDate.toString());

               // Until a date is picked, fromDate holds the start of the auto-loaded range and
               // toDate the moment the screen was created, so this check compares those with any
               // dates picked by hand. The button text, not these Date fields, is what
               // gets sent.
               if (fromDate.after(toDate)) {
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "From-date must be earlier than to-date");
                } else if (fromDateBtn.getText().equals("Select date") && toDateBtn.getText().equals("Select date")) {
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "Please select a date");
                } else if (fromDateBtn.getText().equals("Select date")) {
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "Please select a date");
                } else if (toDateBtn.getText().equals("Select date")) {
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "Please select a date");
                } else {
                    // Sends the button text, which is already in yyyy-MM-dd form from
                    // autoLoadHistory or the date listener.
                    giftRideHistory(fromDateBtn.getText().toString(), toDateBtn.getText().toString());
                }
            }
        });

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so month is passed straight
        // to the pickers below.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        // Both start as now; autoLoadHistory then moves fromDate back 30 days, while toDate stays
        // at creation time until a to-date is picked.
        fromDate = new Date();
        toDate = new Date();

        listView = findViewById(R.id.listView_statement);
        imageView = findViewById(R.id.ivDummyEmptyView);


        dateset = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker gives a zero-based month, hence the +1, and both parts are padded to
                // two digits, so month 2 and day 5 produce "03" and "05".
                String d = String.valueOf(dayOfMonth);
                String m = String.valueOf(month + 1);

                if (String.valueOf(m).length() == 1) {
                    m = "0" + m;
                }
                if (d.length() == 1) {
                    d = "0" + d;
                }
                userDate = year + "-" + m + "-" + d;

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                AppUtils2.log("theuserdates",userDate);

                try {

                    // Identity comparison against the from-picker's DatePicker; any other picker,
                    // here only toPiker, updates the to-date instead.
                    if (view == fromPiker.getDatePicker()) {
                        fromDateBtn.setText(userDate);
                        fromDate = formatter.parse(userDate);
                        AppUtils2.log("thedates", "from:"+userDate+"=" + fromDate);

                    } else {
                        toDateBtn.setText(userDate);
                        toDate = formatter.parse(userDate);
                        AppUtils2.log("thedates", "to:"+userDate+"=" + toDate);

                    }

                } catch (ParseException e) {
                    // On a parse failure the button already shows the new text while the Date
                    // field keeps its previous value.
                    AppUtils2.log("thedates", "errror:"+e.getMessage().toString());

                    e.printStackTrace();
                }
            }
        };

        // Both pickers open on today, and setMaxDate blocks any day after the moment the screen
        // was created.
        fromPiker = new DatePickerDialog(this, dateset, year, month, day);
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());

        toPiker = new DatePickerDialog(this, dateset, year, month, day);
        toPiker.getDatePicker().setMaxDate(System.currentTimeMillis());

        //automatically load the statement of the last 30 days
        autoLoadHistory();
    }

    /**
     * The dialog cannot be cancelled by the user. It closes when a reply arrives or on a
     * network error. Each call replaces the field, so dismiss closes only the latest dialog.
     */
    private void showGiftProgressDialog() {
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText("Getting statement...");
        sweetAlertDialogProgress.setCancelable(false);
        sweetAlertDialogProgress.show();
    }

    private void dismissGiftProgressDialog() {
        sweetAlertDialogProgress.dismiss();
    }

    /**
     * Reads versionCode of this app's own package through PackageManager.
     */
    public int getAPKVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionCode;
    }

    /**
     * Formats today as the end date, then steps the same Calendar back 30 days for the start, so
     * both ends use yyyy-MM-dd. The texts go onto the buttons before the request, so a later
     * search reuses them.
     */
    private void autoLoadHistory() {
        final Calendar cal = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, -(30));
        // Keeps the order check in the search button in line with the start text shown on the
        // button.
        fromDate = cal.getTime();
        String StartDate = sdf.format(cal.getTime());
        fromDateBtn.setText(StartDate);
        toDateBtn.setText(endDate);
        giftRideHistory(StartDate, endDate);
    }


    /**
     * Builds twelve "KEY|value|" entries that, concatenated in order, form one flat pipe-separated
     * record. One random UUID per call fills both UNIQUEID and DEVICETOKEN.
     */
    private String[] getGiftHistoryParameters(String fromDate, String toDate) {
        int i = 0;
        String params[] = new String[12];
        params[i++] = "FORMID" + "|" + "GETGIFTRIDES" + "|";
        final String uniqueId = UUID.randomUUID().toString();
        params[i++] = "UNIQUEID" + "|" + uniqueId + "|";
        params[i++] = "MOBILENUMBER" + "|" + preferenceHelper.getVerifiedPhoneNumber() + "|";
        params[i++] = "IMEI" + "|" + preferenceHelper.getDeviceImei() + "|";
        params[i++] = "CODEBASE" + "|" + "ANDROID|";
        params[i++] = "APKVERSION" + "|" + AppUtils2.getAPKVersion(this) + "|";
        params[i++] = "DEVICETOKEN" + "|" + uniqueId + "|";
        params[i++] = "FROMDATE" + "|" + fromDate + "|";
        params[i++] = "TODATE" + "|" + toDate + "|";
        params[i++] = "CITY" + "|" + "NAIROBI" + "|";
        params[i++] = "COUNTRY" + "|" + preferenceHelper.getCurrentCountry() + "|";
        params[i++] = "COUNTRYCODE" + "|" + preferenceHelper.getCountryCode() + "|";
        return params;
    }


    private void giftRideHistory(final String fromDate, final String toDate) {

        // The dialog is shown before queuing so it covers the whole round trip, and every branch
        // of both listeners dismisses it.
        showGiftProgressDialog();
        final StringBuilder stringBuilder_gift_ride = new StringBuilder();

        // Joining the twelve entries gives text of the form
        // "FORMID|GETGIFTRIDES|UNIQUEID|...|COUNTRYCODE|...|", ending with a pipe.
        stringBuilder_gift_ride.append(getGiftHistoryParameters(fromDate, toDate)[0]).
                append(getGiftHistoryParameters(fromDate, toDate)[1]).
                append(getGiftHistoryParameters(fromDate, toDate)[2]).
                append(getGiftHistoryParameters(fromDate, toDate)[3]).
                append(getGiftHistoryParameters(fromDate, toDate)[4]).
                append(getGiftHistoryParameters(fromDate, toDate)[5]).
                append(getGiftHistoryParameters(fromDate, toDate)[6]).
                append(getGiftHistoryParameters(fromDate, toDate)[7]).
                append(getGiftHistoryParameters(fromDate, toDate)[8]).
                append(getGiftHistoryParameters(fromDate, toDate)[9]).
                append(getGiftHistoryParameters(fromDate, toDate)[10]).
                append(getGiftHistoryParameters(fromDate, toDate)[11]);


        StringRequest stringRequest_gift_ride = new StringRequest(Request.Method.POST, "https://api.example/rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The raw reply goes through AppPreferences.daes first, and all parsing below
                // works on that result.
                String results = AppPreferences.daes(result);
                // split takes a regular expression, and "|" matches the empty string, so this
                // yields one element per character. Each array gets half that length, for example
                // room for 10 pairs from 20 characters. A write past that bound ends the loop
                // through the catch below.
                String nameOfVariables[] = results.split("|");
                String listOfNames[] = new String[nameOfVariables.length / 2];
                String listOfValues[] = new String[nameOfVariables.length / 2];
                String picksVariable;
                int currentSubString = 0, variableNumber = 0;

                //extraction of strings in format|Var|Value|
                try {
                    picksVariable = results;
                    // Each pass cuts one name up to the next '|' and one value up to the following
                    // '|'. For "STATUS|000|AMOUNT|~50~20" the names are STATUS and AMOUNT and the
                    // values 000 and ~50~20. A name with no '|' after it makes substring throw,
                    // which ends parsing with the pairs read so far.
                    while (picksVariable.length() > 0) {
                        // get name and value
                        listOfNames[variableNumber] = picksVariable.substring(0, currentSubString = picksVariable.indexOf('|'));
                        picksVariable = picksVariable.substring(currentSubString + 1);
                        currentSubString = picksVariable.indexOf('|');
                        if (currentSubString < 0) {
                            // the last value has no closing separator
                            listOfValues[variableNumber] = picksVariable;
                            picksVariable = "";
                        } else {
                            listOfValues[variableNumber] = picksVariable.substring(0, currentSubString);
                            picksVariable = picksVariable.substring(currentSubString + 1);
                        }
                        variableNumber++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppPreferences.daes(results);
                String status = "", date = "", giftTo = "", amount = "";

                // Missing names come back as "", so a reply without STATUS falls through to the
                // final else branch.
                status = FindInArray(listOfNames, listOfValues, "STATUS");
                date = FindInArray(listOfNames, listOfValues, "DATE");
                giftTo = FindInArray(listOfNames, listOfValues, "GIFTTO");
                amount = FindInArray(listOfNames, listOfValues, "AMOUNT");

                if (status.equals("000")) {
                    // Together with the strip below, this removes exactly one leading '~' and
                    // leaves other text unchanged, the same as the date and amount handling does.
                    if (!giftTo.startsWith("~"))
                        giftTo = "~" + giftTo;

                    if (date.startsWith("~"))
                        date = date.substring(1, date.length());

                    // split drops trailing empty strings, so a closing '~' gets a space appended
                    // to keep that last slot. For example "~50~20~" loses its leading tilde,
                    // becomes "50~20~ " and splits into "50", "20" and " ".
                    if (date.endsWith("~"))
                        date = date + " ";

                    if (giftTo.startsWith("~"))
                        giftTo = giftTo.substring(1, giftTo.length());

                    if (giftTo.endsWith("~"))
                        giftTo = giftTo + " ";

                    if (amount.startsWith("~"))
                        amount = amount.substring(1, amount.length());
                    if (amount.endsWith("~"))
                        amount = amount + " ";

                    statementDate = date.split("~");
                    statementDescription = giftTo.split("~");
                    statementAmount = amount.split("~");

                    //calculate total
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The blank " " slot is skipped by getStatementGrandTotal, so the amounts
                    // above total 70.00. A non-numeric amount throws out of onResponse before the
                    // adapter is set or the dialog dismissed.
                    textViewGrandTotal.setText(String.valueOf(df.format(getStatementGrandTotal(statementAmount))));
                    AppUtils2.log("mytotal:::",(String.valueOf(df.format(getStatementGrandTotal(statementAmount)))));

                    StatementAdapter adapter = new StatementAdapter(SSA.this, statementDate, statementDescription,statementAmount);
                    listViewSambazaStatement.setAdapter(adapter);

                    dismissGiftProgressDialog();
                } else if (status.equals("091")) {
                    dismissGiftProgressDialog();
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "We could not complete your request. Please try again");
                } else {
                    dismissGiftProgressDialog();
                    AppUtils2.snackbar(isActivityShowing,getApplicationContext(), toDateBtn, "We could not complete your request. Please try again");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only close the dialog, so no message is shown and the list
                // keeps its contents.
                dismissGiftProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(stringBuilder_gift_ride.toString()));
                return params;
            }
        };

       // Queued on the queue from RequestQueueManager, so the listeners run later, after onCreate
       // or the click handler has returned.
       RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest_gift_ride);

    }

    /**
     * Linear search for the first name equal to varName upper-cased, returning its value, or ""
     * when none matches. Slots past the last parsed pair are null, and the catch skips the
     * NullPointerException they cause. For example, names {STATUS, AMOUNT} and varName "amount"
     * return the AMOUNT value.
     */
    public static String FindInArray(String name[], String value[], String varName) {
        String found = "";
        if (varName == "") return "";
        final String UpperCase = varName.toUpperCase();
        for (int i = 0; i < name.length; i++) {
            try {
                if (name[i].equals(UpperCase)) {
                    found = value[i];
                    return found;
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Sums every entry and returns 0.0 for an empty array. Blank entries are skipped. Any other
     * entry that is not a number throws NumberFormatException out of the caller.
     */
    private double getStatementGrandTotal(String[] statementAmount){
        double tot =0.0;
        for (int i = 0; i < statementAmount.length; i++){
            // The trim catches the single-space slot that is added when a list ends in '~'.
            if (statementAmount[i].trim().isEmpty()) continue;
            tot+=Double.parseDouble(statementAmount[i]);
            DecimalFormat df = new DecimalFormat("0.00");
            df.format(tot);
        }
        return tot;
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
        // Set on every return to the foreground, including the first start after onCreate.
        super.onResume();
        isActivityShowing = true;
    }
}
