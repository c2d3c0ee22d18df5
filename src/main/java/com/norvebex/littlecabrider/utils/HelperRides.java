/*
 * Holds the state and view wiring for a ride-booking screen, layered on PaymentsHelper. getViews
 * binds many of the views and click handlers, and later methods read view fields that must already
 * be set. currentStep is shared by several methods and decides which bottom sheet may appear: the
 * vehicle list shows while it is at most 2, request details expand at step 2 for package delivery
 * or above 0 otherwise, and the notification icon shows only at 0. processDistanceLegs and
 * getCostEstimate turn route legs and surcharge zones into totals and an adjusted fare range.
 * confirmScheduleRide and rides_popup_main build full dialogs from the fields filled earlier.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.charter.ui.DateTimePickerUtils;
import com.norvebex.littlecabrider.adapters.AdapterTaskLists;
import com.norvebex.littlecabrider.adapters.PDARecyclerViewAdapter;
import com.norvebex.littlecabrider.models.RideOption;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * selectPayment, selectPaymentByUniqueID, showBottomSheetPIN, findViewById, getResources and
 * isFinishing are called without a qualifier and are not declared here, so they come from
 * PaymentsHelper or its ancestors.
 */
public class HelperRides extends PaymentsHelper {

    public TextView edtPickUp;
    public TextView edtNewDropOff;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public BottomSheetBehavior<View> bottomSheetBehaviorRequestDetails;
    public TextView txtScheduleRide, txtScheduleRideInfo;
    public ImageView imgScheduleRide;
    public TextView txtSelectedLabel;
    public TextView txtSelectedName;
    public TextView txtSelectedFare;
    public TextView txtSelectedPaymentMode;
    public ImageView imgSelectedVehicle;
    public TextView txtPreferredMessage;
    public TextView txtPreferredTitle;

    public TextView txtViewApproved;
    public ImageView imgParcelBackToVehicles;

    Dialog popupDialog, popupDialogScheduleRide;
    public PDARecyclerViewAdapter adapter_preffered_drivers;
    public LinearLayout layoutVehicleItem;
    public LinearLayout llAttendance, llLeaveHistory;
    public ArrayList<RideOption> listType;
    /**
     * Index into listType of the chosen ride option. populateRequestDetails and
     * getVehicleDisplayName both read it; only a negative value is rejected before use.
     */
    public int selectedVehicle = 0;
    public MutableLiveData<JSONObject> liveDocumentObject = new MutableLiveData<>();
    /**
     * Package delivery details kept as plain strings, each starting empty.
     */
    public String ITEMSCARRIED = "", PARCELSIZE = "", RECIPIENTNAME = "", RECIPIENTMOBILE = "", RECIPIENTADDRESS = "",
            CONTACTPERSON = "", DELIVERYNOTES = "", TYPEOFADDRESS = "";
    public String DRIVEMETRANSMISSIONTYPE = "";
    public String vehicle_url = "";
    public String server_driveme_vehicle = "";
    public boolean isActivityShowing = true;
    /**
     * Screen step shared by the sheet logic. Step 0 shows the notification icon, step 2 triggers
     * the request-details sheet (including the delayed show in populateRequestDetails), and
     * carsShow only acts while it is at most 2.
     */
    public double currentStep = 0;
    public boolean isPackageDelivery = false, isPackageCarSelected = false;
    public LinearLayout llCars;
    public RecyclerView reclCars, reclDrivers;
    public LinearLayout llRideEBike, llRequestDetails;
    public ImageView imgSideMenu;
    public TextView txtRequestRide;

    public LinearLayout llPickUp, llRideMain;
    public TextView txtSkip;
    public TextView txtPackageGuidelines, txtPackageGuidelinesLabel;

    public LinearLayout llShimmerCars, llShimmerPreferred;
    public LinearLayout llAirportPickupCancel, llAirportPickup, llAirportCancelling, llPromo,
            llAddPromo, llPromoAdded, llApprove, llPayment, llPreferred;
    public TextView txtValidatePromo, txtSubmitToApprover, txtReasonRef, txtAddCorporateCode;
    public String driverEmail = "", airportTransfer = "", promoCode = "";
    public TextView txtIndividual, txtCorporate;
    public int selectedIndividualPayment = 0;
    public ArrayList<String> listPaymentOptionTypes, listPaymentOptionsTitles, listWalletNames, listWalletIDs;
    public ArrayList<String> listCorporatePayments;
    public String driverName = "";
    public Bitmap bmpVehicleImage;
    public boolean isCorporate = false;
    public LinearLayout llRequestRide, llMoreInfoPayments, llMoreInfoPromo, llMoreInfoPreferred,
            llStaffTaskHistory, llStaffTasksIcons, llStaticTask, llLocationsShortcut, llLocationsOff,
            llLocationOffRecents, llSearchDepartments;
    public RelativeLayout llNotification;
    public ImageView imgDriver, imgLocation;
    public AVLoadingIndicatorView loadingDriverImage;
    public LinearLayout llPlaces;
    public int selectedCorporatePayment = 0;
    public boolean has_maker_checker = false;

    /**
     * Holds the chosen corporate payment; confirmScheduleRide reads its title for the label and
     * its unique_id for selectPayment.
     */
    public AdapterPayments adapter_corporate_selected = new AdapterPayments();
    public String corpRef = "";
    public AppPreferences preference;

    public String broadcast_action = "com.craft.little.code";
    public EncryptedPreferences preference_enc;
    public AdapterTaskLists adp_staff_taks;

    /**
     * Passed to the date-time picker together with txtScheduleRideInfo, so the picker can publish
     * the chosen pick-up time here.
     */
    public MutableLiveData<String> liveScheduleTime = new MutableLiveData<>();
    public MutableLiveData<String> liveScheduleBooking = new MutableLiveData<>();
    /**
     * Schedule-ride summary values; confirmScheduleRide sets sr_TotalAmount to trip cost plus
     * top-up before displaying it.
     */
    public double sr_TopupAmount = 0.0, sr_TotalAmount = 0.0, sr_TripCostAmount = 0.0;
    public String sr_PickupDateTime = "", sr_VehicleType = "";
    /**
     * Totals filled by processDistanceLegs: distance in kilometres and time in whole minutes
     * summed per leg.
     */
    public double trip_total_distance = 0.0, trip_total_time = 0.0;

    /**
     * Starts as one hour in milliseconds (1000 × 60 × 60 = 3,600,000). getViews replaces both
     * fields with an absolute timestamp, now plus one hour, which is passed to the picker as the
     * earliest allowed time.
     */
    Long two_hours_in_milliseconds = 1000L * 60 * 60, trip_two_min_in_milliseconds = two_hours_in_milliseconds;

    public String schedule_ride_city = "", schedule_ride_country = "", ModuleID = "";
    public boolean OpenSearchLocations = false;
    /**
     * Shown by the picker when the chosen time is earlier than the minimum timestamp.
     */
    String min_time_error_message = "For ample preparation, your schedule booking needs to be made at least 1 hour in advance";
    public String dropOffName = "";

    /**
     * Route legs, each read as distance.value and duration.value; processDistanceLegs divides
     * these by 1000 and 60, treating them as metres and seconds.
     */
    public JSONArray jsonArrayLegs = new JSONArray();
    /**
     * JSON array text of drop-off entries keyed by DropoffAddress; processDistanceLegs writes
     * Distance and Time into the matching entries and stores the text back here.
     */
    public String jsonDropOffAddresses = "";

    /**
     * Raw list of skipped drivers. clearSkipDriverList replaces it with a new empty list unless
     * the caller's tag is monitorrequest.
     */
    public ArrayList skipDrivers = new ArrayList();
    /**
     * Set by getCostEstimate only when both server values are positive; otherwise the previous
     * values are kept.
     */
    public String TripEstimateTime = "", TripEstimateDistance = "";
    public boolean lastRequestCancelled = false;
    /**
     * Sum of AdditionalPrice for every surcharge zone that getCostEstimate finds near
     * latlngSurchargePath; it is reset to zero on each call.
     */
    public double additionalSurchargeEstimate = 0.0;
    public JSONArray jsonArraySurChargeData = new JSONArray();
    public ArrayList<LatLng> latlngSurchargePath = new ArrayList<LatLng>();

    /**
     * notifications_available is reset on every show_popup call. notification_shown stops the
     * automatic gift popup from opening more than once per instance.
     */
    public boolean notifications_available = false;
    public boolean notification_shown = false;



    /**
     * Must run before the other methods that use the views bound here. It also reads the launching
     * intent's extras and the saved city and country.
     */
    public void getViews(Activity act) {
        if (act != null) {
            // ModuleID is later compared with ORDERRIDE in show_popup to decide whether the gift
            // popup opens on its own.
            ModuleID = act.getIntent().getStringExtra("ModuleID");
            OpenSearchLocations = act.getIntent().getBooleanExtra("OpenSearchLocations", false);
        }

        schedule_ride_city = preference.getCurrentCity();
        schedule_ride_country = preference.getCurrentCountry();

        AppUtils2.log("HelperRidesSequence", "getViews");

        // The minimum schedule time is fixed when getViews runs, not when the picker opens. A
        // screen left open for a while therefore keeps the older lower bound.
        two_hours_in_milliseconds = System.currentTimeMillis() + 1000 * 60 * 60;
        trip_two_min_in_milliseconds = System.currentTimeMillis() + 1000 * 60 * 60;

        edtPickUp = act.findViewById(R.id.edtNewPickUp);

        txtScheduleRide = act.findViewById(R.id.txtScheduleRide);
        txtScheduleRideInfo = act.findViewById(R.id.txtScheduleRideInfo);

        View sheetBehavior = act.findViewById(R.id.bottom_sheet);
        imgScheduleRide = act.findViewById(R.id.imgScheduleRide);

        reclCars = act.findViewById(R.id.reclCars);

        // BottomSheetBehavior.from throws if the view has no bottom sheet behavior in its layout
        // parameters, so bottom_sheet and bottom_sheet_request_details must be children of a
        // coordinator layout with that behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(sheetBehavior);
        bottomSheetBehaviorRequestDetails = BottomSheetBehavior.from(act.findViewById(R.id.bottom_sheet_request_details));

        // These lookups use the activity's own findViewById rather than act, so they search this
        // activity's content view.
        txtSkip = findViewById(R.id.txtSkip);

        loadingDriverImage = findViewById(R.id.loadingDriverImage);
        loadingDriverImage = findViewById(R.id.loadingDriverImage);
        imgSideMenu = act.findViewById(R.id.imgSideMenu);

        txtPackageGuidelines = act.findViewById(R.id.txtPackageGuidelines);
        txtPackageGuidelinesLabel = act.findViewById(R.id.txtPackageGuidelinesLabel);

        txtSelectedLabel = act.findViewById(R.id.txtSelectedLabel);
        txtSelectedFare = act.findViewById(R.id.txtSelectedFare);
        txtSelectedName = act.findViewById(R.id.txtSelectedName);
        imgSelectedVehicle = act.findViewById(R.id.imgSelectedVehicle);

        llMoreInfoPayments = act.findViewById(R.id.llMoreInfoPayments);
        llMoreInfoPromo = act.findViewById(R.id.llMoreInfoPromo);
        llMoreInfoPreferred = act.findViewById(R.id.llMoreInfoPreferred);

        txtViewApproved = act.findViewById(R.id.txtViewApproved);

        txtReasonRef = act.findViewById(R.id.txtReasonRef);

        txtAddCorporateCode = act.findViewById(R.id.txtAddCorporateCode);

        llStaticTask = act.findViewById(R.id.llStaticTask);

        txtSkip.setVisibility(View.GONE);

        llShimmerCars = act.findViewById(R.id.llShimmerCars);
        llShimmerPreferred = act.findViewById(R.id.llShimmerPreferred);

        // Builds a placeholder task with the id NoTask and an empty time flag, then passes through
        // two gates. Location services must be on and fine location must be granted, and each
        // failed gate shows its own message. Only after that is the task added, and only when the
        // adapter has items and a corporate id.
        llStaticTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalList task = new UniversalList();
                task.unique_id = "NoTask";
                task.time = "--:--";
                task.title = "";
                task.recommended_time = "";
                task.prerequisite_tasks = "";
                task.TimeFlag = "0";
                task.QRCode = false;

                if (!AppUtils2.checkGPS(HelperRides.this)) {
                    AppUtils2.showPopMenuTitleMessage(HelperRides.this, "", "LOCATION SERVICES OFF", "Zumo is currently unable to resolve your location as your Location Services is Off", null);
                } else if (!AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, HelperRides.this)) {
                    AppUtils2.showPopMenuTitleMessage(HelperRides.this, "", "LOCATION PERMISSION DISABLED", "Zumo is currently unable to resolve your location as your Location Permission is disabled", null);
                } else {
                    if (adp_staff_taks != null && adp_staff_taks.getItemCount() != 0 && adp_staff_taks.corporate_id != null) {
                        adp_staff_taks.addTaskWithReason(adp_staff_taks.corporate_id, task);
                    } else {
                        AppUtils2.showToast(getApplicationContext(), "This department has no tasks added yet");
                    }
                }


            }
        });


        // When the request-details sheet collapses during step 2, it is expanded again through
        // requestDetailsShow, so the user cannot leave it collapsed at that step.
        bottomSheetBehaviorRequestDetails.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int state) {
                AppUtils2.log("requestDetailsShow", ":bottomSheetBehaviorRequestDetails:onStateChanged:" + state + ":previous_state:" + bottomSheetBehaviorRequestDetails.getState());
                // show the request details again once the sheet has collapsed
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    AppUtils2.log("requestDetailsShow", ":show:currentStep:" + currentStep);
                    if (currentStep == 2) {
                        AppUtils2.log("requestDetailsShow", ":rudisha mbio sana:currentStep:" + currentStep);
                        requestDetailsShow();
                    }
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // The settings JSON lists weekdays 1 to 7, each open from 00:00 to 24:00, so any day and
        // hour is offered. The title gains " Corporate" when isCorporate is set, and the picked
        // value goes to txtScheduleRideInfo and liveScheduleTime.
        imgScheduleRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String settings = "[{\"WeekDay\":\"1\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"2\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"3\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"4\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"5\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"6\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"7\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"}]\n";
                DateTimePickerUtils.showBottomSheetDatePicker(HelperRides.this, "Select" + (isCorporate ? " Corporate" : "") + " Pick Up Date & Time", txtScheduleRideInfo, settings, null, 0, liveScheduleTime, two_hours_in_milliseconds, 0L, min_time_error_message, "", "");
            }
        });

        // Same picker setup as the schedule icon, so tapping the text or the icon behaves
        // identically.
        txtScheduleRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String settings = "[{\"WeekDay\":\"1\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"2\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"3\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"4\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"5\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"6\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"7\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"}]\n";
                DateTimePickerUtils.showBottomSheetDatePicker(HelperRides.this, "Select" + (isCorporate ? " Corporate" : "") + " Pick Up Date & Time", txtScheduleRideInfo, settings, null, 0, liveScheduleTime, two_hours_in_milliseconds, 0L, min_time_error_message, "", "");
            }
        });

        // A super-app launch shows a back arrow in place of the side menu icon.
        if (preference.getisSuperApp()) {
            imgSideMenu.setImageResource(R.drawable.icon_arrowback);
        } else {
            imgSideMenu.setImageResource(R.drawable.icon_menu);
        }

    }


    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while the shimmer and
     * loading indicator cover the load; loadingPreferredDriverFinished reverses each of these four
     * changes.
     */
    public void loadingPrefferredDrivers() {
        llShimmerPreferred.setVisibility(View.VISIBLE);
        loadingDriverImage.setVisibility(View.VISIBLE);
        imgDriver.setVisibility(View.GONE);
        reclDrivers.setVisibility(View.INVISIBLE);
    }

    public void loadingPreferredDriverFinished() {
        llShimmerPreferred.setVisibility(View.GONE);
        loadingDriverImage.setVisibility(View.GONE);
        reclDrivers.setVisibility(View.VISIBLE);
        imgDriver.setVisibility(View.VISIBLE);
    }

    /**
     * Corporate mode uses the secondary stroke with a dark green text colour; otherwise the
     * primary stroke and primary colour are used. getCorporateButtons calls this after every
     * button change.
     */
    public void refreshScheduleUI() {
        if (isCorporate) {
            txtScheduleRide.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_thick_secondary));
            txtScheduleRide.setTextColor(getResources().getColor(R.color.littleGreenDark));
        } else {
            txtScheduleRide.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_thick_primary));
            txtScheduleRide.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }



    /**
     * Any earlier schedule dialog is removed first, then a full-screen dialog with a translucent
     * primary background is filled from the pick-up view, drop-off views, sr_ fields and the
     * selected payment.
     */
    public void confirmScheduleRide() {
        removeScheduleDialog();
        popupDialogScheduleRide = new Dialog(this
                , android.R.style.Theme_Material_NoActionBar_Fullscreen);
        popupDialogScheduleRide.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));

        LayoutInflater inflaterUpdate = getLayoutInflater();
        View view = inflaterUpdate.inflate(R.layout.dialog_confirm_schedule_ride, null);

        TextView txtPickUp = view.findViewById(R.id.txtPickUp);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtDropOff = view.findViewById(R.id.txtDropOff);
        TextView txtOkay = view.findViewById(R.id.txtOkay);
        TextView txtVehicleType = view.findViewById(R.id.txtVehicleType);
        TextView txtPaymentDate = view.findViewById(R.id.txtPaymentDate);
        TextView txtPaymentMode = view.findViewById(R.id.txtPaymentMode);
        TextView txtReasonReference = view.findViewById(R.id.txtReasonReference);
        TextView txtReasonReferenceLabel = view.findViewById(R.id.txtReasonReferenceLabel);
        TextView txtAmount = view.findViewById(R.id.txtAmount);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        CardView cardProceed = view.findViewById(R.id.cardProceed);
        CardView cardProgressBar = view.findViewById(R.id.cardProgressBar);

        LinearLayout llMain = view.findViewById(R.id.llMain);





        // Pick-up and drop-off text pass through removeIllegalCharacter before display.
        txtPickUp.setText(AppUtils2.removeIllegalCharacter(edtPickUp.getText().toString(), getApplicationContext()));
        txtDropOff.setText(AppUtils2.removeIllegalCharacter(edtNewDropOff.getText().toString(), getApplicationContext()));
        // When the drop-off JSON parses to a non-empty array, the single drop-off text is replaced
        // with an HTML bullet list. For example, entries A and B become "• A<br> • B". If parsing
        // fails, the error is logged and the plain drop-off text stays.
        if (jsonDropOffAddresses != null) {
            try {
                JSONArray array = new JSONArray(jsonDropOffAddresses);
                if (array.length() > 0) {
                    String dropoff_label = "";
                    for (int i = 0; i < array.length(); i++) {
                        String dropoff = array.getJSONObject(i).optString("DropoffAddress", "");
                        dropoff_label = i == 0 ? ("\u2022 " + dropoff) : (dropoff_label + "<br> " + "\u2022 " + dropoff);
                    }
                    txtDropOff.setText(Html.fromHtml(dropoff_label));
                }
            } catch (Exception e) {
                AppUtils2.logError("confirmScheduleRide", ":Exception:" + e.getMessage());
            }
        }
        txtVehicleType.setText(sr_VehicleType);

        // The reason reference row appears only when corpRef is non-empty. selectPayment receives
        // the corporate adapter's unique_id, so the payment selection matches the label shown.
        if (isCorporate) {
            if (!AppUtils2.nullCheck(corpRef, "").isEmpty()) {
                txtReasonReferenceLabel.setVisibility(View.VISIBLE);
                txtReasonReference.setVisibility(View.VISIBLE);
                txtReasonReference.setText(corpRef);
            }
            llMain.setBackgroundColor(getResources().getColor(R.color.littleGreenDark));
            cardProceed.setCardBackgroundColor(getResources().getColor(R.color.littleGreenDark));
            txtTitle.setText("Schedule Corporate Ride Summary");
            txtPaymentMode.setText("Corporate (" + adapter_corporate_selected.title + ")");
            selectPayment(adapter_corporate_selected.unique_id);
        } else {
            txtTitle.setText("Schedule Ride Summary");
            txtReasonReferenceLabel.setVisibility(View.GONE);
            txtReasonReference.setVisibility(View.GONE);
            llMain.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cardProceed.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));

            // listWalletNames and listWalletIDs are read at the same index, so the two lists must
            // stay aligned. The placeholder name "Payment Options" is shown as CASH.
            String payment_mode = listWalletNames.get(selectedIndividualPayment) + "";
            payment_mode = payment_mode.equalsIgnoreCase("Payment Options") ? "CASH" : payment_mode;
            selectPaymentByUniqueID(listWalletIDs.get(selectedIndividualPayment));
            txtPaymentMode.setText(payment_mode);
        }


        txtPaymentDate.setText(sr_PickupDateTime);


        popupDialogScheduleRide.setContentView(view);
        // A dialog is only shown while the activity is not finishing, since showing one on a
        // closing window can fail.
        if (!isFinishing()) {
            popupDialogScheduleRide.show();
        }

        // The total is computed after show but still reaches txtAmount before the dialog draws.
        // For example, a cost of 500 and a top-up of 50 display as 550.
        sr_TotalAmount = sr_TripCostAmount + sr_TopupAmount;

        txtAmount.setText(AppUtils2.formatBeautifulNumberDouble(sr_TotalAmount));

        // Proceed opens the PIN sheet and swaps the button for a progress card, so it cannot be
        // tapped again while this dialog stays open.
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetPIN("");
                cardProgressBar.setVisibility(View.VISIBLE);
                cardProceed.setVisibility(View.GONE);
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeScheduleDialog();
            }
        });
    }


    /**
     * Totals are reset first, so a call with no legs leaves them at zero. Each leg adds to both
     * totals and, when a drop-off exists at the same index, is recorded on that drop-off.
     */
    public void processDistanceLegs() {
        AppUtils2.log("processDistanceLegs", ":start:");
        trip_total_distance = 0.0;
        trip_total_time = 0.0;
        if (jsonArrayLegs != null && jsonArrayLegs.length() > 0) {
            try {
                // The drop-off text is parsed before the loop. If it cannot be parsed, the
                // exception skips the whole loop and both totals stay zero.
                JSONArray json_dropoff = new JSONArray(jsonDropOffAddresses);
                for (int i = 0; i < jsonArrayLegs.length(); i++) {


                    // Metres become kilometres and seconds become minutes, with the minutes
                    // truncated. For example, 12500 m and 905 s give 12.5 km and 15 min.
                    Double leg_distance = AppUtils2.getDouble(jsonArrayLegs.optJSONObject(i).optJSONObject("distance").optString("value")) / 1000;
                    Integer leg_duration = (int) (AppUtils2.getDouble(jsonArrayLegs.optJSONObject(i).optJSONObject("duration").optString("value")) / 60);

                    trip_total_distance = trip_total_distance + leg_distance;
                    trip_total_time = trip_total_time + leg_duration;
                    AppUtils2.log("processDistanceLegs", ":i:" + i + ":leg_distance:" + leg_distance + ":leg_duration:" + leg_duration);


                    if (jsonDropOffAddresses != null) {
                        try {
                            // Legs beyond the number of drop-offs still count in the totals but
                            // are not written to any entry.
                            if (i < json_dropoff.length()) {
                                JSONObject objDropOff = json_dropoff.getJSONObject(i);
                                objDropOff.put("Distance", leg_distance);
                                objDropOff.put("Time", leg_duration);
                            }
                        } catch (Exception e) {
                            AppUtils2.logError("processDistanceLegs", ":Exception1:" + e.getMessage());
                        }

                    }
                }
                // The updated array is written back as text, so later readers of
                // jsonDropOffAddresses see the Distance and Time fields.
                jsonDropOffAddresses = json_dropoff.toString();
            } catch (Exception e) {
                AppUtils2.logError("processDistanceLegs", ":Exception:" + e.getMessage());
            }
        } else {
            AppUtils2.log("processDistanceLegs", ":else:");
        }
        AppUtils2.log("processDistanceLegs", ":trip_total_distance:" + trip_total_distance);
        AppUtils2.log("processDistanceLegs", ":trip_total_time:" + trip_total_time);
        AppUtils2.log("processDistanceLegs", ":jsonDropOffAddresses:" + jsonDropOffAddresses);


    }

    /**
     * Dismisses and cancels the schedule dialog; the field keeps its reference afterwards.
     */
    public void removeScheduleDialog() {
        if (popupDialogScheduleRide != null) {
            popupDialogScheduleRide.dismiss();
            popupDialogScheduleRide.cancel();
        }
    }


    /**
     * Besides returning the label, this sets vehicle_url from the selected option's icon, trimmed.
     */
    public String getVehicleDisplayName() {
        AppUtils2.log("HelperRidesSequence", "getVehicleDisplayName");
        String vehicle_type_name = listType.get(selectedVehicle).getName();

        vehicle_url = listType.get(selectedVehicle).getIcon().trim();

        // For a DriveMe option, "/M" in the server vehicle text is replaced by the transmission.
        // For example, "Sedan/M" with automatic becomes "DriveMe - Sedan (Auto)", and any other
        // transmission value gives "(Manual)".
        if (vehicle_type_name.equalsIgnoreCase("driveme")) {
            if (DRIVEMETRANSMISSIONTYPE.equalsIgnoreCase("automatic")) {
                vehicle_type_name = "DriveMe" + " - " + (server_driveme_vehicle.replace("/M", " (Auto)"));
            } else {
                vehicle_type_name = "DriveMe" + " - " + (server_driveme_vehicle.replace("/M", " (Manual)"));
            }
        }

        return vehicle_type_name;
    }

    /**
     * Returns early when there are no options or the index is negative. Otherwise it fills the
     * selected-vehicle card and its accessibility descriptions, then schedules the request-details
     * sheet.
     */
    public void populateRequestDetails() {
        AppUtils2.log("HelperRidesSequence", "populateRequestDetails");
        AppUtils2.log("populateRequestDetails", ":selectedVehicle:" + selectedVehicle);

        if (listType == null) {
            AppUtils2.log("populateRequestDetails-3", ":listType==null:");
        }

        if (listType == null || listType.size() == 0 || selectedVehicle < 0) {
            return;
        }

        AppUtils2.log("populateRequestDetails-3", selectedVehicle + ":" + listType.get(selectedVehicle).getName());
        txtSelectedLabel.setText(listType.get(selectedVehicle).getVehicleText());
        String fare = listType.get(selectedVehicle).getNewEstimate();
        AppUtils2.log("populateRequestDetails-3", selectedVehicle + ":fare:" + fare + ":name:" + listType.get(selectedVehicle).getName());
        txtSelectedFare.setText(fare);
        txtSelectedFare.setContentDescription(fare);
        txtSelectedName.setText(getVehicleDisplayName());
        txtSelectedName.setContentDescription(getVehicleDisplayName());

        AppUtils2.log("populateRequestDetails-3", ":4:");


        try {
            // A previously loaded bitmap is used when present. Otherwise the icon is loaded by URL
            // with the preference cache signature, falling back to vehicle_basi on error.
            if (bmpVehicleImage != null) {
                imgSelectedVehicle.setImageBitmap(bmpVehicleImage);
            } else {
                Glide.with(HelperRides.this).load(listType.get(selectedVehicle).getIcon()).signature(preference.getCacheSignature(false)).error(R.mipmap.vehicle_basi).into(imgSelectedVehicle);
            }

        } catch (Exception e) {
            AppUtils2.logError("populateRequestDetails-3", ":Exception1:" + e.getMessage());
        }


        // Waits 2000 ms and then re-checks currentStep, so the sheet opens only if the screen is
        // still at step 2. The no-argument Handler uses the calling thread's looper, so this must
        // run on a thread with one.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (currentStep == 2) {
                            requestDetailsShow();
                        }
                    }
                }, 2000);
    }

    /**
     * Hides the content of both sheets and sets both behaviors to hidden.
     */
    public void removeBottomSheets() {
        AppUtils2.log("requestDetailsShow", "removeBottomSheets:state:");

        llRequestDetails.setVisibility(View.GONE);
        llCars.setVisibility(View.GONE);
        bottomSheetBehaviorRequestDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * llRequestDetails becomes visible on every call, but the sheet only expands when the step
     * rule for the mode holds: exactly step 2 for package delivery, any step above 0 otherwise.
     */
    public void requestDetailsShow() {
        llRequestDetails.setVisibility(View.VISIBLE);
        if (bottomSheetBehaviorRequestDetails != null) {
            AppUtils2.log("requestDetailsShow", ":currentStep:" + currentStep + ":bottomSheetBehaviorRequestDetails:state:" + bottomSheetBehaviorRequestDetails.getState());
            if (isPackageDelivery) {
                AppUtils2.log("requestDetailsShow", ":isPackageDelivery:if:1");
                if (currentStep == 2) {
                    AppUtils2.log("requestDetailsShow", ":isPackageDelivery:if:2");
                    bottomSheetBehaviorRequestDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
                    llRequestDetails.setVisibility(View.VISIBLE);
                    layoutVehicleItem.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils2.log("requestDetailsShow", ":isPackageDelivery:else:1");
                if (currentStep > 0) {
                    AppUtils2.log("requestDetailsShow", ":isPackageDelivery:else:2");
                    bottomSheetBehaviorRequestDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

        }

    }


    /**
     * The message is treated as HTML.
     */
    public void tripInfoAdd(String message) {
        txtReasonRef.setVisibility(View.VISIBLE);
        txtReasonRef.setText(Html.fromHtml(message));
    }

    /**
     * Also clears the reference that belongs to the current mode: corpRef for corporate, promoCode
     * for individual.
     */
    public void tripInfoRemove() {
        txtReasonRef.setVisibility(View.GONE);
        txtReasonRef.setText("");
        if (isCorporate) {
            corpRef = "";
        } else {
            promoCode = "";
        }
    }

    /**
     * Hides every extra action first. A corporate ride needs a reason text longer than two
     * characters before Request and Schedule appear; for example, "AB" falls through to
     * getCorporateButtons. The request sheet is then shown.
     */
    public void showRequestButton() {
        llMoreInfoPayments.setVisibility(View.GONE);
        llMoreInfoPromo.setVisibility(View.GONE);
        llMoreInfoPreferred.setVisibility(View.GONE);
        txtValidatePromo.setVisibility(View.GONE);
        txtSubmitToApprover.setVisibility(View.GONE);
        txtViewApproved.setVisibility(View.GONE);
        txtAddCorporateCode.setVisibility(View.GONE);

        if (isCorporate) {

            if (txtReasonRef.getText().toString().length() > 2) {
                txtRequestRide.setVisibility(View.VISIBLE);
                txtScheduleRide.setVisibility(View.VISIBLE);
                AppUtils2.log("txtRequestRide", "3");
            } else {
                getCorporateButtons();
            }

        } else {
            txtRequestRide.setVisibility(View.VISIBLE);
            txtScheduleRide.setVisibility(View.VISIBLE);
            AppUtils2.log("txtRequestRide", "4");
        }
        requestDetailsShow();
    }

    /**
     * Only acts outside package delivery and while currentStep is at most 2, collapsing the
     * vehicle sheet to its peek state.
     */
    public void carsShow() {
        AppUtils2.log("getVehicleTypesJson", currentStep + ":carsShowX:0:");

        if (isPackageDelivery == false && bottomSheetBehavior != null && currentStep <= 2) {
            AppUtils2.log("getVehicleTypesJson", ":carsShowX:1");
            llCars.setVisibility(View.VISIBLE);
            reclCars.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        AppUtils2.log("getcarsShow", ":state:" + bottomSheetBehavior.getState() + ":llCars:getVisibility:" + llCars.getVisibility());
    }

    /**
     * Hides the vehicle list and its sheet when the behavior exists.
     */
    public void carsRemove() {
        if (bottomSheetBehavior != null) {
            llCars.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            AppUtils2.log("llCarsStarboy:", "setVisibility:GONE:carsRemove");
        }
    }


    /**
     * Does nothing unless a preferred driver email longer than one character is set. The snackbar
     * appears only when the server message is longer than one character, and the buttons are
     * recomputed after the driver is cleared.
     */
    public void removePreferredDriver(String server_message) {
        if (driverEmail.length() > 1) {

            if (server_message.length() > 1) {
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(), llPickUp, "" + getString(R.string.preffered_driver_removed));
            }

            driverName = "";
            driverEmail = "";
            txtPreferredTitle.setText("Prefer");
            txtPreferredMessage.setText("Driver");
            imgDriver.setImageResource(R.mipmap.new_icon_default_user);
            showRequestButton();
            llMoreInfoPreferred.setVisibility(View.GONE);
        }
    }

    /**
     * With maker-checker on, a corporate ride shows Submit and View Approved; otherwise it shows
     * Add Corporate Code. Request Ride is hidden in both corporate cases, while the non-corporate
     * case hides the three corporate buttons and leaves Request Ride untouched.
     */
    public void getCorporateButtons() {
        if (isCorporate) {
            AppUtils2.log("has_maker_checker-getcorp", ":has_maker_checker:" + has_maker_checker);
            if (has_maker_checker) {
                txtSubmitToApprover.setVisibility(View.VISIBLE);
                txtViewApproved.setVisibility(View.VISIBLE);
                txtAddCorporateCode.setVisibility(View.GONE);
                txtRequestRide.setVisibility(View.GONE);
            } else {
                txtSubmitToApprover.setVisibility(View.GONE);
                txtViewApproved.setVisibility(View.GONE);
                txtAddCorporateCode.setVisibility(View.VISIBLE);
                txtRequestRide.setVisibility(View.GONE);
            }
        } else {
            txtSubmitToApprover.setVisibility(View.GONE);
            txtViewApproved.setVisibility(View.GONE);
            txtAddCorporateCode.setVisibility(View.GONE);
        }
        refreshScheduleUI();
    }


    /**
     * Logs the skip list size, the saved skip count and the skipped drivers with the caller's tag;
     * the list itself is not changed.
     */
    public void addSkipDriverList(String TAG) {

        if (skipDrivers != null) {
            if (preference != null) {
                AppUtils2.log("addSkipDriverList", ":tag:" + TAG + ":size:" + skipDrivers.size() + ":getSkipDriverCount:" + preference.getSkipDriverCount() + ":skipdrivers:" + AppUtils2.getDriversSkipped(skipDrivers));
            }
        }
    }


    /**
     * Pick-up placeholder texts containing "Add Pick Up" or "Loading Pick Up" count as no address,
     * so an empty string is returned for them and when the view is null.
     */
    public String getEbikePickUpAddress() {
        String ebike_pickup_address = "";
        if (edtPickUp != null) {
            ebike_pickup_address = AppUtils2.removeIllegalCharacter(edtPickUp.getText().toString(), getApplicationContext());
        }
        if (AppUtils2.stringContains(ebike_pickup_address, "Add Pick Up") || AppUtils2.stringContains(ebike_pickup_address, "Loading Pick Up")) {
            ebike_pickup_address = "";
        }
        return ebike_pickup_address;
    }

    /**
     * A null tag or any tag other than monitorrequest (case-insensitive) starts a new empty list;
     * monitorrequest keeps the current skips.
     */
    public void clearSkipDriverList(String TAG) {
        if (skipDrivers != null && preference != null) {
            AppUtils2.log("clearSkipDriverList", ":tag:" + TAG + ":size:" + skipDrivers.size() + ":getSkipDriverCount:" + preference.getSkipDriverCount() + ":skipdrivers:" + AppUtils2.getDriversSkipped(skipDrivers));
            if (TAG == null || !TAG.equalsIgnoreCase("monitorrequest")) {
                skipDrivers = new ArrayList();
            }
        } else {
            AppUtils2.log("clearSkipDriverList", ":skipDrivers==null:" + (skipDrivers == null) + ":preference==null:" + (preference == null));
        }
    }

    /**
     * Combines the server estimate with local surcharge zones. It records trip distance and time,
     * raises OldTripCost inside jsonEstimate for each matching zone, and returns CostEstimate with
     * the surcharge added to both ends of a range.
     */
    public String getCostEstimate(JSONObject jsonEstimate) {
        double estimate_distance = jsonEstimate.optDouble("PickupToDropOffDistance", 0.0);

        AppUtils2.log("surcharges-check", ":PickupToDropOffDistance:" + estimate_distance);

        try {
            // Both values are stored as truncated integers. For example, 12.7 and 25.4 become "12"
            // and "25".
            String estimate_distance_str = jsonEstimate.optString("PickupToDropOffDistance", "0");
            String estimate_time_str = jsonEstimate.optString("PickupToDropOffTime", "0");
            AppUtils2.log("estimate_dt-1", ":estimate_distance:" + estimate_distance_str + ":estimate_time:" + estimate_time_str);

            double dbl_estimate_distance = AppUtils2.getDouble(estimate_distance_str);
            double dbl_estimate_time = AppUtils2.getDouble(estimate_time_str);

            AppUtils2.log("estimate_dt-2", ":dbl_estimate_distance:" + dbl_estimate_distance + ":dbl_estimate_time:" + dbl_estimate_time);

            if (dbl_estimate_distance > 0 && dbl_estimate_time > 0) {
                TripEstimateDistance = (int) dbl_estimate_distance + "";
                TripEstimateTime = (int) dbl_estimate_time + "";
                AppUtils2.log("estimate_dt-if", ":TripEstimateDistance:" + TripEstimateDistance + ":TripEstimateTime:" + TripEstimateTime);
            } else {
                AppUtils2.log("estimate_dt-else", ":TripEstimateDistance:" + TripEstimateDistance + ":TripEstimateTime:" + TripEstimateTime);
            }
        } catch (Exception e) {
            AppUtils2.logError("estimate_dt-", ":Exception:" + e.getMessage());
        }

        try {
            // Zones are skipped when the trip distance is below their MinimumTripDistance.
            // Otherwise a zone counts when its centre lies within Radius metres of the geodesic
            // route path.
            additionalSurchargeEstimate = 0.0;
            if (jsonEstimate != null && jsonArraySurChargeData != null && latlngSurchargePath != null) {
                for (int i = 0; i < jsonArraySurChargeData.length(); i++) {
                    JSONObject jsonObject = jsonArraySurChargeData.getJSONObject(i);
                    String Description = jsonObject.optString("Description", "");
                    double latitude = jsonObject.optDouble("Latitude", 0.0);
                    double longitude = jsonObject.optDouble("Longitude", 0.0);
                    double Radius = jsonObject.optDouble("Radius", 0.0);
                    double AdditionalPrice = jsonObject.optDouble("AdditionalPrice", 0.0);
                    double MinimumTripDistance = jsonObject.optDouble("MinimumTripDistance", 0.0);

                    AppUtils2.log("surcharges-check", "Description:" + Description + ":Latitude:" + latitude + ":Longitude:" + longitude);


                    if (estimate_distance < MinimumTripDistance) {
                        AppUtils2.log("surcharges-check-minimum", ":PickupToDropOffDistance<MinimumTripDistance:" + estimate_distance);
                        continue;
                    }

                    if (PolyUtil.isLocationOnEdge(new LatLng(latitude, longitude), latlngSurchargePath, true, Radius)) {
                        additionalSurchargeEstimate = additionalSurchargeEstimate + AdditionalPrice;
                        AppUtils2.log("surcharges-check", "Add:Description:" + Description);

                        double cost_estimate = AppUtils2.getDouble(jsonEstimate.optString("OldTripCost", "0"));
                        AppUtils2.log("surcharges-check", "Before:OldTripCost:" + cost_estimate);

                        // Mutates the caller's JSON object, storing the raised cost back as a
                        // string.
                        jsonEstimate.put("OldTripCost", (cost_estimate + AdditionalPrice) + "");

                        AppUtils2.log("surcharges-check", "After:OldTripCost:" + jsonEstimate.optString("OldTripCost", "0"));

                    } else {
                        AppUtils2.log("surcharges-check", "Skip:Description:" + Description);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.logError("surcharges-check", ":Exception:" + e.getMessage());
        }

        AppUtils2.log("surcharges-check", ":additionalSurchargeEstimate:" + additionalSurchargeEstimate);
        String estimate_customer = jsonEstimate.optString("CostEstimate", "");
        AppUtils2.log("surcharges-check", ":CostEstimate:" + estimate_customer);


        // Only a "low-high" range with a positive surcharge is adjusted; a single value is
        // returned unchanged. For example, "300-400" with a surcharge of 50 becomes the formatted
        // values of 350 and 450 joined by " - ".
        if (estimate_customer.contains("-") && additionalSurchargeEstimate > 0) {
            String[] separate = estimate_customer.split("-");
            AppUtils2.log("surcharges-check", ":limits[0]:" + separate[0]);
            AppUtils2.log("surcharges-check", ":limits[1]:" + separate[1]);

            estimate_customer = AppUtils2.getFormatedNumber(AppUtils2.getDouble(separate[0]) + additionalSurchargeEstimate) + " - " + AppUtils2.getFormatedNumber(AppUtils2.getDouble(separate[1]) + additionalSurchargeEstimate);
        }

        AppUtils2.log("surcharges-check", ":CostEstimate+Surcharge:" + estimate_customer);
        return estimate_customer;
    }


    /**
     * Only status 091 with a GiftMessage array is handled, using the first entry. The popup opens
     * on its own once per instance when ModuleID is ORDERRIDE. The notification icon shows only at
     * step 0 and reopens the same popup when tapped.
     */
    public void show_popup(JSONObject jo) {
        try {
            String Status = jo.optString("Status", "");
            notifications_available = false;
            if (Status.equals("091")) {
                if (jo.has("GiftMessage")) {
                    notifications_available = true;

                    JSONArray jsonArray = jo.getJSONArray("GiftMessage");
                    JSONObject obj = jsonArray.getJSONObject(0);
                    String PopupImage = obj.optString("GiftImage", "");
                    String PopupTitle = obj.optString("GiftTitle", "");
                    String PopupText = obj.optString("GiftMessage", "");
                    String ScreenToOpen = obj.optString("ScreenToOpen", "");

                    if (!notification_shown && AppUtils2.stringEqualsIgnoreCase(ModuleID, "ORDERRIDE")) {
                        AppUtils2.log("RiderPopup", ":reader:show");
                        rides_popup_main(PopupImage, PopupTitle, PopupText, ScreenToOpen, !AppUtils2.nullCheck(ScreenToOpen, "").isEmpty());
                        notification_shown = true;
                    } else {
                        AppUtils2.log("RiderPopup", ":reader:dontshow");
                    }

                    if (llNotification != null) {
                        llNotification.setVisibility(currentStep == 0 ? View.VISIBLE : View.GONE);
                        llNotification.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rides_popup_main(PopupImage, PopupTitle, PopupText, ScreenToOpen, !AppUtils2.nullCheck(ScreenToOpen, "").isEmpty());
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.logError("RiderPopup", ":Exception1:" + e.getMessage());
        }
    }

    /**
     * Opens the popup without module navigation, so its action button only closes it.
     */
    public void rides_popup(String PopupImage, String PopupTitle, String PopupText, String ScreenToOpen) {
        rides_popup_main(PopupImage, PopupTitle, PopupText, ScreenToOpen, false);
    }

    /**
     * Returns without showing anything when the text is empty. Any earlier popup is closed before
     * the new dialog is built.
     */
    public void rides_popup_main(String PopupImage, String PopupTitle, String PopupText, String ScreenToOpen, boolean isModuleID) {
        AppUtils2.log("RiderPopup", ":sptMain:title:" + 1);

        if (PopupText.isEmpty()) {
            return;
        }

        if (PopupImage == null) {
            PopupImage = "";
        }

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // PopupImage is reassigned above, so it cannot be captured by the click listeners
        // directly; these final copies are what the listeners use.
        String finalPopupTitle = PopupTitle;
        String finalPopupImage = PopupImage;

        String fnlScreenToOpen = ScreenToOpen;

        LayoutInflater inflaterUpdate = getLayoutInflater();
        View view = inflaterUpdate.inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtClose = view.findViewById(R.id.txtClose);
        TextView txtAction = view.findViewById(R.id.txtAction);

        if (finalPopupImage.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // A positive number string is treated as a drawable resource id and the background is
            // cleared; any other non-empty text is loaded as an image URL.
            if (AppUtils2.stringIsNumber_OnlyPositives(finalPopupImage)) {
                Integer resourceint = Integer.parseInt(finalPopupImage);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resourceint);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(HelperRides.this).load(finalPopupImage).into(imgPopup);
            }
        }

        // An analytics event named after the title is sent on show, dismiss and proceed, each with
        // a matching Action value.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Action", "Show");
            AppUtils2.sendFirebaseEvent(HelperRides.this, "Popup-" + AppUtils2.nullCheck(finalPopupTitle, "") + "-Show", bundle);
        } catch (Exception e) {
            AppUtils2.logError("sendFirebaseEvent-error3", "" + e.getMessage());
        }

        txtTitle.setText(Html.fromHtml(finalPopupTitle));
        txtMessage.setText(Html.fromHtml(PopupText));

        // With isModuleID, both buttons are shown and the action reads Proceed. Otherwise both are
        // shown unless ScreenToOpen is "0", leaving the layout's default visibility.
        if (isModuleID) {
            txtAction.setVisibility(View.VISIBLE);
            txtClose.setVisibility(View.VISIBLE);
            txtAction.setText("Proceed");
        } else {
            if (!fnlScreenToOpen.equals("0")) {
                txtAction.setVisibility(View.VISIBLE);
                txtClose.setVisibility(View.VISIBLE);
            }

        }

        txtClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            popupDialog.dismiss();
                                            popupDialog.cancel();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("Action", "Dismiss");
                                            AppUtils2.sendFirebaseEvent(HelperRides.this, "Popup-" + AppUtils2.nullCheck(finalPopupTitle, "") + "-Dismiss", bundle);
                                        }
                                    }
        );
        txtAction.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             popupDialog.dismiss();
                                             popupDialog.cancel();
                                             Bundle bundle = new Bundle();
                                             bundle.putString("Action", "Proceed");
                                             AppUtils2.sendFirebaseEvent(HelperRides.this, "Popup-" + AppUtils2.nullCheck(finalPopupTitle, "") + "-Proceed", bundle);
                                             // Navigation happens only for module popups; it
                                             // passes ScreenToOpen with every other argument left
                                             // empty.
                                             if (isModuleID) {
                                                 AppUtils2.screenToOpen(HelperRides.this, 0, false, false, "", fnlScreenToOpen, "", "", "", "", "", "", "", "", "", "");
                                             }
                                         }
                                     }
        );
        // Content is set and the dialog shown only while the activity is not finishing.
        if (!isFinishing()) {
            popupDialog.setContentView(view);
            popupDialog.show();
        }
    }


}
