/*
 * Shows one doctor's profile, lets the user pick a date and time slot, apply a promo code and
 * choose a wallet, then books the consultation. The screen has two stages tracked by
 * showingDoctorDetails: the details cards first, then the booking cards. The Proceed button and
 * Back both switch on that flag. Intent extras fill the profile fields in getData, and setData and
 * setupPaymentModes copy them into the views. Network calls for slots, booking and wallet refresh
 * go through Volley. Their responses are decoded, then parsed as JSON or as a pipe-delimited
 * KEY|VALUE string before they update the shared price, slot and wallet fields.
 */
package com.norvebex.littlecabrider.doctors;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.doctors.adapters.AdapterTimings;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step3_DoctorProfile extends AppCompatActivity {
    AppPreferences preference;
    EncryptedPreferences prefs;
    /**
     * sweetLoadingDialog is the one progress dialog that alertLoading replaces and removeLoading
     * dismisses; the other two dialog fields are declared but not assigned in this class.
     */
    SweetAlertDialog sweetLoadingDialog, alertLoading, sweetWarningDialog;
    ArrayAdapter<String> arrayAdapterPayments, arrayAdapterDeliveryMode, arrayAdapterLocation;
    /**
     * Holds the latest popup from showPopMenuTitleMessage so the next call can close it first and
     * only one popup is open at a time.
     */
    Dialog popupDialog;

    TextView txtSelectBooking, txtLoadWallet, txtRefreshBalance;
    ImageView imgRefreshBalance;
    LinearLayout llCalendar;
    MaterialBetterSpinner materialPaymentMode;
    EditText edtNotes, edtPromoCode;
    TextView txtConfirm, txtGrandTotal,txtPromoCodeValue,
            txtConsultation, txtConsultationTitle;
    CardView cardSpeciality, cardClinic, cardAbout, cardMorningBooking, cardBook, cardPaymentOptions;
    LinearLayout llPaymentOptions;
    Button btnProceed, btnCancel;
    ImageView imgTitle;
    TextView txtTitleHeader;
    CircleImageView imgProfilePicture;
    TextView txtDetails,txtTagLine, txtName, txtQualifications, txtServiceName, txtConsultingFees, txtClinicName,
            txtAddress, txtClientsServed;
    AppCompatRatingBar ratingBarDoctor;

    RecyclerView reclMorningTimings;
    ScrollView scrollView;

    AdapterTimings timingsAdapter;
    /**
     * Slot chosen through allowBooking; getAvailableTimeSlots resets it to empty so a slot from a
     * previous date cannot be booked, and validateForm rejects an empty value.
     */
    String selected_slot_id = "";

    private Calendar calendar;
    /**
     * Today's date, captured in getData and used as the date picker's starting selection.
     */
    int day, month, year;
    private DatePickerDialog.OnDateSetListener dateset;
    public DatePickerDialog fromPiker;

    String ProfilePicture = "";
    String ServiceID = "";
    String DoctorVisitID = "";
    String ServiceProviderID = "";
    String Name = "";
    String Qualifications = "";
    String Details = "";
    String TagLine = "";
    String Address = "";
    String ClinicName = "";
    String ServiceName = "";
    double ConsultingFees = 0;
    double Rating = 0;
    int ClientsServed = 0;
    /**
     * server_date uses the df_server pattern and goes into requests as WorkingDate; display_date
     * uses df_display and is shown in the header and consultation title. Both are set together, in
     * setData for today and in the date listener for a picked day.
     */
    String server_date = "";
    String display_date = "";
    /**
     * JSON array text of wallets, first from the intent and later replaced by refreshWallets;
     * setupPaymentModes parses it into the payment arrays below.
     */
    String ServiceWallets = "";
    /**
     * Amount actually charged: ConsultingFees minus the capped promo_code_value, never below zero,
     * recomputed by updatePrices.
     */
    double grand_total = 0;
    /**
     * promo_code_value is the discount amount, and promoCode is the confirmed code text. promoCode
     * stays empty until the server accepts a code, which validateForm uses to detect an
     * unconfirmed entry.
     */
    double promo_code_value = 0;
    String currency = "";

    /**
     * Both formats force Locale.ENGLISH so month and weekday names stay the same on any device
     * language; the server form is day, short month and four-digit year.
     */
    SimpleDateFormat df_server = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    SimpleDateFormat df_display = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
    Date today_date = Calendar.getInstance().getTime();

    /**
     * Delays in milliseconds: the first card appears after default_time and each following card
     * add_time later, giving 600, 1200 and 1800 ms for three cards.
     */
    int default_time = 600;
    int add_time = 600;
    /**
     * True while the profile cards are shown; false after Proceed opens the booking stage. Proceed
     * and Back both read it to decide what to do.
     */
    boolean showingDoctorDetails = true;
    String promoCode = "";
    /**
     * Balance text pulled out of the wallet whose name contains "Little Wallet"; loadWallet
     * subtracts it from grand_total to get the top-up amount.
     */
    String loadcash_available_balance = "0";

    int selectedPaymentMode = 0;
    String carrierName ="", category = "";
    String payment_mode = "";

    /**
     * Parallel arrays built from ServiceWallets: index i holds the WalletID to send and the
     * WalletName to display, and selectedPaymentMode indexes both.
     */
    String[] individualPaymentModes, individualPaymentDisplay;

    View.OnClickListener onClickRefreshBalance, openCalendarClickListener, noClickListner;

    /**
     * Counts resumes so onResume can skip the wallet refresh on the first one, which comes
     * straight after onCreate.
     */
    int firstOpen     = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step3__doctor_profile);

        // The order matters. getData builds the date listener that setData passes to the
        // DatePickerDialog, and views must exist before setData fills them. setListeners must run
        // before setupDoctorDetailsReverseOrder because that method installs noClickListner on the
        // header. The first slot request uses the today date that setData wrote into server_date.
        getData();
        getViews();
        initToolbar();
        setData();
        setupPaymentModes();
        setListeners();

        getAvailableTimeSlots(server_date);
        setupDoctorDetailsReverseOrder();
    }

    private void initToolbar() {


        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        // Back arrow goes through onBackPressed so the two-stage back behaviour applies here too.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtToolbarTitle.setText("Doctor Profile");
    }

    @Override
    public void onBackPressed(){
        // From the booking stage, Back returns to the profile cards instead of closing the
        // activity; only from the details stage does it leave.
        if(showingDoctorDetails){
            super.onBackPressed();
        }else{
            setupDoctorDetailsReverseOrder();
        }

    }

    /**
     * Records the picked slot and its visit id, replacing DoctorVisitID from the intent, and
     * reveals the payment card with the slot time in the consultation title. It then scrolls to
     * the bottom and refreshes the totals.
     */
    public void allowBooking(String myslotID, String mydoctorvisitID, String slotTime){
        selected_slot_id = myslotID;
        DoctorVisitID = mydoctorvisitID;

        cardPaymentOptions.setVisibility(View.VISIBLE);
        setAnimation(cardPaymentOptions);
        txtConsultationTitle.setText("Consultation ("+display_date+" "+slotTime+")");

        try {
            // Posted so the measurement runs after the newly visible payment card is laid out. The
            // target is the last child's bottom plus bottom padding minus the visible end. With
            // the child bottom at 2400, padding 0, scrollY 0 and height 1000, it animates scrollY
            // to 1400 over two seconds.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // ObjectAnimator.ofInt takes varargs, so the single target value is wrapped in
                    // a one-element array.
                    int[] erm = new int[1];
                    int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                            + (scrollView.getPaddingBottom()
                            - (scrollView.getScrollY() + scrollView.getHeight()));
                    erm[0] = bottom;
                    ObjectAnimator.ofInt(scrollView, "scrollY", erm).setDuration(2000).start();
                }
            });
        }catch (Exception ignored){}

        updatePrices();

    }

    private void refreshMorningTimings(List<UniversalList> productList){
        AppUtils2.log("myadapters-setup", "22");

        // A new four-column grid and a new adapter are built on every load; the adapter receives
        // this activity along with the slot list.
        reclMorningTimings.setLayoutManager(new GridLayoutManager(Step3_DoctorProfile.this, 4));
        timingsAdapter = new AdapterTimings(Step3_DoctorProfile.this, productList);

        reclMorningTimings.setAdapter(timingsAdapter);

    }

    private void getViews() {
        cardBook = findViewById(R.id.cardBook);
        txtSelectBooking = findViewById(R.id.txtSelectBooking);
        txtLoadWallet = findViewById(R.id.txtLoadWallet);
        txtRefreshBalance = findViewById(R.id.txtRefreshBalance);
        imgRefreshBalance = findViewById(R.id.imgRefreshBalance);
        llCalendar = findViewById(R.id.llCalendar);
        materialPaymentMode = findViewById(R.id.materialPaymentMode);
        edtNotes = findViewById(R.id.edtNotes);
        txtConfirm = findViewById(R.id.txtConfirm);
        edtPromoCode = findViewById(R.id.edtPromoCode);
        scrollView = findViewById(R.id.scrollView);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        txtPromoCodeValue = findViewById(R.id.txtPromoCodeValue);
        txtConsultation = findViewById(R.id.txtConsultation);
        txtConsultationTitle = findViewById(R.id.txtConsultationTitle);
        cardPaymentOptions = findViewById(R.id.cardPaymentOptions);
        llPaymentOptions = findViewById(R.id.llPaymentOptions);

        imgTitle  = findViewById(R.id.imgTitle);
        txtTitleHeader = findViewById(R.id.txtTitleHeader);
        reclMorningTimings = findViewById(R.id.reclMorningTimings);

        cardMorningBooking = findViewById(R.id.cardMorningBooking);
        cardSpeciality = findViewById(R.id.cardSpeciality);
        cardClinic = findViewById(R.id.cardClinic);
        cardAbout = findViewById(R.id.cardAbout);

        btnProceed = findViewById(R.id.btnProceed);

        imgProfilePicture = findViewById(R.id.imgProfilePicture);
        txtDetails = findViewById(R.id.txtDetails);
        txtTagLine = findViewById(R.id.txtTagLine);
        txtName = findViewById(R.id.txtName);
        txtQualifications = findViewById(R.id.txtQualifications);
        txtServiceName = findViewById(R.id.txtServiceName);
        ratingBarDoctor = findViewById(R.id.ratingBarDoctor);
        txtConsultingFees = findViewById(R.id.txtConsultingFees);
        txtClinicName = findViewById(R.id.txtClinicName);
        txtAddress = findViewById(R.id.txtAddress);
        txtClientsServed = findViewById(R.id.txtClientsServed);
        btnCancel = findViewById(R.id.btnCancel);
    }

    /**
     * Creates both preference helpers, captures today's day, month and year for the picker, and
     * copies the intent extras. The "DoctorID" extra becomes ServiceProviderID. A missing string
     * extra leaves the field null, and missing numbers default to 0.
     */
    private void getData(){
        prefs = new EncryptedPreferences(Step3_DoctorProfile.this);
        preference = new AppPreferences(Step3_DoctorProfile.this);

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        Intent intent = getIntent();
        if(intent != null) {
            ServiceWallets = intent.getStringExtra("ServiceWallets");
            ProfilePicture = intent.getStringExtra("ProfilePicture");
            ServiceID = intent.getStringExtra("ServiceID");
            ServiceProviderID = intent.getStringExtra("DoctorID");
            DoctorVisitID = intent.getStringExtra("DoctorVisitID");

            Name = intent.getStringExtra("Name");
            Qualifications = intent.getStringExtra("Qualifications");
            Details = intent.getStringExtra("Details");
            TagLine = intent.getStringExtra("TagLine");
            Address = intent.getStringExtra("Address");
            ClinicName = intent.getStringExtra("ClinicName");
            ServiceName = intent.getStringExtra("ServiceName");
            Rating = intent.getDoubleExtra("Rating",0.0);
            ConsultingFees = intent.getDoubleExtra("ConsultingFees", 0.0);
            ClientsServed = intent.getIntExtra("ClientsServed", 0);
        }


        // Runs when a date is picked. The DatePicker month is zero-based like Calendar.MONTH, so
        // it is set directly; the time of day stays at the current time. It reformats both date
        // strings, updates the header and reloads the slots for that day.
        dateset = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myear, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR,myear);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                Date date = c.getTime();

                try {
                    server_date = df_server.format(date);
                    display_date = df_display.format(date);
                    txtTitleHeader.setText(display_date);
                    AppUtils2.log("thedates", ":server_date:" + server_date+":display_date:" + display_date);


                    getAvailableTimeSlots(server_date);
                }catch (Exception ex){
                    AppUtils2.log("thedates", "error:" + ex.getMessage());
                }

            }
        };

    }

    /**
     * Caps the discount at the fee, then derives the total. With fees of 1500 and a promo of 2000,
     * the discount becomes 1500 and the total 0. A promo of 300 gives a total of 1200. All three
     * amounts are prefixed with the current debit currency.
     */
    private void updatePrices(){

        currency = prefs.getDebitCurrency();

        if(promo_code_value > ConsultingFees ){
            promo_code_value = ConsultingFees;
        }
        grand_total = ConsultingFees - promo_code_value;
        if(grand_total < 0){
            grand_total = 0;
        }
        String consultation_txt = currency + AppUtils2.formatBeautifulNumberDouble(ConsultingFees);
        String grad_total_txt = currency + AppUtils2.formatBeautifulNumberDouble(grand_total);
        String promo_txt = currency + AppUtils2.formatBeautifulNumberDouble(promo_code_value);
        txtConsultation.setText(consultation_txt);
        txtGrandTotal.setText(grad_total_txt);
        txtPromoCodeValue.setText(promo_txt);
    }

    private void setData(){

        // Today's date seeds the first slot request made from onCreate.
        server_date = df_server.format(today_date);
        display_date = df_display.format(today_date);
        txtTitleHeader.setText(server_date);

        fromPiker = new DatePickerDialog(Step3_DoctorProfile.this, dateset, year, month, day);
        // The minimum date is now, so the picker cannot select a past day.
        fromPiker.getDatePicker().setMinDate(System.currentTimeMillis());

        btnProceed.setText("Book Appointment");
        btnCancel.setText("BACK");

        if (ProfilePicture != null && !ProfilePicture.isEmpty()) {
            // Glide is not started once the activity is finishing; a failed load falls back to the
            // bundled image, and the same image is used when there is no URL.
            if (!isFinishing()) {

                Glide.with(Step3_DoctorProfile.this)
                        .asBitmap()
                        .load(ProfilePicture)
                        .error(R.mipmap.littlecare)
                        .into(  imgProfilePicture);
            }
        } else {
            imgProfilePicture.setImageResource(R.mipmap.littlecare);
        }

        txtName.setText(Name);
        txtSelectBooking.setText("Select an available Booking for "+Name);

        txtServiceName.setText(ServiceName);
        // Each optional text view is hidden when its value is null or empty, using nullCheck to
        // treat null as "".
        txtServiceName.setVisibility(AppUtils2.nullCheck(ServiceName, "").isEmpty() ? View.GONE : View.VISIBLE);
        txtQualifications.setText(Qualifications);
        txtQualifications.setVisibility(AppUtils2.nullCheck(Qualifications, "").isEmpty() ? View.GONE : View.VISIBLE);
        txtConsultingFees.setText(prefs.getDebitCurrency()+" "+ConsultingFees);
        txtConsultingFees.setVisibility(AppUtils2.nullCheck(ConsultingFees+"", "").isEmpty() ? View.GONE : View.VISIBLE);
        txtClinicName.setText(ClinicName);
        txtClinicName.setVisibility(AppUtils2.nullCheck(ClinicName, "").isEmpty() ? View.GONE : View.VISIBLE);
        txtAddress.setText(Address);
        txtAddress.setVisibility(AppUtils2.nullCheck(Address, "").isEmpty() ? View.GONE : View.VISIBLE);

        txtDetails.setText(Details);
        txtDetails.setVisibility(AppUtils2.nullCheck(Details, "").isEmpty() ? View.GONE : View.VISIBLE);
        txtTagLine.setText(TagLine);
        txtTagLine.setVisibility(AppUtils2.nullCheck(TagLine, "").isEmpty() ? View.GONE : View.VISIBLE);

        // Counts of 0 or 1 keep the singular default; only values above 1 switch to the plural
        // text.
        String clients_served = "(1 Client Served)";
        try {
            if(ClientsServed > 1) {
                clients_served = "(" + ClientsServed + " Clients Served)";
            }
        }catch (Exception ignored){}
        txtClientsServed.setText(clients_served);

        String setRating = "5";
        try{
            setRating = Double.toString(Rating);
        }catch (Exception ignored){}
        ratingBarDoctor.setRating(Float.valueOf(setRating));

    }

    /**
     * Hides every card in both stages; the setup methods then reveal the cards they need on
     * delayed handlers.
     */
    private void resetPage(){
        cardSpeciality.setVisibility(View.GONE);
        cardClinic.setVisibility(View.GONE);
        cardAbout.setVisibility(View.GONE);

        cardBook.setVisibility(View.GONE);
        cardMorningBooking.setVisibility(View.GONE);
        cardPaymentOptions.setVisibility(View.GONE);
    }

    /**
     * Clears any applied promo before showing why the code was rejected, so the totals never keep
     * a rejected discount.
     */
    private void promoInvalid(String promo_code, String message) {
        promoRemove();
        showPopMenuTitleMessage("", "Invalid Promo Code " + promo_code, message, null);
    }

    /**
     * Returns the promo controls to their editable state. The CONFIRM label matters because the
     * txtConfirm listener chooses between validating and removing by reading its own text.
     */
    private void promoRemove() {
        edtPromoCode.setText("");
        promoCode = "";
        promo_code_value = 0;

        edtPromoCode.setEnabled(true);
        txtConfirm.setText("CONFIRM");
        updatePrices();
    }

    /**
     * All checks run even after one fails, so the user sees every problem at once. Any failure
     * blocks the booking request in the Proceed listener.
     */
    private boolean validateForm(){
        boolean valid = true;

        // Resolves payment_mode from the selected index; an index outside individualPaymentModes
        // marks the form invalid.
        if(AppUtils2.arrayInbounds(selectedPaymentMode,individualPaymentModes)){
            payment_mode = individualPaymentModes[selectedPaymentMode];
        }else{
            valid = false;
            materialPaymentMode.setError("Required");
            AppUtils2.showToast(getApplicationContext(), "Invalid Payment Mode");
        }

        // A code typed but never confirmed starts promo validation and blocks this attempt. After
        // the reply, the user presses Proceed again to book with the confirmed code.
        if(edtPromoCode.getText().length() > 1 && promoCode.isEmpty()){
            validatePromo();
            valid = false;
        }

        if (payment_mode.trim().isEmpty()) {
            valid = false;
            materialPaymentMode.setError("Required");
            AppUtils2.showToast(getApplicationContext(), "Select Payment Mode");
        }

        if(AppUtils2.nullCheck(selected_slot_id, "").trim().isEmpty()){
            valid = false;
            AppUtils2.showPopMenuTitleMessage(Step3_DoctorProfile.this, "", "Info",
                    "You have not selected a timeslot for your booking", null);
        }

        return valid;
    }

    /**
     * Rebuilds both payment arrays from ServiceWallets and preselects the entry at
     * selectedPaymentMode. Parse errors and an empty array both end in the catch, since index 0
     * does not exist in an empty array. There the spinner is set up through
     * instantiateMaterialBetterSpinner instead. A kept index that is out of range after a refresh
     * also lands in the catch.
     */
    private void setupPaymentModes(){
        AppUtils2.log("setupPaymentModes", "->"+ServiceWallets);

        try{
            JSONArray jsonArray = new JSONArray(ServiceWallets);
            individualPaymentModes = new String[jsonArray.length()];
            individualPaymentDisplay = new String[jsonArray.length()];

            for(int s = 0; s < jsonArray.length(); s++){
                JSONObject description = jsonArray.getJSONObject(s);

                String wallet_name = description.getString("WalletName");
                individualPaymentModes[s] = description.getString("WalletID");
                individualPaymentDisplay[s] = wallet_name;

                // Balance is taken from the display name, so the wallet label itself must carry
                // the number.
                if(description.getString("WalletName").contains("Little Wallet")){
                    loadcash_available_balance = AppUtils2.getNumberOnlyFromString(wallet_name);
                }
            }

            arrayAdapterPayments = new ArrayAdapter<String>(Step3_DoctorProfile.this, android.R.layout.simple_spinner_dropdown_item, individualPaymentDisplay);
            materialPaymentMode.setText(individualPaymentDisplay[selectedPaymentMode]);
            materialPaymentMode.setAdapter(arrayAdapterPayments);
        }catch (Exception e){
            ArrayList<MaterialBetterSpinner> spinners = new ArrayList<>();
            spinners.add(materialPaymentMode);
            AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), spinners);

            AppUtils2.log("jsonarray-error-1", e.getMessage()+"");
        }
    }

    /**
     * Any visible progress dialog is dismissed before a new one is shown, so the field always
     * refers to the dialog on screen.
     */
    public final void alertLoading(String text){
        if(sweetLoadingDialog != null && sweetLoadingDialog.isShowing()){
            sweetLoadingDialog.dismissWithAnimation();
        }

        sweetLoadingDialog = new SweetAlertDialog(Step3_DoctorProfile.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(text);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading(){
        if(sweetLoadingDialog != null && sweetLoadingDialog.isShowing()){
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Builds the shared KEY|VALUE| suffix for the promo request: a fresh random UUID on each call
     * plus country, phone, app version, city, device, IMEI, last location, carrier and
     * location-permission state. preference is recreated if it is null.
     */
    private String getCommonTags(){

        StringBuilder coreparams = new StringBuilder();
        coreparams.append("UNIQUEID|"+ UUID.randomUUID().toString()+"|");
        if(preference == null) {
            preference = new AppPreferences(Step3_DoctorProfile.this);
        }

        coreparams.append("COUNTRY|"+preference.getCurrentCountry()+"|")
                .append("MOBILENUMBER|"+ preference.getVerifiedPhoneNumber()+"|")
                .append("APKVERSION|"+ AppUtils2.getAPKVersionName(Step3_DoctorProfile.this)+"|")
                .append("CODEBASE|ANDROID|")
                .append("CITY|"+ preference.getCurrentCity()+"|")
                .append("DEVICENAME|"+ preference.getDeviceName()+"|")
                .append("IMEI|"+ preference.getIMEI(Step3_DoctorProfile.this)+"|")
                .append("CURRENTLL|"+ preference.getLatestLL()+"|")
                .append("CARRIERNAME|"+carrierName+"|")
                .append("LOCATIONPERMISSION|"+ AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())+"|");
        AppUtils2.log("", "");

        return coreparams.toString();
    }

    /**
     * Sends the typed promo code to the VALIDATEPROMOCODE_V1 microservice and applies or rejects
     * it based on the reply. It is used both by the CONFIRM button and by validateForm when a code
     * is typed but unconfirmed.
     */
    private void validatePromo() {

        final String strPromo = edtPromoCode.getText().toString();
        if (strPromo.isEmpty()) {
            AppUtils2.showToast(getApplicationContext(), "Promo code is empty");

        } else {

            alertLoading("Validating Promo Code "+strPromo);

            // The request is only built for codes longer than one character.
            if(strPromo.length() > 1){

                StringBuilder params = new StringBuilder();
                params.append("FORMID|" + "VALIDATEPROMOCODE_V1|")
                        .append("PROMOCODE|" + strPromo + "|")
                        .append("CATEGORY|" + category + "|")
                        .append("ModuleID|" + category + "|")
                        .append("ServiceName|" + ServiceName + "|")
                        .append("ServiceProviderID|" + ServiceProviderID + "|")
                        .append(getCommonTags());

                StringRequest sr = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(
                        Step3_DoctorProfile.this, preference.getMicroserviceString(), "VALIDATEPROMOCODE_V1"
                ), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();
                        AppUtils2.log("promocode-response-dec",""+response);

                        // The reply is decrypted with AppPreferences.daes before parsing.
                        String dec = AppPreferences.daes(response);
                        AppUtils2.log("promocode-response-dec",""+dec);

                        String keyis = "";
                        String valueis = "";

                        String SearchResponseItems[] = dec.split("|");

                        // Key and value slots are sized from half the split count; slots the loop
                        // below does not fill stay null, and FindInArray skips them.
                        String keys[] = new String[SearchResponseItems.length / 2];
                        String values[] = new String[SearchResponseItems.length / 2];


                        int index = 0;

                        // The response is a flat "KEY|VALUE|KEY|VALUE..." string
                        try{
                            // Walks the delimiters two at a time. "STATUS|000|AMOUNT|200" yields
                            // keys STATUS and AMOUNT with values 000 and 200. The last value has
                            // no trailing pipe, so the indexOf < 0 branch takes the rest and ends
                            // the loop. Any exception stops parsing and keeps the pairs read so
                            // far.
                            while (dec.length() > 0) {
                                int intofkey = dec.indexOf('|');
                                keyis = dec.substring(0, intofkey);

                                dec = dec.substring(intofkey + 1);

                                intofkey = dec.indexOf('|');

                                if (intofkey < 0) {
                                    valueis = dec;
                                    dec = "";
                                } else {
                                    valueis = dec.substring(0, intofkey);
                                    dec = dec.substring(intofkey + 1);
                                }

                                keys[index] = keyis;
                                values[index] = valueis;
                                index++;
                            }
                        }catch (Exception ignored){}

                        // Status 000 applies the AMOUNT as the discount, and 091 rejects the code
                        // with the server's MESSAGE or a default text. Any other status, including
                        // a missing one, is treated as invalid.
                        if (FindInArray(keys, values, "STATUS").equals("000")) {
                            String imageurl = FindInArray(keys, values, "IMAGEURL");
                            String title = FindInArray(keys, values, "MESSAGE");
                            String subtitle = FindInArray(keys, values, "AMOUNT");
                            promoValid(subtitle, strPromo, imageurl, title);

                        } else if (FindInArray(keys, values, "STATUS").equals("091")) {
                            String subtitle = FindInArray(keys, values, "MESSAGE");
                            if (subtitle.length() < 1) {
                                subtitle = "Invalid Promo Code";
                            }
                            promoInvalid(strPromo, subtitle);

                        } else {
                            promoInvalid(strPromo,"Invalid Promo Code");
                        }
                    }
                }, new Response.ErrorListener() {
                    // A network failure only removes the loading dialog; the promo state is left
                    // as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> map = new HashMap<>();
                        AppUtils2.log("promocode-call",""+params.toString());
                        // The whole parameter string is encrypted with eaes and sent as one DATA
                        // form field.
                        map.put("DATA", AppPreferences.eaes(params.toString()));
                        return map;
                    }
                };
                // 30-second timeout, one retry, backoff multiplier 1.0.
                sr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
                callServer(sr);
            }

        }
    }

    /**
     * Applies an accepted code. It locks the field and flips the button to REMOVE, which the
     * txtConfirm listener reads to switch to removal. When AppUtils2.stringIsNumber_OnlyPositives
     * rejects the amount text, the discount becomes 0, and the totals are then recomputed.
     */
    private void promoValid(String amount, String promo_code, String imageurl, String message) {

        AppUtils2.showToast(getApplicationContext(), "Successfully added promo");
        showPopMenuTitleMessage(imageurl, promo_code, message, null);
        promoCode = promo_code;

        edtPromoCode.setEnabled(false);
        txtConfirm.setText("REMOVE");
        if (AppUtils2.stringIsNumber_OnlyPositives(amount)) {
            promo_code_value = AppUtils2.getDouble(amount);
        } else {
            promo_code_value = 0;
        }
        updatePrices();
    }


    /**
     * Linear lookup in the parallel arrays after upper-casing the key. The first match wins, and
     * "" is returned when the key is absent, so callers can call equals on the result. Null slots
     * throw inside the try and are skipped.
     */
    public static String FindInArray(String keyarray[], String valuearray[], String key) {
        if (key == "") {
            return "";
        }

        key = key.toUpperCase();
        String valueis = "";

        for (int index = 0; index < keyarray.length; index++) {
            try {
                if (keyarray[index].equals(key)) {
                    return valuearray[index];
                }
            } catch (Exception ex) {
            }
        }

        return valueis;
    }

    /**
     * Switches to the booking stage. The header shows the readable date and opens the date picker
     * when tapped. The flag goes false so Proceed now validates and books, and Back returns to the
     * details. The slot card appears after default_time.
     */
    private void setupBookingDetails(){

        resetPage();
        txtTitleHeader.setText(display_date);
        imgTitle.setVisibility(View.VISIBLE);
        txtTitleHeader.setOnClickListener(openCalendarClickListener);
        showingDoctorDetails = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cardMorningBooking.setVisibility(View.VISIBLE);
                setAnimation(cardMorningBooking);
            }
        },  default_time);

    }

    /**
     * Shows the details stage with the cards entering top to bottom: speciality at 600 ms, clinic
     * at 1200 ms and about at 1800 ms. The header is disabled through the empty listener.
     */
    private void setupDoctorDetails(){

        resetPage();
        txtTitleHeader.setText("Details");
        txtTitleHeader.setOnClickListener(noClickListner);
        imgTitle.setVisibility(View.GONE);
        showingDoctorDetails = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cardSpeciality.setVisibility(View.VISIBLE);
                setAnimation(cardSpeciality);
            }
        },  default_time);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cardClinic.setVisibility(View.VISIBLE);
                setAnimation(cardClinic);
            }
        }, default_time  + add_time );
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cardAbout.setVisibility(View.VISIBLE);
                setAnimation(cardAbout);
            }
        }, default_time + (add_time*2));


    }

    /**
     * Same details stage as setupDoctorDetails, but the cards appear in reverse order: about,
     * clinic, then speciality, at the same 600, 1200 and 1800 ms steps. One Handler is shared by
     * all three posts.
     */
    private void setupDoctorDetailsReverseOrder(){

        resetPage();
        txtTitleHeader.setText("Details");
        txtTitleHeader.setOnClickListener(noClickListner);
        imgTitle.setVisibility(View.GONE);
        showingDoctorDetails = true;

        Handler handler;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardAbout.setVisibility(View.VISIBLE);
                setAnimation(cardAbout);
            }
        }, default_time);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardClinic.setVisibility(View.VISIBLE);
                setAnimation(cardClinic);
            }
        }, default_time  + add_time );
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardSpeciality.setVisibility(View.VISIBLE);
                setAnimation(cardSpeciality);
            }
        }, default_time + (add_time*2));


    }

    /**
     * Books the selected slot with a BOOKSERVICETIMESLOT request. The payload is wrapped in common
     * tags, base64-encoded and sent as LITTLECARE params. Amount is the discounted grand_total,
     * and the chosen WalletID fills WalletID, WalletUniqueID and PaymentMode. Notes fills both
     * note fields.
     */
    private final void bookAvailableTimeSlots(){
        alertLoading("Booking your Appointment");
        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("FormID", "BOOKSERVICETIMESLOT");

            JSONObject servicetimesslots = new JSONObject();
            servicetimesslots.put("DoctorVisitID", DoctorVisitID);
            servicetimesslots.put("ServiceProviderID", ServiceProviderID);
            servicetimesslots.put("WorkingDate", server_date);
            servicetimesslots.put("WalletID", payment_mode);
            servicetimesslots.put("WalletUniqueID", payment_mode);
            servicetimesslots.put("PaymentMode", payment_mode);
            servicetimesslots.put("PromoCode", promoCode);
            servicetimesslots.put("Amount", grand_total);
            servicetimesslots.put("Notes", edtNotes.getText().toString());
            servicetimesslots.put("FinalNotes", edtNotes.getText().toString());
            servicetimesslots.put("SlotID", selected_slot_id);
            servicetimesslots.put("Rating", "");
            servicetimesslots.put("Feedback", "");

            jsonObject.put("TimesSlots", servicetimesslots);

            AppUtils2.addCommonTags(jsonObject, preference);
        } catch (JSONException e) {
            AppUtils2.log("carepayment-exception", ""+jsonObject.toString());
        }
        AppUtils2.log("carepayment", ""+jsonObject.toString());


        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://app.service.example/Api/Api.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("carepayment-response-1", ""+response);

                // Decoding reverses the request encoding in three steps: daes decryption, base64
                // decoding, then removal of array brackets. What remains is parsed as a single
                // JSON object.
                String responseDecoded1 = preference.daes(response);
                AppUtils2.log("carepayment-response-2", ""+responseDecoded1);
                responseDecoded1 = AppUtils2.base64Decrypt(responseDecoded1);
                AppUtils2.log("carepayment-response-3", ""+responseDecoded1);

                responseDecoded1 = AppUtils2.removeJSONArrayChars(responseDecoded1);
                try {
                    JSONObject jsonObject = new JSONObject(responseDecoded1);

                    String status = "";
                    if(jsonObject.has("Status")){
                        status = jsonObject.getString("Status");
                    }
                    String msg = "We encountered an error please try again";
                    if(jsonObject.has("Message")){
                        msg =  jsonObject.getString("Message");
                    }

                    // On status 000 the user is sent to the categories screen with screen_to_open
                    // set to "history", and this activity finishes. Any other status shows the
                    // server Message, or a generic error when none is sent.
                    if(status.equals("000")){
                        AppUtils2.showToast(Step3_DoctorProfile.this.getApplicationContext(), msg);
                        Intent intent = new Intent(Step3_DoctorProfile.this.getApplicationContext(), Step1_Categories.class);
                        intent.putExtra("screen_to_open", "history");
                        startActivity(intent);
                        finish();
                    }else{
                        showPopMenuTitleMessage("", "Info", msg, null);
                    }
                }catch (Exception ex){
                    showPopMenuTitleMessage("", "Info", "We encountered an error please try again", null);
                    AppUtils2.log("carepayment-exception", ""+ex.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("carepayment-volleyerror", ""+error.getMessage());
                showPopMenuTitleMessage("", "Info", "We encountered an error please try again", null);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step3_DoctorProfile.this, "LITTLECARE", obj_call);
            }

        };
        // 7-second timeout with one retry.
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, 1, (float) 1.0));
        callServer(strReq);


    }

    /**
     * Loads the slots for one working date. The current selection and adapter contents are cleared
     * first, so the old date's slots cannot stay selectable while the request is in flight.
     * Because of that reset, SlotID is always sent empty here.
     */
    private final void getAvailableTimeSlots(String myworkdates){
        selected_slot_id = "";
        if(timingsAdapter != null){
            timingsAdapter.clear();
        }

        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("FormID", "LISTSERVICETIMESLOTS");

            JSONObject servicetimesslots = new JSONObject();
            servicetimesslots.put("ServiceProviderID", ServiceProviderID);
            servicetimesslots.put("DoctorVisitID", DoctorVisitID);
            servicetimesslots.put("WorkingDate", myworkdates);
            servicetimesslots.put("SlotID", selected_slot_id);

            jsonObject.put("TimesSlots", servicetimesslots);

            AppUtils2.addCommonTags(jsonObject, preference);
        } catch (JSONException e) {
            AppUtils2.log("littlecare-exception", ""+jsonObject.toString());
        }
        AppUtils2.log("littlecare", ""+jsonObject.toString());

        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://app.service.example/Api/Api.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("littlecare-response-1", ""+response);

                // Same decrypt-then-base64 chain as the booking reply, without the array-character
                // stripping, since this reply is parsed as a JSON array.
                String responseDecoded1 = preference.daes(response);
                AppUtils2.log("littlecare-response-2", ""+responseDecoded1);
                responseDecoded1 = AppUtils2.base64Decrypt(responseDecoded1);
                AppUtils2.log("littlecare-response-3", ""+responseDecoded1);

                try {
                    List<UniversalList> productList = new ArrayList<>();

                    List<UniversalList> listforcareservice = new ArrayList<>();
                    ArrayList<String> liststringcareservices = new ArrayList<>();

                    UniversalList everythingchildchecked = new UniversalList();
                    everythingchildchecked.Name = "All";
                    listforcareservice.add(everythingchildchecked);
                    liststringcareservices.add(everythingchildchecked.Name);

                    JSONArray jsonArray = new JSONArray(responseDecoded1);
                    if(jsonArray.length() > 0 ){
                        for (int s = 0; s < jsonArray.length(); s++) {
                            JSONObject desobject = jsonArray.getJSONObject(s);

                            // Each slot reuses UniversalList fields: SlotID goes into ServiceID,
                            // StartTime into Name, and DoctorVisitID and Status keep their names.
                            // Missing keys leave empty strings, except Status, which is only set
                            // when present.
                            UniversalList module = new UniversalList();
                            module.ServiceID = "";
                            if(desobject.has("SlotID")){
                                module.ServiceID = desobject.getString("SlotID");
                            }

                            module.DoctorVisitID = "";
                            if(desobject.has("DoctorVisitID")){
                                module.DoctorVisitID = desobject.getString("DoctorVisitID");
                            }

                            module.Name = "";
                            if(desobject.has("StartTime")){
                                module.Name = desobject.getString("StartTime");
                            }

                            if(desobject.has("Status")){
                                module.Status = desobject.getString("Status");
                            }

                            productList.add(module);
                        }

                        refreshMorningTimings(productList);
                    }else{
                        AppUtils2.showPopMenuTitleMessage(Step3_DoctorProfile.this, "", "Info", "No Available timeslot.", null);
                    }


                }catch (Exception ex){
                    AppUtils2.showPopMenuTitleMessage(Step3_DoctorProfile.this, "", "Info", "No Available timeslot", null);

                    AppUtils2.log("littlecare-exception", ""+ex.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            // Network errors for slot loading are only logged; the grid stays cleared.
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("littlecare-volleyerror", ""+error.getMessage());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step3_DoctorProfile.this, "LITTLECARE", obj_call);
            }

        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, 1, (float) 1.0));
        callServer(strReq);


    }

    /**
     * Queues a request on the shared RequestQueueManager queue, tagged with the application
     * context, only when a network is available. Otherwise the request is dropped and a toast is
     * shown.
     */
    public void callServer(StringRequest strReq){
        if(AppUtils2.isNetworkAvailable(Step3_DoctorProfile.this)){
            strReq.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", ""+RequestQueueManager.getInstance(Step3_DoctorProfile.this).getRequestQueue());
            RequestQueueManager.getInstance(Step3_DoctorProfile.this).addToRequestQueue(strReq);
        }else{
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Opens the top-up screen with the shortfall as text. If grand_total is 1200 and the balance
     * parses to 500, it passes "700.0". A parse failure skips the extra but still opens the
     * screen.
     */
    private void loadWallet() {
        Intent intent = new Intent(this, LoadCashActivity.class);
        try {
            intent.putExtra("passed_amount", "" + (grand_total - AppUtils2.getDouble2(loadcash_available_balance)));
        }catch (Exception ignored){}

        startActivity(intent);
    }


    private void setAnimation(View viewToAnimate) {
        Animation left2RightAnim = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
        viewToAnimate.startAnimation(left2RightAnim);
    }

    private void setListeners() {
        // Empty listener that replaces the calendar listener on the header while the details stage
        // is shown, so taps there do nothing.
        noClickListner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };

        onClickRefreshBalance = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshWallets();
            }
        };

        imgRefreshBalance.setOnClickListener(onClickRefreshBalance);
        txtRefreshBalance.setOnClickListener(onClickRefreshBalance);
        txtLoadWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWallet();
            }
        });


        openCalendarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromPiker.show();
            }
        };
        llCalendar.setOnClickListener(openCalendarClickListener);

        // In the details stage Proceed only switches to booking; in the booking stage it validates
        // and, if the form passes, sends the booking.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showingDoctorDetails){
                    setupBookingDetails();
                }else{
                    if(validateForm()){
                        bookAvailableTimeSlots();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's own label holds the promo state: REMOVE after a code is accepted,
                // CONFIRM otherwise.
                if(txtConfirm.getText().toString().equalsIgnoreCase("remove")){
                    promoRemove();
                }else{
                    validatePromo();
                }

            }
        });

        materialPaymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the index for validateForm and resolves the WalletID at once; both arrays
                // share this index.
                selectedPaymentMode = position;
                payment_mode = individualPaymentModes[selectedPaymentMode];
            }
        });

    }

    /**
     * Shows a single custom popup. Null arguments become empty strings, and a Firebase event named
     * "popup_" plus the title is sent. Title and message are rendered as HTML, and an empty
     * message is hidden.
     */
    public void showPopMenuTitleMessage(String imageURL, String title, String message, String action){
        if(message == null){
            message = "";
        }
        if(imageURL == null){
            imageURL = "";
        }
        if(action == null){
            action = "";
        }

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(Step3_DoctorProfile.this, "popup_"+title);

        popupDialog = new Dialog(Step3_DoctorProfile.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        final View view = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        if(message.isEmpty()){
            txtMessage.setVisibility(View.GONE);
        }

        popupDialog.setContentView(view);
        popupDialog.show();

        if(imageURL.isEmpty()){
            imgPopup.setVisibility(View.GONE);
        }else{
            // A purely numeric image string is treated as a drawable resource id; any other
            // non-empty string is loaded as a URL through Glide.
            if (AppUtils2.stringIsNumber_OnlyPositives(imageURL)){
                Integer resourceint = Integer.parseInt(imageURL);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", resourceint+"");
            }else{
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(Step3_DoctorProfile.this).
                        load(imageURL).
                        into(imgPopup);
            }

        }

        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText(action);

        // An empty action shows only Close. "Proceed" keeps both buttons, and "Okay" shows only
        // the action button. Both buttons just close the popup.
        if(action.isEmpty()){
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        }else if(action.equalsIgnoreCase("Proceed")){
            txtClose.setVisibility(View.VISIBLE);
        }else if(action.equalsIgnoreCase("Okay")){
            txtClose.setVisibility(View.GONE);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });

    }

    /**
     * Reloads the provider list for ServiceID and replaces ServiceWallets with the Wallets of the
     * entry whose DoctorID matches ServiceProviderID. It then rebuilds the payment spinner. The
     * refresh icon spins until a reply or an error arrives.
     */
    private final void refreshWallets(){
        animateRefreshingBalance();
        AppUtils2.log("SetupPaymentModes", ":ServiceProviderID:"+ServiceProviderID);

        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("FormID", "LISTSERVICEPROVIDERS");
            jsonObject.put("ServiceID", ServiceID);


            JSONObject servicetimesslots = new JSONObject();
            servicetimesslots.put("ServiceID", ServiceID);
            jsonObject.put("ListServiceProviders", servicetimesslots);

            AppUtils2.addCommonTags(jsonObject, preference);
        } catch (JSONException e) {
            AppUtils2.log("refreshbal-exception", ""+jsonObject.toString());
        }
        AppUtils2.log("refreshbal", ""+jsonObject.toString());

        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://app.service.example/Api/Api.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopAnimatingRefreshBalance();

                AppUtils2.log("refreshbal-response-1", "" + response);

                String responseDecoded1 = preference.daes(response);
                AppUtils2.log("refreshbal-response-2", ""+responseDecoded1);
                responseDecoded1 = AppUtils2.base64Decrypt(responseDecoded1);
                AppUtils2.log("refreshbal-response-3", ""+responseDecoded1);

                try {
                    List<UniversalList> productList = new ArrayList<>();

                    List<UniversalList> listforcareservice = new ArrayList<>();
                    ArrayList<String> liststringcareservices = new ArrayList<>();

                    UniversalList everythingchildchecked = new UniversalList();
                    everythingchildchecked.Name = "All";
                    listforcareservice.add(everythingchildchecked);
                    liststringcareservices.add(everythingchildchecked.Name);

                    JSONArray jsonArray = new JSONArray(responseDecoded1);
                    for (int s = 0; s < jsonArray.length(); s++) {
                        JSONObject desobject = jsonArray.getJSONObject(s);

                        UniversalList module = new UniversalList();


                        if(desobject.has("DoctorID")){

                            String service_provider_id = desobject.getString("DoctorID");
                            AppUtils2.log("SetupPaymentModes-"+s,
                                    ":service_provider_id:" + service_provider_id +
                                            ":ServiceProviderID:" + ServiceProviderID);

                            module.ServiceWallets = "";
                            // Only the matching provider with a Wallets key updates the payment
                            // modes; other entries are read and ignored.
                            if(ServiceProviderID.equals(service_provider_id) && desobject.has("Wallets")){

                                AppUtils2.log("SetupPaymentModes-found",
                                        ":service_provider_id:" + service_provider_id +
                                                ":ServiceProviderID:" + ServiceProviderID);

                                ServiceWallets = desobject.getString("Wallets");
                                setupPaymentModes();
                            }

                        }



                    }

                }catch (Exception ex){
                    AppUtils2.log("refreshbal-exception", ""+ex.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopAnimatingRefreshBalance();
                AppUtils2.log("refreshbal-volleyerror", ""+error.getMessage());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step3_DoctorProfile.this, "LITTLECARE", obj_call);

            }

        };
        // Sent through AppUtils2.callServer with the medium timeout constant rather than through
        // this class's callServer.
        AppUtils2.callServer(this, strReq, AppConstants2.TIMEOUT_MEDIUM);


    }

    private void animateRefreshingBalance(){
        txtRefreshBalance.setText("Refreshing");
        imgRefreshBalance.setAnimation(AppUtils2.animation_rotate());
    }

    private void stopAnimatingRefreshBalance(){
        txtRefreshBalance.setText("Refresh Balance");
        imgRefreshBalance.clearAnimation();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Refreshes only on later resumes, such as returning from the top-up screen, so a new
        // balance shows without reloading on the first display.
        if(firstOpen > 1){
            refreshWallets();
        }
        firstOpen++;
        AppUtils2.log("onResumeCalled", ":firstOpen:"+firstOpen);
    }
}
