/*
 * Runs a three-step booking form whose state is held in fields: the patients JSONArray, with
 * currentPatient pointing at the entry the form is editing, the current step, and the test, date
 * and wallet picked so far. Every change of patient saves the form into the current entry before
 * the index moves, then loads the new entry, so typed values stay with their patient. The summary
 * button calls next(), which checks the current step before showing the following one. Booking,
 * rating and cancelling each build a JSON request tagged with a FormID and pass it to sendVisit,
 * which posts it with Volley and acts on the reply's Status.
 */
package com.norvebex.littlecabrider.covid_test.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.covid_test.classes.AdapterPatients;
import com.norvebex.littlecabrider.databinding.ActivityCovidBinding;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Books a test visit for one or more patients (opened by Step1_Categories.showSummary for a
 * hospital's service). Step 1: each patient's details (the patient badges switch between them);
 * step 2: the test type (the service's ServiceJSON), the visit date and where the sample is taken
 * (at home: the rider's location; at the hospital: HospitalLocationName/LL); step 3: the payment
 * wallet and the total, then ADDVISITS sends the visit. The visit then shows in the hospital
 * screen's history (MYVISITS), where it can be rated (RATEDOCTOR) or cancelled (DELETEVISITS),
 * as rate and cancelWithReason do for History_AdapterLists rows shown here.
 */
public class CovidTest extends AppCompatActivity {
    private static final String TAG = "CovidTest";
    /**
     * Every request from this screen is posted here; the FormID inside the payload tells them
     * apart.
     */
    private static final String URL = "https://api.example/Service/Service.aspx";
    ActivityCovidBinding binding;
    AppPreferences preference;
    /**
     * getData fills these from the intent extras, using "" for any missing one. VisitDate stays ""
     * until a date is picked, and next() checks it at step 2.
     */
    String ServiceProviderID = "", ServiceID = "", ServiceName = "", DoctorVisitID = "", AvailableTimes = "",
            HospitalLocationName = "", HospitalLocationLL = "", VisitDate = "";
    /**
     * step is the section on screen (1 to 3) and is read by next, onBackPressed and the step-2
     * title. currentPatient indexes patients and must stay between 0 and patients.length() - 1.
     */
    int step = 1, currentPatient = 0;
    /**
     * Cost of the selected test for one patient. It stays 0 until a test is picked; total()
     * multiplies it by the number of patients.
     */
    double price = 0;
    /** One JSON object per patient, in badge order. */
    JSONArray patients = new JSONArray();
    /**
     * refreshPatients rebuilds this from patients, one badge per patient, and the adapter is given
     * this same list.
     */
    List<UniversalList> patientBadges = new ArrayList<>();
    AdapterPatients adapterPatients;
    /**
     * Parallel lists matched by position: testNames[i] costs testCosts[i], and walletNames[i] goes
     * with walletIDs[i].
     */
    List<String> testNames = new ArrayList<>(), walletNames = new ArrayList<>(), walletIDs = new ArrayList<>();
    List<Double> testCosts = new ArrayList<>();
    /**
     * An empty string means nothing has been chosen yet, and next() will not pass step 2 or step 3
     * while it is empty.
     */
    String selectedTest = "", selectedWalletID = "", selectedWalletName = "";
    /**
     * Holds the rating or cancel dialog; popup() dismisses the previous one before making another.
     */
    Dialog popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCovidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new AppPreferences(getApplicationContext());
        // getData must run before setData, because setData parses AvailableTimes and shows the
        // hospital name. setData also adds the first patient before any save or load can use index
        // 0.
        getData();
        setData();
        setListeners();
        showStep(1);
    }

    private void getData() {
        // nullCheck turns a missing extra into "", so later parsing and isEmpty checks never meet
        // null.
        ServiceProviderID = AppUtils2.nullCheck(getIntent().getStringExtra("ServiceProviderID"), "");
        ServiceID = AppUtils2.nullCheck(getIntent().getStringExtra("ServiceID"), "");
        ServiceName = AppUtils2.nullCheck(getIntent().getStringExtra("ServiceName"), "");
        DoctorVisitID = AppUtils2.nullCheck(getIntent().getStringExtra("DoctorVisitID"), "");
        AvailableTimes = AppUtils2.nullCheck(getIntent().getStringExtra("AvailableTimes"), "");
        HospitalLocationName = AppUtils2.nullCheck(getIntent().getStringExtra("HospitalLocationName"), "");
        HospitalLocationLL = AppUtils2.nullCheck(getIntent().getStringExtra("HospitalLocationLL"), "");
    }

    private void setData() {
        binding.toolbarPayments.txtToolbarTitle.setText(ServiceName);
        // the service's ServiceJSON: the tests offered and their cost
        try {
            // AvailableTimes is parsed as the JSON array of tests. If parsing fails, the error is
            // logged and any tests read before the failure are kept; with an empty list no test
            // can be selected, so step 2 cannot be passed.
            JSONArray tests = new JSONArray(AvailableTimes);
            for (int i = 0; i < tests.length(); i++) {
                JSONObject test = tests.getJSONObject(i);
                // Name falls back from "Name" to "ServiceName" to the service's name, and cost
                // from "Cost" to "Price" to 0. For example, {"ServiceName":"PCR","Price":2500}
                // becomes the test PCR costing 2500.
                testNames.add(test.optString("Name", test.optString("ServiceName", ServiceName)));
                testCosts.add(test.optDouble("Cost", test.optDouble("Price", 0)));
            }
        } catch (JSONException e) {
            AppUtils2.log(TAG, ":AvailableTimes:" + e.getMessage());
        }
        binding.spnTestType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, testNames));
        // Wallets come from two ';'-separated preference strings, read only when the names string
        // is not empty. For example, names "Cash;Card" with IDs "1;2" pair Cash with 1 and Card
        // with 2.
        if (!AppUtils2.nullCheck(preference.getRideWalletNames(), "").isEmpty()) {
            walletNames.addAll(Arrays.asList(preference.getRideWalletNames().split(";")));
            walletIDs.addAll(Arrays.asList(AppUtils2.nullCheck(preference.getRideWalletIDs(), "").split(";")));
        }
        binding.materialPaymentMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, walletNames));
        binding.txtLocation.setText(HospitalLocationName);

        // Starts with one empty patient so that currentPatient 0 is valid and the first badge
        // shows as "Patient 1".
        patients.put(new JSONObject());
        refreshPatients();
    }

    private void setListeners() {
        binding.toolbarPayments.imgBack.setOnClickListener(v -> onBackPressed());
        binding.spnTestType.setOnItemClickListener((parent, view, position, id) -> {
            selectedTest = testNames.get(position);
            // Picking a test updates the price and both totals right away, not only when step 3
            // opens.
            price = testCosts.get(position);
            refreshTotal();
        });
        binding.materialPaymentMode.setOnItemClickListener((parent, view, position, id) -> {
            selectedWalletName = walletNames.get(position);
            // If there are fewer IDs than names, the wallet name is used as its ID, so
            // selectedWalletID is still non-empty and step 3 can be passed.
            selectedWalletID = position < walletIDs.size() ? walletIDs.get(position) : selectedWalletName;
        });
        binding.imgAdd.setOnClickListener(v -> {
            // The form is saved into the patient being edited before the index moves; otherwise
            // the typed text would be lost. The new empty patient becomes current, and loadPatient
            // then clears the form because every key reads as "".
            savePatient();
            patients.put(new JSONObject());
            currentPatient = patients.length() - 1;
            loadPatient();
            refreshPatients();
        });
        binding.imgMinus.setOnClickListener(v -> {
            // At least one patient always remains. The minus button removes the last patient, not
            // the one on screen, so if that patient was being edited, the just-saved data is
            // removed with it. The index is then clamped: with 3 patients and index 2, removing
            // one leaves 2 patients and index 1.
            if (patients.length() > 1) {
                savePatient();
                patients.remove(patients.length() - 1);
                currentPatient = Math.min(currentPatient, patients.length() - 1);
                loadPatient();
                refreshPatients();
            }
        });
        binding.rdbGrpCovidLocation.setOnCheckedChangeListener((group, checkedId) ->
                binding.txtLocation.setText(checkedId == R.id.rdbHome ? preference.getLatestLLName() : HospitalLocationName));
        // One date picker is shared by the date row and the calendar icon. It opens on today, and
        // setMinDate blocks past days.
        View.OnClickListener pickDate = v -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog picker = new DatePickerDialog(this, (DatePicker view, int year, int month, int day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                // Locale.US keeps the month abbreviation in English whatever the device language,
                // giving a two-digit day, a short month name and a four-digit year.
                VisitDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(picked.getTime());
                binding.txtVisitDate.setText(VisitDate);
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMinDate(now.getTimeInMillis());
            picker.show();
        };
        binding.llVisitDate.setOnClickListener(pickDate);
        binding.imgCalendar.setOnClickListener(pickDate);
        binding.llViewOrderSummary.setOnClickListener(v -> next());
        binding.llTitleStep1.setOnClickListener(v -> showStep(1));
        // The step-1 title is always reachable, but the step-2 title only works from step 3, so no
        // one can skip ahead past step 1's checks.
        binding.llTitleStep2.setOnClickListener(v -> { if (step > 2) showStep(2); });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous step first and only leaves the screen from step 1.
        if (step > 1) {
            showStep(step - 1);
        } else {
            super.onBackPressed();
        }
    }

    private void showStep(int step) {
        // The parameter hides the field, so this.step is set first; next, onBackPressed and the
        // step-2 title all read the field.
        this.step = step;
        binding.llStep1.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.llStep2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.llStep3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        binding.txtStep.setText(step == 3 ? "Book Visit" : "Next");
    }

    /** Each step checks its own fields before the next one opens; the last sends the visit. */
    private void next() {
        if (step == 1) {
            savePatient();
            // Every patient needs a first name, last name and phone number. The first patient
            // missing one becomes the one shown. For example, if patient 2 of 3 is blank,
            // currentPatient becomes 1 and the toast names "patient 2".
            for (int i = 0; i < patients.length(); i++) {
                JSONObject p = patients.optJSONObject(i);
                if (p.optString("FirstName").isEmpty() || p.optString("LastName").isEmpty() || p.optString("PhoneNumber").isEmpty()) {
                    currentPatient = i;
                    loadPatient();
                    refreshPatients();
                    AppUtils2.showToast(this, "Enter the name and phone number of patient " + (i + 1));
                    return;
                }
            }
            showStep(2);
        } else if (step == 2) {
            if (selectedTest.isEmpty()) {
                AppUtils2.showToast(this, "Select the test");
            } else if (VisitDate.isEmpty()) {
                AppUtils2.showToast(this, "Select the visit date");
            } else {
                // Recomputed here so step 3 shows the current price times the current patient
                // count.
                refreshTotal();
                showStep(3);
            }
        } else if (selectedWalletID.isEmpty()) {
            AppUtils2.showToast(this, "Select how you will pay");
        } else {
            bookVisit();
        }
    }

    private void refreshPatients() {
        // Badges are rebuilt from scratch each time. The title is the trimmed full name, or
        // "Patient n" (counting from 1) when both names are blank, and only the badge at
        // currentPatient is marked selected.
        patientBadges.clear();
        for (int i = 0; i < patients.length(); i++) {
            UniversalList badge = new UniversalList();
            String name = (patients.optJSONObject(i).optString("FirstName") + " " + patients.optJSONObject(i).optString("LastName")).trim();
            badge.title = name.isEmpty() ? "Patient " + (i + 1) : name;
            badge.categories = badge.title;
            badge.is_selected = i == currentPatient;
            patientBadges.add(badge);
        }
        binding.txtPatients.setText(String.valueOf(patients.length()));
        // The adapter is created on the first call only; later calls refill the same list and
        // notify it.
        if (adapterPatients == null) {
            binding.reclPatients.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapterPatients = new AdapterPatients(this, null, patientBadges);
            binding.reclPatients.setAdapter(adapterPatients);
        } else {
            adapterPatients.notifyDataSetChanged();
        }
        // A change in the number of patients changes the grand total, so it is refreshed here as
        // well.
        refreshTotal();
    }

    /** A patient badge was tapped: the form keeps what was typed for the one shown, then shows this one. */
    public void setPatientDetails(int position) {
        savePatient();
        currentPatient = position;
        loadPatient();
        refreshPatients();
    }

    private void savePatient() {
        try {
            // getJSONObject throws if currentPatient is out of range; the error is logged and
            // nothing is saved. Gender is "" when neither radio is checked. PatientName joins
            // first and last name and trims the result, so "Ann" with an empty last name gives
            // "Ann".
            JSONObject p = patients.getJSONObject(currentPatient);
            p.put("FirstName", binding.edtFirstName.getText().toString().trim());
            p.put("LastName", binding.edtLastName.getText().toString().trim());
            p.put("PatientName", (binding.edtFirstName.getText().toString().trim() + " " + binding.edtLastName.getText().toString().trim()).trim());
            p.put("PhoneNumber", binding.edtPhone.getText().toString().trim());
            p.put("Email", binding.edtEmail.getText().toString().trim());
            p.put("IDType", binding.spnIDType.getText().toString());
            p.put("IDNumber", binding.edtIDNumber.getText().toString().trim());
            p.put("Nationality", binding.spnNationality.getText().toString());
            p.put("Occupation", binding.edtOccupation.getText().toString().trim());
            p.put("Gender", binding.rdbFemale.isChecked() ? "Female" : binding.rdbMale.isChecked() ? "Male" : "");
            p.put("KinName", binding.edtKinName.getText().toString().trim());
            p.put("KinPhoneNumber", binding.edtKinPhonenumber.getText().toString().trim());
            p.put("KinRelationship", binding.spnKinRelationship.getText().toString());
        } catch (JSONException e) {
            AppUtils2.log(TAG, ":savePatient:" + e.getMessage());
        }
    }

    private void loadPatient() {
        JSONObject p = patients.optJSONObject(currentPatient);
        binding.edtFirstName.setText(p.optString("FirstName"));
        binding.edtLastName.setText(p.optString("LastName"));
        binding.edtPhone.setText(p.optString("PhoneNumber"));
        binding.edtEmail.setText(p.optString("Email"));
        binding.spnIDType.setText(p.optString("IDType"));
        binding.edtIDNumber.setText(p.optString("IDNumber"));
        binding.spnNationality.setText(p.optString("Nationality"));
        binding.edtOccupation.setText(p.optString("Occupation"));
        // The gender choice is cleared first so the previous patient's choice does not carry over
        // when this one has none; any key not yet saved loads as "".
        binding.radioGrpGender.clearCheck();
        if (p.optString("Gender").equals("Female")) binding.rdbFemale.setChecked(true);
        if (p.optString("Gender").equals("Male")) binding.rdbMale.setChecked(true);
        binding.edtKinName.setText(p.optString("KinName"));
        binding.edtKinPhonenumber.setText(p.optString("KinPhoneNumber"));
        binding.spnKinRelationship.setText(p.optString("KinRelationship"));
    }

    private double total() {
        // The same price applies to every patient. For example, 2500 for 3 patients gives 7500.
        return price * patients.length();
    }

    private void refreshTotal() {
        binding.txtPrice.setText(preference.getUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(price));
        binding.txtGrandTotal.setText(preference.getUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(total()));
    }

    private void bookVisit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "ADDVISITS");
            JSONObject visit = new JSONObject();
            // The visit location is read from the radio at send time. Home sends the rider's
            // latest location name and coordinates; otherwise the hospital's name and LL are sent.
            boolean atHome = binding.rdbHome.isChecked();
            visit.put("ServiceProviderID", ServiceProviderID);
            visit.put("ServiceID", ServiceID);
            visit.put("ServiceName", ServiceName);
            visit.put("DoctorVisitID", DoctorVisitID);
            visit.put("TestType", selectedTest);
            visit.put("VisitDate", VisitDate);
            visit.put("VisitLocation", atHome ? "Home" : "Hospital");
            visit.put("ClientLocation", atHome ? preference.getLatestLLName() : HospitalLocationName);
            visit.put("ClientLL", atHome ? preference.getLatestLL() : HospitalLocationLL);
            // TestReason is "" when neither reason is checked; RepeatTest is "No" unless Yes is
            // checked.
            visit.put("TestReason", binding.rdbTravel.isChecked() ? "Travel" : binding.rdbHealthConcern.isChecked() ? "Health Concern" : "");
            visit.put("RepeatTest", binding.rdbYes.isChecked() ? "Yes" : "No");
            visit.put("NoOfPatients", patients.length());
            // One object per patient, with the keys savePatient writes; the count sent alongside
            // is the same length.
            visit.put("PatientDetails", patients);
            visit.put("Amount", total());
            visit.put("WalletID", selectedWalletID);
            visit.put("PaymentMode", selectedWalletName);
            jsonObject.put("VisitDetails", visit);
            AppUtils2.addCommonTags(jsonObject, preference);
        } catch (JSONException e) {
            AppUtils2.log(TAG, ":bookVisit:" + e.getMessage());
        }
        sendVisit(jsonObject, "Booking your visit");
    }

    /** RATEDOCTOR for a visit of the list (VisitID in unique_id), as the hospital screen rates it. */
    public void rate(final UniversalList ci) {
        // Opening this closes any rating or cancel dialog that is still open.
        final Dialog dialog = popup(R.layout.dialog_rate_service);
        final EditText edtComment = dialog.findViewById(R.id.edtComment);
        final AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingDriverRatingBar);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(ci.title);
        dialog.findViewById(R.id.txtAction).setOnClickListener(v -> {
            // The dialog closes before the request is sent; the progress bar and the reply popup
            // report what follows.
            dialog.dismiss();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FormID", "RATEDOCTOR");
                // The VisitID key holds an object with the visit id, the rating as text (for
                // example 4.0f becomes "4.0"), and the typed comment under both Feedback and
                // Notes.
                jsonObject.put("VisitID", new JSONObject().put("VisitID", ci.unique_id).put("Rating", ratingBar.getRating() + "")
                        .put("Feedback", edtComment.getText().toString()).put("Notes", edtComment.getText().toString()));
                AppUtils2.addCommonTags(jsonObject, preference);
            } catch (JSONException e) {
                AppUtils2.log(TAG, ":rate:" + e.getMessage());
            }
            sendVisit(jsonObject, "Sending your rating");
        });
        dialog.findViewById(R.id.txtClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** DELETEVISITS for a visit of the list with the reason typed. */
    public void cancelWithReason(final UniversalList ci) {
        final Dialog dialog = popup(R.layout.dialog_cancel_order);
        final EditText edtReason = dialog.findViewById(R.id.edtReason);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Cancel " + ci.title + "?");
        dialog.findViewById(R.id.txtAction).setOnClickListener(v -> {
            dialog.dismiss();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FormID", "DELETEVISITS");
                // The cancel request wraps the id and the reason under VisitDetails, the same key
                // ADDVISITS uses.
                jsonObject.put("VisitDetails", new JSONObject().put("VisitID", ci.unique_id).put("Reason", edtReason.getText().toString()));
                AppUtils2.addCommonTags(jsonObject, preference);
            } catch (JSONException e) {
                AppUtils2.log(TAG, ":cancelWithReason:" + e.getMessage());
            }
            sendVisit(jsonObject, "Cancelling your visit");
        });
        dialog.findViewById(R.id.txtClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private Dialog popup(int layout) {
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        // Sets a transparent window background behind the inflated layout.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.setContentView(getLayoutInflater().inflate(layout, null));
        return popupDialog;
    }

    /** Sends a visit request; the reply's Message shows, and a booked visit closes this screen. */
    private void sendVisit(final JSONObject jsonObject, String loadingText) {
        // With no network, a toast is shown and nothing is sent; the progress bar is never shown.
        if (!AppUtils2.isNetworkAvailable(this)) {
            AppUtils2.showToast(this, "No Internet Connection");
            return;
        }
        binding.progBarMain.setVisibility(View.VISIBLE);
        AppUtils2.log(TAG, loadingText + ":" + jsonObject);
        // The request JSON is base64-encoded and handed to getParams under "LITTLECARE". formId is
        // captured so the reply handler knows which request it is answering.
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        final String formId = jsonObject.optString("FormID");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                binding.progBarMain.setVisibility(View.GONE);
                // The reply is decoded in three steps (daes, then base64Decrypt, then
                // removeJSONArrayChars) before it is parsed as a single JSON object.
                response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                AppUtils2.log(TAG, ":" + formId + ":resp:" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String Status = jObj.optString("Status");
                    String Message = jObj.optString("Message");
                    // Status "000" means success. Only a successful booking shows a toast and
                    // closes the screen; ratings, cancellations and failures show a Success or
                    // Error popup with the server's Message. A reply that cannot be parsed shows
                    // the generic error toast.
                    if (Status.equals("000") && formId.equals("ADDVISITS")) {
                        AppUtils2.showToast(getApplicationContext(), Message);
                        finish();
                    } else {
                        AppUtils2.showPopMenuTitleMessage(CovidTest.this, null, Status.equals("000") ? "Success" : "Error", Message, null);
                    }
                } catch (JSONException e) {
                    AppUtils2.showToast(getApplicationContext(), "An error was encountered while connecting");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error hides the spinner and shows the same generic toast as a reply
                // that cannot be parsed.
                binding.progBarMain.setVisibility(View.GONE);
                AppUtils2.showToast(getApplicationContext(), "An error was encountered while connecting");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(CovidTest.this, "LITTLECARE", obj_call);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }
}
