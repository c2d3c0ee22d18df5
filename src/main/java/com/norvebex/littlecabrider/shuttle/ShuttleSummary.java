/*
 * Shows a shuttle seat's route, stops and times from intent extras, and turns its single action
 * button into either a seat booking or a link to live tracking. onCreate reads every extra into
 * fields first, then finds the views, then fills them, so setButton sees the final tripID and
 * allow_changes. A booking posts the seat's details as a piped KEY|value string. On success the
 * returned trip id is saved under "sp_tpdgf" and the button switches from Book to Track in place,
 * without reopening the screen.
 */
package com.norvebex.littlecabrider.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.APICallResponseListener;
import com.norvebex.littlecabrider.extensions.APIExtensions;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Summary of a shuttle seat: the route, the pick-up and drop-off stops and their times.
 * ShuttleActivity opens it once a time slot is chosen (Book sends SHUTTLEREQUEST for the seat);
 * the trip history opens it for a booked journey (allow_changes false, tripID set). Track opens
 * ShuttleTracking.
 */
public class ShuttleSummary extends AppCompatActivity {

    private static final String TAG = "ShuttleSummary";

    TextView txtRoute, txtFrom, txtTo, txtPickUpTime, txtDropOffTime, txtBook;
    ImageView imgBack;
    AppPreferences preference;
    SweetAlertDialog loading;

    /**
     * Every field starts as "" and getData overwrites it from the intent; these strings are shown
     * on screen and are also sent as they are in the booking request.
     */
    String route = "", from = "", to = "", pickUpTime = "", dropOffTime = "", pickupLat = "", pickupLong = "",
            dropOffLat = "", dropOffLong = "", ROUTEID = "", line_id = "", corporateId = "", pickupNumber = "",
            dropOffNumber = "", tripID = "", start_time = "";
    /**
     * Stays true when the extra is absent, so a screen opened without it offers booking unless a
     * tripID came in as well.
     */
    boolean allow_changes = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle_summary);
        preference = new AppPreferences(this);
        getData();
        getViews();
        setData();
    }

    private void getData() {
        route = extra("route");
        from = extra("from");
        to = extra("to");
        pickUpTime = extra("pickUpTime");
        dropOffTime = extra("dropOffTime");
        pickupLat = extra("pickupLat");
        pickupLong = extra("pickupLong");
        dropOffLat = extra("dropOffLat");
        dropOffLong = extra("dropOffLong");
        ROUTEID = extra("ROUTEID");
        line_id = extra("line_id");
        corporateId = extra("corporateId");
        pickupNumber = extra("pickupNumber");
        dropOffNumber = extra("dropOffNumber");
        tripID = extra("tripID");
        start_time = extra("start_time");
        allow_changes = getIntent().getBooleanExtra("allow_changes", true);
    }

    /**
     * Passes each string extra through AppUtils2.nullCheck with "" as the fallback, the same
     * default the field declarations use.
     */
    private String extra(String key) {
        return AppUtils2.nullCheck(getIntent().getStringExtra(key), "");
    }

    private void getViews() {
        imgBack = findViewById(R.id.imgBack);
        txtRoute = findViewById(R.id.txtRoute);
        txtFrom = findViewById(R.id.txtFrom);
        txtTo = findViewById(R.id.txtTo);
        txtPickUpTime = findViewById(R.id.txtPickUpTime);
        txtDropOffTime = findViewById(R.id.txtDropOffTime);
        txtBook = findViewById(R.id.txtBook);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes only this screen; a booking made here stays in preferences.
                finish();
            }
        });
    }

    private void setData() {
        // The history sends the route as HTML ("Bus Journey starts on <b>...</b>").
        txtRoute.setText(Html.fromHtml(route));
        txtFrom.setText(from);
        txtTo.setText(to);
        txtPickUpTime.setText(pickUpTime);
        txtDropOffTime.setText(dropOffTime);
        setButton();
    }

    private void setButton() {
        // Booking is offered only when changes are allowed and no trip exists yet. The history
        // opens with allow_changes false and gets Track; a fresh slot (allow_changes true, tripID
        // "") gets Book; a tripID with allow_changes true still gets Track. Each call replaces the
        // previous click listener, which is how onSuccess switches the button.
        if (allow_changes && tripID.isEmpty()) {
            txtBook.setText(R.string.shuttle_book_seat);
            txtBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookShuttle();
                }
            });
        } else {
            txtBook.setText(R.string.shuttle_track);
            txtBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ShuttleTracking reads the trip id from sp_tpdgf, saved by the booking or the history.
                    Intent intent = new Intent(ShuttleSummary.this, ShuttleTracking.class);
                    // After a booking made here this is the pick-up time; otherwise it is the
                    // start_time extra sent by the history.
                    intent.putExtra("start_time", start_time);
                    startActivity(intent);
                }
            });
        }
    }

    private void bookShuttle() {
        // The loading dialog is kept in a field so each of the three callbacks can remove it
        // before showing its result.
        loading = AppUtils2.getAlertLoading(this, getString(R.string.shuttle_booking_seat));
        AppUtils2.showAlertLoading(this, loading);

        // Builds KEY|value| pairs in a fixed order: with ROUTEID "12" and line_id "3" the middle
        // reads "ROUTEID|12|LINEID|3|". Latitude and longitude share one value, joined by a comma,
        // e.g. PICKUPLL|-1.28,36.82|.
        String jsonParams = "";
        jsonParams += "FORMID|" + AppConstants.FormId.SHUTTLE_REQUEST.name + "|";
        jsonParams += "ROUTEID|" + ROUTEID + "|";
        jsonParams += "LINEID|" + line_id + "|";
        jsonParams += "CORPORATEID|" + corporateId + "|";
        jsonParams += "PICKUPSTOP|" + pickupNumber + "|";
        jsonParams += "DROPOFFSTOP|" + dropOffNumber + "|";
        jsonParams += "PICKUP|" + from + "|";
        jsonParams += "DROPOFF|" + to + "|";
        jsonParams += "PICKUPLL|" + pickupLat + "," + pickupLong + "|";
        jsonParams += "DROPOFFLL|" + dropOffLat + "," + dropOffLong + "|";
        jsonParams += "PICKUPTIME|" + pickUpTime + "|";
        jsonParams += "DROPOFFTIME|" + dropOffTime + "|";

        // The endpoint is picked from the stored microservice string by the "LITTLEOFFERS" key,
        // while the form id inside the payload names the request.
        APIExtensions.callPipedPostMethod(this, AppConstants.FormId.SHUTTLE_REQUEST,
                AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "LITTLEOFFERS"),
                jsonParams, new APICallResponseListener() {
                    @Override
                    public void onSuccess(Object any) {
                        AppUtils2.removeLoading(loading);
                        JSONObject result = (JSONObject) any;
                        // A response without TRIPID leaves tripID empty, but allow_changes is set
                        // false below, so the button still turns to Track.
                        tripID = result.optString("TRIPID", "");
                        // ShuttleTracking reads the trip from here, as it does for a trip resumed
                        // from the history.
                        preference.put_key_value("sp_tpdgf", tripID);
                        preference.saveUniqueTripID(tripID);
                        // The pick-up time becomes the tracking start time, matching the
                        // start_time the history supplies for its trips.
                        start_time = pickUpTime;
                        allow_changes = false;
                        setButton();
                        new SweetAlertDialog(ShuttleSummary.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.shuttle_seat_booked))
                                .setContentText(result.optString("MESSAGE", ""))
                                .show();
                    }

                    @Override
                    public void onFail(Object failMessage) {
                        AppUtils2.removeLoading(loading);
                        // A String fail payload is shown as the server's message; any other type
                        // falls back to the generic try-later text.
                        warningMessage(failMessage instanceof String ? (String) failMessage
                                : getString(R.string.oops_please_try_later));
                    }

                    @Override
                    public void onError(Exception exception) {
                        AppUtils2.logE(TAG, exception);
                        AppUtils2.removeLoading(loading);
                        warningMessage(getString(R.string.oops_please_try_later));
                    }
                });
    }

    private void warningMessage(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(message)
                .setConfirmText(getString(R.string.okay))
                .show();
    }
}
