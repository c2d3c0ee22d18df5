/*
 * Runs the post-trip screen where the rider rates the driver, may pick a preset feedback item, and
 * may block the driver. On creation it shows the stored driver details and posts a FEEDBACKLIST
 * request whose reply fills the feedback spinner. Every server call builds a KEY|VALUE| string,
 * passes it through AppPreferences.eaes into a DATA form field, and reads the reply by passing it
 * through AppPreferences.daes, splitting it into parallel key and value arrays and looking up
 * STATUS with FindInArray, where "000" means success. Submitting posts the rating and then leaves
 * the screen, and reaching five stars starts the Play in-app review flow. Blocking goes through
 * the switch, two confirmation dialogs and a BLOCKDRIVER request, and the switch is turned back
 * off when the number check, the second dialog or the request rejects the block.
 */
package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RAStarboy extends AppCompatActivity {

    private MaterialBetterSpinner spnRiderComments;
    EditText editTextComment;
    /**
     * progressDialog covers the rating request and sweetProgress covers the feedback-list request;
     * sweetProgress is created in getViews. sweetBlockDriver is the first block confirmation, and
     * its isShowing check stops a second copy from opening.
     */
    private SweetAlertDialog progressDialog,sweetProgress,sweetBlockDriver;
    private AppCompatRatingBar ratingDriverBar;
    private LinearLayout linearLayout;
    private FakeReviewManager fakeReviewManager;
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    Dialog dialogEscooter;
    private AppPreferences preferenceHelper;
    private CircleImageView circleImageViewVehicleType;
    private SwitchCompat switchBlock;
    /**
     * Decides what a successful rating does: 1 finishes this activity, and any other value opens
     * the main screen in a fresh task.
     */
    int action=0;

    /**
     * Parallel arrays filled by setFeedbackList, so a spinner position indexes both. Slot 0 is the
     * placeholder prompt with a blank ID.
     */
    private String feedbackId[];
    private String feedbackText[];

    /**
     * The feedback ID chosen in the spinner, sent as FEEDBACKID. It stays empty until the rider
     * picks an item.
     */
    String feedback="";

    /**
     * Passed to every snackbar helper call in this class, and cleared in onPause and onStop.
     */
    boolean isActivityShowing = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the preferences come first because SetDriverData reads them. getViews
        // must run before setListeners and getFeedback, which use the views and the progress
        // dialog it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_starboy);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        preferenceHelper = new AppPreferences(this);
        getViews();

        setListeners();

        initToolbar();
        SetDriverData();
        getFeedback();

    }

    /**
     * Shows a bottom-animated dialog from dialog_escooter that closes through its txtDismiss
     * label. Any dialog still held from an earlier call is cancelled first, so only one copy is
     * open.
     */
    public void scooter(){
        if (dialogEscooter!=null){
            dialogEscooter.cancel();
            dialogEscooter.dismiss();
        }
        dialogEscooter = new Dialog(RAStarboy.this);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialogEscooter.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialogEscooter.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        View viewDialogEscooter = getLayoutInflater().inflate(R.layout.dialog_escooter, null, false);

        TextView txtDismiss;
        txtDismiss=viewDialogEscooter.findViewById(R.id.txtDismiss);

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEscooter.dismiss();
                dialogEscooter.cancel();
            }
        });

        dialogEscooter.setContentView(viewDialogEscooter);
        dialogEscooter.show();
    }

    private void setListeners(){

        ArrayList<MaterialBetterSpinner> spinnerArrayList = new ArrayList<>();
        spinnerArrayList.add(spnRiderComments);

        // The spinner goes to the helper inside a list, so the same helper can set up several
        // spinners at once.
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(),spinnerArrayList);

        spnRiderComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

                // The position indexes feedbackId, and feedbackText at the same index holds the
                // label shown.
                feedback = feedbackId[position];
                AppUtils2.log("thisistherating",":feedbackID:"+feedback);
                AppUtils2.log("thisistherating",":feedbackText:"+feedbackText[position]);


            }
        });

        // Runs on every rating change and ignores fromUser. Each time the bar moves onto five
        // stars, for example 4 then 5, a new review request starts.
        ratingDriverBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            // A five-star rating triggers the Play in-app review flow
            if(rating==5)
            {initInAppReview();}

        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils2.log("thisistherating",""+ratingDriverBar.getRating());
                AppUtils2.log("thisistherating",""+editTextComment.getText().toString().length());
                // A rating is required. Below five stars a comment of at least three characters is
                // also required: at 4 stars, "ok" is rejected and "okay" is sent. At five stars an
                // empty comment is accepted.
                if(ratingDriverBar.getRating()==0){
                    AppUtils2.showToast(getApplicationContext(),"Please rate the driver first in order to submit");
                } else if(ratingDriverBar.getRating()<5&&editTextComment.getText().toString().length()<3){
                    AppUtils2.showToast(getApplicationContext(),"Please leave a comment in order for us to improve your experience next time");
                }else {
                    RateDriver();
                }

            }
        });


        setSwitchListeners();
    }

    /**
     * Launches the review UI with the ReviewInfo from initInAppReview. Success here only means the
     * flow ended, and both outcomes are just logged.
     */
    private void promptInAppReview(ReviewInfo reviewInfo)
    {
        Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                if(task.getResult()!=null)
                    AppUtils2.log("review", task.getResult().toString());
            } else {
                AppUtils2.log("review", task.getException().getLocalizedMessage());
            }
        });
    }

    private void initInAppReview(){
        // A new ReviewManager is created on each call and stored in the field that
        // promptInAppReview then uses, so the request must run before the launch.
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> taskInApp = reviewManager.requestReviewFlow();
        taskInApp.addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                // The ReviewInfo from requestReviewFlow is what launchReviewFlow needs, so the
                // prompt is started only from this success branch.
                reviewInfo = task.getResult();
                AppUtils2.log("review-info", reviewInfo.toString());
                promptInAppReview(reviewInfo);
            } else {
                AppUtils2.log("review-info", task.getException().getLocalizedMessage());
            }
        }).addOnCanceledListener(()->{
            AppUtils2.log("canceled", "User canceled");
        }).addOnFailureListener(e -> {
            AppUtils2.log("failed", e.getLocalizedMessage());
        });
    }

    /**
     * Only a switch to on reacts. Switching it off by hand does nothing, and every programmatic
     * change below detaches this listener first so it does not re-enter.
     */
    private void setSwitchListeners(){
        switchBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Revert the switch until the user confirms in the dialog
                    switchBlock.setOnCheckedChangeListener(null);
                    switchBlock.setChecked(false);
                    // The third argument is the driver's mobile number, which arrives in the
                    // dialog's email parameter and later reaches blockConfirmation's number check.
                    sweetBlockDriverDialog("B", preferenceHelper.getDriverName(), preferenceHelper.getDriverMobileNumber());
                    // Reattaches right away, although the dialog's BLOCK button detaches it again
                    // before turning the switch on.
                    setSwitchListeners();
                }
            }
        });
    }

    /**
     * First confirmation. The switch is only turned on by the BLOCK button, and that checked state
     * is what the dismiss listener reads to continue to the second dialog.
     */
    public void sweetBlockDriverDialog(final String blockOrUnblock, final String name, final String email) {

        // Repeated switch taps while the dialog is open return here instead of stacking dialogs.
        if (sweetBlockDriver != null && sweetBlockDriver.isShowing())
            return;

        sweetBlockDriver = new SweetAlertDialog(this, 3);

        sweetBlockDriver.setTitleText("BLOCK DRIVER");
        sweetBlockDriver.setContentText("Are you sure you want to BLOCK this driver.\nYou can also block/unblock driver from history screen");
        sweetBlockDriver.setConfirmText("BLOCK");
        sweetBlockDriver.setCancelText("NO");

        sweetBlockDriver.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Detached so that setChecked(true) does not call onCheckedChanged and reopen this
                // dialog; the dismiss listener attaches it again.
                switchBlock.setOnCheckedChangeListener(null);
                switchBlock.setChecked(true);
                sweetBlockDriver.dismiss();

            }
        });

        sweetBlockDriver.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetBlockDriver.dismiss();
            }
        });

        sweetBlockDriver.show();
        // Both buttons end in dismiss, so this runs after BLOCK and after NO alike; only BLOCK has
        // turned the switch on. It is also what restores the switch listener.
        sweetBlockDriver.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // blockOrUnblock is "B" from setSwitchListeners, and it goes on into the
                // BLOCKDRIVER payload.
                if (switchBlock.isChecked())
                    blockConfirmation(blockOrUnblock, name, email);
                setSwitchListeners();

            }
        });
        sweetBlockDriver.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reattaches the listener when the dialog is cancelled instead of answered through
                // a button.
                setSwitchListeners();
            }
        });

    }

    /**
     * Second confirmation. It checks the number, then asks again before sending the block request.
     */
    private void blockConfirmation(final String blockOrUnblock,String driverName,final String driverNumber)
    {
        // A number shorter than five characters, including an empty one, ends the flow with the
        // switch turned back off and a snackbar.
        if(driverNumber.length()<5)
        {
            switchBlockOff();
            AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(),ratingDriverBar, "Invalid phone number");
            return;
        }

        final SweetAlertDialog pDialog = new SweetAlertDialog(RAStarboy.this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("CALL");
        pDialog.setContentText("Would you like to block "+driverName+" ("+driverNumber+") ? ");
        pDialog.setConfirmText("CALL");
        pDialog.setCancelText("Cancel");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // The trip ID is the stored value under "sp_tpdgf", the same value RateDriver
                // sends as TRIPID.
                blockDriver(blockOrUnblock, preferenceHelper.get_key_value("sp_tpdgf"));
                sDialog.dismiss();

            }
        });

        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Declining here undoes the switch state that the first dialog set.
                switchBlockOff();
                sDialog.dismiss();
            }
        });
        pDialog.show();
    }

    /** The driver is not blocked: the switch goes back off, its listener kept. */
    private void switchBlockOff() {
        switchBlock.setOnCheckedChangeListener(null);
        switchBlock.setChecked(false);
        setSwitchListeners();
    }

    /**
     * Sends the block request. The switch already shows on, so this only reverts it when the
     * server or the network reports failure.
     */
    private void blockDriver(final String blockOrUnblock, final String tripID) {

        StringBuilder stringBuilder = new StringBuilder();
        // For example "FORMID|BLOCKDRIVER|BLOCKORUNBLOCK|B|TRIPID|<trip>|" followed by the common
        // device and location tags.
        stringBuilder.append("FORMID|BLOCKDRIVER|");
        stringBuilder.append("BLOCKORUNBLOCK|" + blockOrUnblock + "|");
        stringBuilder.append("TRIPID|" + tripID + "|");
        stringBuilder.append( getCommonTags());

        // The endpoint is picked out of the stored microservice string by the name BLOCKDRIVER.
        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this,preferenceHelper.getMicroserviceString(),"BLOCKDRIVER"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String sub=AppPreferences.daes(response);
                        AppUtils2.log("response-decrypted", "" + sub);
                        // split takes a regex, and "|" matches the empty string, so strF holds one
                        // entry per character. Half of that bounds the pair count: "STATUS|000|"
                        // has 11 characters and gives arrays of 5, of which 1 is used.
                        String strF[]=sub.split("|");
                        String[] str_title = new String[strF.length/2];
                        String[] str_data = new String[strF.length/2];
                        int counter = 0;
                        // Split the KEY|VALUE|KEY|VALUE... response into parallel arrays
                        try {
                            // Each pass takes one key up to a '|' and one value up to the next '|'
                            // or the end. "STATUS|000|MESSAGE|Done" yields STATUS=000, then
                            // MESSAGE=Done, and the last branch empties sub. A key with no '|'
                            // after it throws in substring, and the catch keeps the pairs already
                            // read.
                            while (sub.length() > 0) {
                                int separatorIndex=sub.indexOf('|');
                                str_title[counter]=sub.substring(0, separatorIndex);
                                sub=sub.substring(separatorIndex+1);
                                separatorIndex=sub.indexOf('|');
                                if(separatorIndex<0){
                                    str_data[counter]=sub;
                                    sub="";
                                }
                                else
                                {
                                    str_data[counter] = sub.substring(0, separatorIndex);
                                    sub = sub.substring(separatorIndex+1);
                                }
                                counter++;
                            }} catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A missing STATUS gives "" from FindInArray, so it takes the failure path
                        // as well. Only "000" leaves the switch on.
                        if (!FindInArray(str_title, str_data, "STATUS").equals("000")) {
                            switchBlockOff();
                            AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), ratingDriverBar, FindInArray(str_title, str_data, "MESSAGE"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or server error undoes the switch, because the block was not
                        // recorded.
                        switchBlockOff();
                        AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), ratingDriverBar, "Driver not blocked, please try again");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(stringBuilder.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(this).addToRequestQueue(postRequest);

    }

    /**
     * Turns the server's semicolon-separated IDs and labels into the spinner's parallel arrays,
     * with a placeholder at index 0.
     */
    private void setFeedbackList(String feedbackIDs,String feedbackTexts)
    {
        // A leading ';' would otherwise become an empty first entry and shift every label away
        // from its ID.
        if(feedbackTexts.startsWith(";"))
            feedbackTexts = feedbackTexts.substring(1,feedbackTexts.length());

        if(feedbackIDs.startsWith(";"))
            feedbackIDs = feedbackIDs.substring(1,feedbackIDs.length());

        // With ";1;2" and ";Late;Rude", the IDs become [" ","1","2"] and the labels become ["HOW
        // WAS YOUR TRIP","Late","Rude"]. Empty inputs leave only the placeholder, because split
        // drops trailing empty strings.
        feedbackTexts = "HOW WAS YOUR TRIP;"+feedbackTexts;
        feedbackIDs = " ;"+feedbackIDs;

        feedbackId = feedbackIDs.split(";");
        feedbackText = feedbackTexts.split(";");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                this, R.layout.layout_spinner_item,R.id.textView, feedbackText);
        spnRiderComments.setAdapter(arrayAdapter);
        // This listener is empty; the selection is recorded by the item-click listener set in
        // setListeners.
        spnRiderComments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getViews() {

        // Created here because getFeedback configures and shows it, and the feedback request can
        // still be in flight when other code runs.
        sweetProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        switchBlock = findViewById(R.id.switchBlock);
        spnRiderComments = findViewById(R.id.spnRiderComments);
        circleImageViewVehicleType = findViewById(R.id.imageViewVehicleType);
        linearLayout = findViewById(R.id.layoutBottom);

        ratingDriverBar = findViewById(R.id.ratingDriverRatingBar);
        editTextComment = findViewById(R.id.editTextComment);

    }

    /**
     * Fills the header from the stored driver details.
     */
    private void SetDriverData() {
        DecimalFormat df2 = new DecimalFormat("0.00");

        CircleImageView driverPicture = findViewById(R.id.imageViewDriverProfile);

        TextView driverNameView = findViewById(R.id.textViewRatingDriverName);

        // An empty or null picture URL falls back to the bundled default user icon instead of a
        // Glide load.
        if (preferenceHelper.getDriverPicture()!=null && !preferenceHelper.getDriverPicture().isEmpty())
            Glide.with(getApplicationContext()).load(preferenceHelper.getDriverPicture()).into(driverPicture);
        else
            driverPicture.setImageDrawable(getResources().getDrawable(R.mipmap.icon_defaultuser));

        driverNameView.setText("Rate " + preferenceHelper.getDriverName());

    }

    /**
     * Posts the rating. On "000" it leaves this screen; on another status it shows the server's
     * MESSAGE; on a network error it only closes the progress dialog so the rider can submit
     * again.
     */
    private void RateDriver() {

        if(ratingDriverBar.getRating()==0)
        {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(),ratingDriverBar, "Please give a rating using the grey stars above");
            return;
        }

        // The dialog cannot be cancelled, so the rider cannot submit twice while the request is
        // pending.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        progressDialog.setTitleText("Rating Driver");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("FORMID|RATE|");
        // Each submission gets a fresh UUID, so a resend carries a different UNIQUEID.
        stringBuilder.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        stringBuilder.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        stringBuilder.append("DRIVEREMAIL|"+ "" +"|");
        stringBuilder.append("DRIVERMOBILENUMBER|" + preferenceHelper.getDriverMobileNumber() + "|");
        // The comment text goes into the payload unchanged between the COMMENT key and the next
        // '|'.
        stringBuilder.append("COMMENT|" + editTextComment.getText().toString() + "|");
        stringBuilder.append("WRONGCOMMENTS|" + "" + "|");
        try {
            stringBuilder.append("FEEDBACKID|" + feedback + "|");
        }
        catch (Exception ex)
        {
            stringBuilder.append("FEEDBACKID|" + " " + "|");
        }

        // getRating returns a float, so four stars is sent as "4.0".
        stringBuilder.append("RATING|" + String.valueOf(ratingDriverBar.getRating()) + "|");
        stringBuilder.append("TRIPID|" + preferenceHelper.get_key_value("sp_tpdgf") + "|");

        AppUtils2.log("ratedriver",":tripid:"+preferenceHelper.get_key_value("sp_tpdgf"));
        AppUtils2.log("ratedriver",":stringBuilder:"+stringBuilder);

        // The endpoint is looked up by the name RIDERRATED, although the payload's FORMID is RATE.
        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this,preferenceHelper.getMicroserviceString(),"RIDERRATED"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String sub=AppPreferences.daes(response),str_status, str_message;
                        AppUtils2.log("responsehistory", "" + sub);
                        // The same character-count sizing and pair split as in blockDriver apply
                        // to this reply.
                        String strF[]=sub.split("|");
                        String[] str_title = new String[strF.length/2];
                        String[] str_data = new String[strF.length/2];
                        int counter = 0;
                        // Split the KEY|VALUE|KEY|VALUE... response into parallel arrays
                        try {
                            while (sub.length() > 0) {
                                int separatorIndex=sub.indexOf('|');
                                str_title[counter]=sub.substring(0, separatorIndex);
                                sub=sub.substring(separatorIndex+1);
                                separatorIndex=sub.indexOf('|');
                                if(separatorIndex<0){
                                    str_data[counter]=sub;
                                    sub="";
                                }
                                else
                                {
                                    str_data[counter] = sub.substring(0, separatorIndex);
                                    sub = sub.substring(separatorIndex+1);
                                }
                                counter++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        str_message = FindInArray(str_title, str_data, "MESSAGE");
                        str_status = FindInArray(str_title, str_data, "STATUS");

                        // "000" moves on from this screen. Any other status dismisses the
                        // progress dialog and shows the server message.
                        if (str_status.equals("000")) {

                            progressDialog.dismiss();

                            if(action==1){
                                finish();
                            } else {
                                // CLEAR_TASK together with NEW_TASK makes the main screen the only
                                // activity left, so the rating screen cannot be returned to.
                                Intent intent = new Intent(RAStarboy.this, AppUtils2.chooseMainScreen(RAStarboy.this));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                RAStarboy.this.startActivity(intent);
                            }

                        } else {
                            progressDialog.dismiss();
                            AppUtils2.snackbar(isActivityShowing, getApplicationContext(),ratingDriverBar, str_message);
                        }

                    }
                },                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(stringBuilder.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(this).addToRequestQueue(postRequest);

    }

    /**
     * Looks up a key in the parallel arrays from a split reply and returns its value. It returns
     * "" when the key is absent, so callers can call equals on the result without a null check.
     */
    public static String FindInArray(String[] str_title, String[] str_data,
                                     String str_search) {
        String str_find = "";
        if (str_search == "") {
            return str_find;
        }
        // The key is uppercased but the stored titles are compared exactly, so a match needs the
        // reply's keys to be uppercase.
        str_search = str_search.toUpperCase();
        for (int i = 0; i < str_title.length; i++) {
            // Slots the split loop never filled are null, and the exception from those slots is
            // caught so the scan goes on to the next index.
            try {
                if (str_title[i].equals(str_search)) {
                    str_find = str_data[i];
                    return str_find;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str_find;
    }


    /**
     * Loads the preset feedback options behind a progress dialog that cannot be cancelled. A "000"
     * reply fills the spinner from its FEEDBACKID and FEEDBACK values, which are
     * semicolon-separated lists.
     */
    private void getFeedback()
    {

        sweetProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetProgress.setTitleText("loading..");
        sweetProgress.setCancelable(false);
        sweetProgress.show();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FORMID|FEEDBACKLIST|");
        stringBuilder.append(getCommonTags());

        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this,preferenceHelper.getMicroserviceString(),"FEEDBACKLIST"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String sub=AppPreferences.daes(response),str_status;
                        AppUtils2.log("feedbacklist", "" + sub);
                        String strF[]=sub.split("|");
                        String[] str_title = new String[strF.length/2];
                        String[] str_data = new String[strF.length/2];
                        int counter = 0;
                        // Split the KEY|VALUE|KEY|VALUE... response into parallel arrays
                        try {
                            while (sub.length() > 0) {
                                int separatorIndex=sub.indexOf('|');
                                str_title[counter]=sub.substring(0, separatorIndex);
                                sub=sub.substring(separatorIndex+1);
                                separatorIndex=sub.indexOf('|');
                                if(separatorIndex<0){
                                    str_data[counter]=sub;
                                    sub="";
                                }
                                else
                                {
                                    str_data[counter] = sub.substring(0, separatorIndex);
                                    sub = sub.substring(separatorIndex+1);
                                }
                                counter++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        str_status = FindInArray(str_title, str_data, "STATUS");

                        if (str_status.equals("000")) {
                            sweetProgress.dismiss();

                            String feedbackID = FindInArray(str_title, str_data, "FEEDBACKID");
                            String feedbackText = FindInArray(str_title, str_data, "FEEDBACK");

                            setFeedbackList(feedbackID,feedbackText);

                        } else if (str_status.equals("091")) {
                            // Status "091" closes the progress dialog and leaves the spinner
                            // without items.
                            sweetProgress.dismiss();
                        }

                    }
                },                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sweetProgress.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(stringBuilder.toString()));
                return params;
            }
        };
        // Waits up to 90 seconds for a single attempt, with zero retries, so the backoff
        // multiplier never applies.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueManager.getInstance(this).addToRequestQueue(postRequest);

    }


    /**
     * The device and location tags shared by the FEEDBACKLIST and BLOCKDRIVER payloads; RateDriver
     * builds its own fields instead.
     */
    private String getCommonTags() {

        // A new UUID is generated on each call, so two requests built with these tags never share
        // a UNIQUEID.
        String UNIQUEID = "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        String COUNTRY = "COUNTRY|" + preferenceHelper.getCurrentCountry() + "|";
        String MOBILENUMBER = "MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|";
        String CITY = "CITY|" + preferenceHelper.getCurrentCity() + "|";
        String CURRENTLL = "CURRENTLL|" + preferenceHelper.getLatestLL() + "|";
        String DEVICENAME = "DEVICENAME|" + preferenceHelper.getDeviceName() + "|";
        String IMEI = "IMEI|" + preferenceHelper.getIMEI(this) + "|";
        String CODEBASE = "CODEBASE|ANDROID|";

        // Each part already ends in '|', so joining them keeps the KEY|VALUE| pattern intact after
        // the caller's own fields.
        return UNIQUEID + COUNTRY + MOBILENUMBER + CODEBASE + CITY + CURRENTLL + DEVICENAME + IMEI ;

    }

    /**
     * Not calling super makes the back button do nothing here, so this screen is left through a
     * successful rating.
     */
    @Override
    public void onBackPressed() {

    }

    private void initToolbar() {


    }
    @Override
    protected void onPause() {
        // Cleared whenever the screen goes to the background; the snackbar helpers receive this
        // flag.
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

        isActivityShowing = false;

    }


}
