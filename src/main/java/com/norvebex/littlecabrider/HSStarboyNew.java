package com.norvebex.littlecabrider;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.customplaces_osm_multiple.PlaceSearchAdapter2_Horizontal;
import com.norvebex.littlecabrider.databinding.ActivityHsstarboyBinding;
import com.norvebex.littlecabrider.databinding.AttendanceBinding;
import com.norvebex.littlecabrider.databinding.ContentStarboyBinding;
import com.norvebex.littlecabrider.databinding.LayoutStarboyPaymentsBinding;
import com.norvebex.littlecabrider.databinding.LayoutStarboyPreferredBinding;
import com.norvebex.littlecabrider.databinding.LayoutStarboyPromoBinding;
import com.norvebex.littlecabrider.models.RideOption;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterCorporatePayments;
import com.norvebex.littlecabrider.utils.AdapterIndividualPayments;
import com.norvebex.littlecabrider.utils.AdapterPayments;
import com.norvebex.littlecabrider.utils.AdapterVehicles;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.ContactInfo;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.HelperRides;
import com.norvebex.littlecabrider.utils.IntentFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The ride-booking screen: pickup and drop-off (saved places, the places adapters' broadcasts or the
 * place a caller passes in), the vehicle types, the payment (individual or corporate), an optional
 * preferred driver, then the request. The request waits for a driver: once the backend reports the
 * rider's trip (CHECKFORTRIP_V2, or at once on the ACCEPTREQUEST push) the trip is stored where the
 * trip screen reads it and the trip screen opens.
 */
public class HSStarboyNew extends HelperRides {

    ActivityHsstarboyBinding binding;
    ContentStarboyBinding content;
    AttendanceBinding attendance;
    LayoutStarboyPreferredBinding preferred;
    LayoutStarboyPaymentsBinding payments;
    LayoutStarboyPromoBinding promo;
    BottomSheetDialog sheetPreferred, sheetPayments, sheetPromo;

    public boolean isPickUp = true;
    public boolean approvedRidesAvailable = false;
    public boolean destinationSkipped = false;
    public LatLng placesAutocompleteLL, dropOffLL;
    public TextView edtNewPickUpStar, edtNewDropOffStar;

    public BitmapDescriptor bmpCarIcon;
    public String VehicleCategoryICON = "", TripCostEstimate = "";
    public String selectedDriveMeSubcategory = "";
    public String currentParcelGuidelineText = "", currentParcelLongBannerText = "", currentParcelLogoUrl = "";
    public RecyclerView reclParcelSubCategories;

    public String corpID = "", corpName = "";
    public ListView listView_pick_driver;
    public PickDriverAdapter pickDriverAdapter;

    //region e-bike
    public String ebikeTypeSelected = "";
    public boolean ebikeTimeSlotSelected = false;
    public double ebikeTime = 0, ebikeCost = 0, ebikePromoCodeValue = 0, ebikeTotalAmount = 0;
    public TextView txtProductTotal, txtPromoCodeValue, txtGrandTotal, txtPromoCode;
    public List<UniversalList> ebikeSlots = new ArrayList<>();
    //endregion

    //region attendance (AdapterTaskLists)
    public JSONArray AttendanceAllowedCheckIns = new JSONArray();
    public JSONArray AttendanceCorporateProjectCodes = new JSONArray();
    public String AttendanceBlockedApps = "", AttendanceBranchID = "", AttendanceBranchName = "", AttendanceCorporateLL = "",
            AttendanceCorporateName = "", AttendanceProjectTitle = "", AttendanceProjectCode = "", AttendanceSelfieURL = "",
            AttendanceCurrentTime = "";
    public double AttendanceAllowedVarianceInMeters = 0;
    public boolean AttendanceSelfieRequired = false, AttendanceReasonRequired = false, AttendanceQRCode = false;
    public ImageView AttendanceImgSelfie;
    public TextView txtAttendanceLocation;
    public SweetAlertDialog alert_loading;
    public static final int REQUEST_IMAGE_CAPTURE = 1888;
    //endregion

    List<ContactInfo> vehicles = new ArrayList<>();
    List<AdapterPayments> individualPayments = new ArrayList<>();
    List<AdapterPayments> corporatePayments = new ArrayList<>();
    AdapterVehicles adapterVehicles;
    AdapterIndividualPayments adapterIndividualPayments;
    AdapterCorporatePayments adapterCorporatePayments;
    PlaceSearchAdapter2_Horizontal adapterSavedPlaces;

    String approvedTripID = "";
    String approvedVehicleType = "";
    SweetAlertDialog loadingRequest;
    Handler waitForDriver = new Handler(Looper.getMainLooper());
    Runnable checkForTrip;
    boolean waitingForDriver = false;
    boolean scheduling = false;
    int secondsBetweenChecks = 10;
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new AppPreferences(this);
        preference_enc = new EncryptedPreferences(this);
        activity = this;

        binding = ActivityHsstarboyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewGroup main = (ViewGroup) binding.switchPanicButton.getParent();
        content = ContentStarboyBinding.inflate(getLayoutInflater(), main, true);
        attendance = AttendanceBinding.inflate(getLayoutInflater(), main, true);
        preferred = LayoutStarboyPreferredBinding.inflate(getLayoutInflater());
        payments = LayoutStarboyPaymentsBinding.inflate(getLayoutInflater());
        sheetPreferred = new BottomSheetDialog(this);
        sheetPreferred.setContentView(preferred.getRoot());
        sheetPayments = new BottomSheetDialog(this);
        sheetPayments.setContentView(payments.getRoot());
        promo = LayoutStarboyPromoBinding.inflate(getLayoutInflater());
        sheetPromo = new BottomSheetDialog(this);
        sheetPromo.setContentView(promo.getRoot());

        getViews(this);
        getStarboyViews();
        listType = new ArrayList<>();
        setPaymentOptions();
        setListeners();
        registerListener();

        Intent intent = getIntent();
        setPickup(preference.getLatestLLName(), AppUtils2.getLatLngFromString(preference.getLatestLL()));
        if (intent != null && intent.hasExtra("place_ll")) {
            setDropOff(intent.getStringExtra("place_name"), AppUtils2.getLatLngFromString(intent.getStringExtra("place_ll")));
        }

        getApprovedRides_V3();
        showFirstTimeDialogs();
        // a trip already under way (the ride screen is where the other screens send the rider) opens at once
        checkForTrip();

        // a pick-up time chosen (HelperRides' schedule buttons): the summary, then the PIN, then the request
        liveScheduleTime.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pickupDateTime) {
                if (AppUtils2.nullCheck(pickupDateTime, "").isEmpty() || selectedVehicle < 0 || selectedVehicle >= listType.size()) {
                    return;
                }
                sr_PickupDateTime = pickupDateTime;
                sr_VehicleType = listType.get(selectedVehicle).getName();
                sr_TripCostAmount = AppUtils2.getDouble(listType.get(selectedVehicle).getEstimate().replace(",", ""));
                scheduling = true;
                confirmScheduleRide();
            }
        });
        LivePINEntered.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean entered) {
                if (scheduling && Boolean.TRUE.equals(entered)) {
                    scheduling = false;
                    removeScheduleDialog();
                    createRequestJSON(true, "MAKEJSONREQUEST_V1", "10");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onDestroy() {
        stopWaitingForDriver();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void getStarboyViews() {
        llPickUp = content.llPickUp;
        llRideMain = content.llRideMain;
        llPlaces = content.llPlaces;
        llLocationsOff = content.llLocationsOff;
        llLocationOffRecents = content.llLocationOffRecents;
        llLocationsShortcut = content.llLocationsShortcut;
        llRequestRide = content.llRequestRide;
        txtRequestRide = content.txtRequestRide;
        txtSubmitToApprover = content.txtSubmitToApprover;
        edtNewDropOff = content.edtNewDropOff;
        edtNewPickUpStar = content.edtNewPickUpStar;
        edtNewDropOffStar = content.edtNewDropOffStar;
        imgLocation = content.imgLocation;
        reclParcelSubCategories = content.reclParcelSubCategories;

        llCars = content.bottomSheet.llCars;
        reclCars = content.bottomSheet.reclCars;

        llRequestDetails = content.bottomSheetRequestDetails.llRequestDetails;
        layoutVehicleItem = content.bottomSheetRequestDetails.layoutVehicleItem;
        llPayment = content.bottomSheetRequestDetails.llPayment;
        llPreferred = content.bottomSheetRequestDetails.llPreferred;
        llPromo = content.bottomSheetRequestDetails.llPromo;
        llAirportPickup = content.bottomSheetRequestDetails.llAirportPickup;
        llAirportPickupCancel = content.bottomSheetRequestDetails.llAirportPickupCancel;
        llAirportCancelling = content.bottomSheetRequestDetails.llAirportCancelling;
        txtPreferredTitle = content.bottomSheetRequestDetails.txtPreferredTitle;
        txtPreferredMessage = content.bottomSheetRequestDetails.txtPreferredMessage;
        txtSelectedPaymentMode = content.bottomSheetRequestDetails.txtSelectedPaymentMode;
        imgDriver = content.bottomSheetRequestDetails.imgDriverLogistics;

        listView_pick_driver = preferred.listViewPickDriver;
        reclDrivers = preferred.reclDrivers;
        llShimmerPreferred = preferred.llShimmerPreferred;
        txtValidatePromo = promo.txtValidatePromo;
        llAddPromo = promo.llAddPromo;
        llPromoAdded = promo.llPromoAdded;
        txtIndividual = payments.txtIndividual;
        txtCorporate = payments.txtCorporate;
        llSearchDepartments = payments.llSearchDepartments;

        llAttendance = attendance.llAttendance;
        txtAttendanceLocation = attendance.txtAttendanceLocation;
        llAttendance.setVisibility(View.GONE);

        RecyclerView reclSaved = content.reclPlaces;
        reclSaved.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterSavedPlaces = new PlaceSearchAdapter2_Horizontal(this, null, R.layout.item_places_starboy, true);
        reclSaved.setAdapter(adapterSavedPlaces);

        reclCars.setLayoutManager(new LinearLayoutManager(this));
        payments.reclIndividualPayments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        payments.reclCorporatePayments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void setListeners() {
        llPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPickUp = true;
                openSearch();
            }
        });
        content.llDropOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPickUp = false;
                openSearch();
            }
        });
        // in the super app the side button is a back arrow (HelperRides draws it so); standalone it opens the menu
        imgSideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preference.getisSuperApp()) {
                    finish();
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        llPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    sheetPayments.show();
                }
            }
        });
        llAirportPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HSStarboyNew.this, AirportTransferActivity.class);
                intent.putExtra("currentLocation", edtPickUp.getText().toString());
                startActivity(intent);
            }
        });
        llAirportPickupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airportTransfer = "";
                tripInfoRemove();
                llAirportPickupCancel.setVisibility(View.GONE);
            }
        });
        llPreferred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPreferredDrivers();
            }
        });
        content.txtRequestRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRequestJSON(false, "MAKEJSONREQUEST_V1", "10");
            }
        });
        content.txtSubmitToApprover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRequestJSON(false, "CREATECORPORATEREQUEST", "10");
            }
        });
        txtIndividual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToIndividual();
            }
        });
        txtCorporate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (corporatePayments.isEmpty()) {
                    showPopMenuTitleMessage("", "Corporate", "You have no corporate account", null);
                } else {
                    isCorporate = true;
                    payments.reclCorporatePayments.setVisibility(View.VISIBLE);
                    payments.reclIndividualPayments.setVisibility(View.GONE);
                    refreshCorpPayments(corporatePayments.get(selectedCorporatePayment), selectedCorporatePayment);
                }
            }
        });
    }

    /** The places adapters and the push service talk to this screen through broadcast_action. */
    private void registerListener() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String method = AppUtils2.nullCheck(intent.getStringExtra("method"), "");
                AppUtils2.log("hsstarboy-listen", ":method:" + method);
                if (method.equals("PLACESELECTEDFROMSAVED") || method.equals("PLACESELECTEDFROMSAVED-MULTI")
                        || method.equals("PLACECLICKED_MULTI")) {
                    String name = intent.getStringExtra("data2");
                    if ("View Approved".equals(name)) {
                        getApprovedRides_V3();
                        return;
                    }
                    LatLng ll = new LatLng(AppUtils2.getCoordinate(intent, "data3"), AppUtils2.getCoordinate(intent, "data4"));
                    if (isPickUp) {
                        setPickup(name, ll);
                    } else {
                        setDropOff(name, ll);
                    }
                } else if (method.equals("CRV")) {
                    // the airport transfer (AirportTransferActivity) the ride picks up from
                    airportTransfer = AppUtils2.nullCheck(intent.getStringExtra("data2"), "");
                    try {
                        JSONObject flight = new JSONObject(airportTransfer);
                        tripInfoAdd("<b>Airport pickup:</b> " + flight.optString("FlightNumber") + " from "
                                + flight.optString("AirportFrom") + ", " + flight.optString("LandingTime"));
                    } catch (Exception e) {
                        AppUtils2.logError("hsstarboy-CRV", ":Exception:" + e.getMessage());
                    }
                    llAirportPickupCancel.setVisibility(View.VISIBLE);
                } else if (method.equals("MULTIPLEDESTINATIONS")) {
                    setDropOffs(intent.getStringExtra("data2"));
                } else if (method.equals("ACCEPTREQUEST")) {
                    if (waitingForDriver) {
                        checkForTrip();
                    }
                }
            }
        };
        AppUtils2.registerReceiver(this, receiver, new IntentFilter(broadcast_action));
    }

    /** The place search, around the pickup. */
    void openSearch() {
        Intent intent = new Intent(this, MultiStopSearchActivity.class);
        if (isPickUp) {
            intent.putExtra("places_title", getString(R.string.search_your_location));
        }
        intent.putExtra("lat", placesAutocompleteLL == null ? 0.0 : placesAutocompleteLL.latitude);
        intent.putExtra("longi", placesAutocompleteLL == null ? 0.0 : placesAutocompleteLL.longitude);
        startActivity(intent);
    }

    public void setPickup(String name, LatLng ll) {
        placesAutocompleteLL = ll;
        String title = AppUtils2.nullCheck(name, "").isEmpty() ? "Add Pick Up" : name;
        edtPickUp.setText(title);
        edtNewPickUpStar.setText(title);
        llLocationsOff.setVisibility(AppUtils2.isLocationValid(ll) ? View.GONE : View.VISIBLE);
        // the next saved place chosen is the drop-off
        isPickUp = false;
        getDriversAroundMe();
    }

    public void setDropOff(String name, LatLng ll) {
        dropOffName = AppUtils2.nullCheck(name, "");
        dropOffLL = ll;
        edtNewDropOff.setText(dropOffName);
        edtNewDropOffStar.setText(dropOffName);
        destinationSkipped = false;
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("DropoffAddress", AppUtils2.removeIllegalCharacter(dropOffName, getApplicationContext()));
            jobj.put("DropoffLL", ll.latitude + "," + ll.longitude);
            jobj.put("DropOffNumber", 1);
            jobj.put("ContactMobileNumber", "");
            jobj.put("ContactName", "");
            jobj.put("Notes", "");
            jsonDropOffAddresses = new JSONArray().put(jobj).toString();
        } catch (Exception e) {
            AppUtils2.logError("setDropOff", ":Exception:" + e.getMessage());
        }
        llPlaces.setVisibility(View.GONE);
        getDriversAroundMe();
    }

    /** Several stops (the place search's Done): the trip ends at the last one. */
    public void setDropOffs(String stops) {
        try {
            JSONArray array = new JSONArray(stops);
            JSONObject last = array.getJSONObject(array.length() - 1);
            setDropOff(last.getString("DropoffAddress"), AppUtils2.getLatLngFromString(last.getString("DropoffLL")));
            jsonDropOffAddresses = array.toString();
        } catch (Exception e) {
            AppUtils2.logError("setDropOffs", ":Exception:" + e.getMessage());
        }
    }

    /**
     * The vehicle types offered around the pickup, with their fares (GETDRIVERSAROUNDME): kept, then
     * priced for the route. Without an answer the kept ones are priced.
     */
    public void getDriversAroundMe() {
        if (!AppUtils2.isLocationValid(placesAutocompleteLL) || !AppUtils2.isLocationValid(dropOffLL)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GETDRIVERSAROUNDME");
            json.put("PickupLL", placesAutocompleteLL.latitude + "," + placesAutocompleteLL.longitude);
            AppUtils2.addCommonTags(json, preference);
        } catch (Exception ignored) {
        }
        final String body = AppUtils2.getBase64(json.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.zipride.example/RiderService/RiderService.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                try {
                    JSONObject reply = new JSONObject(response);
                    preference_enc.saveVehicleTypes(reply.optString("Status").equals("000") ? reply.getJSONArray("VehicleTypes").toString() : "[]");
                } catch (Exception e) {
                    AppUtils2.logError("getDriversAroundMe", ":Exception:" + e.getMessage());
                }
                getVehicleTypes();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getVehicleTypes();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(HSStarboyNew.this, "JSONDATA", body);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }

    /**
     * The vehicle types the rider can book (as GETDRIVERSAROUNDME last kept them), each priced for this
     * pickup and drop-off: base fare plus the per-kilometre rate, never under the minimum fare.
     */
    public void getVehicleTypes() {
        if (!AppUtils2.isLocationValid(placesAutocompleteLL) || !AppUtils2.isLocationValid(dropOffLL)) {
            return;
        }
        listType = new ArrayList<>();
        vehicles = new ArrayList<>();
        // none chosen until the rider taps one
        selectedVehicle = -1;
        String currency = preference.getStarboyUserCurrency();
        double km = AppUtils2.getDistance(placesAutocompleteLL, dropOffLL);
        try {
            JSONArray types = new JSONArray(AppUtils2.nullCheck(preference_enc.getVehicleTypes(), "[]"));
            for (int i = 0; i < types.length(); i++) {
                JSONObject o = types.getJSONObject(i);
                RideOption ride = new RideOption();
                ride.setName(o.optString("VehicleType"));
                ride.setIcon(o.optString("VehicleIcon"));
                ride.setVehicleText(o.optString("VehicleText"));
                ride.setVehicleCategoryICON(o.optString("VehicleCategoryICON"));
                ride.setBasePrice(o.optDouble("BaseFare", 0));
                ride.setPricePerUnitDistance(o.optDouble("CostPerKilometer", 0));
                ride.setPricePerUnitTime(o.optDouble("CostPerMinute", 0));
                double fare = Math.max(o.optDouble("MinimumFare", 0), ride.getBasePrice() + ride.getPricePerUnitDistance() * km);
                ride.setEstimate(AppUtils2.formatBeautifulNumberDouble(fare));
                ride.setNewEstimate(currency + " " + AppUtils2.formatBeautifulNumberDouble(fare));
                ride.setCurrency(currency);
                listType.add(ride);

                ContactInfo ci = new ContactInfo();
                ci.name = ride.getName();
                ci.vehicle_text = ride.getVehicleText();
                ci.capacity = o.optString("VehicleCapacity");
                ci.new_estimate = ride.getNewEstimate();
                ci.estimate = ride.getEstimate();
                ci.old_price = "";
                ci.image = ride.getIcon();
                ci.VehicleCategoryICON = ride.getVehicleCategoryICON();
                ci.BannerImage = o.optString("BannerImage");
                ci.BannerText = o.optString("BannerText");
                vehicles.add(ci);
            }
        } catch (Exception e) {
            AppUtils2.logError("getVehicleTypes", ":Exception:" + e.getMessage());
        }
        if (listType.isEmpty()) {
            AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), llPickUp, "No vehicles are available here");
            return;
        }
        adapterVehicles = new AdapterVehicles(this, null, vehicles, currency);
        reclCars.setAdapter(adapterVehicles);
        currentStep = 1;
        carsShow();
        for (int i = 0; i < listType.size() && !approvedVehicleType.isEmpty(); i++) {
            if (listType.get(i).getName().equalsIgnoreCase(approvedVehicleType)) {
                selectVehicle(i);
                break;
            }
        }
    }

    /** A vehicle row was tapped (AdapterVehicles): it becomes the trip's vehicle and the request details show. */
    public void selectVehicle(int position) {
        if (position < 0 || position >= listType.size()) {
            return;
        }
        selectedVehicle = position;
        for (int i = 0; i < listType.size(); i++) {
            listType.get(i).setSelected(i == position);
        }
        sr_VehicleType = listType.get(position).getName();
        removePreferredDriver("");
        currentStep = 2;
        carsRemove();
        populateRequestDetails();
        showRequestButton();
    }

    /** The individual payment options kept with the rider (";" lists of names and ids) and the rider's corporates. */
    private void setPaymentOptions() {
        listWalletNames = new ArrayList<>();
        listWalletIDs = new ArrayList<>();
        String[] names = AppUtils2.nullCheck(preference.getRideWalletNames(), "").split(";");
        String[] ids = AppUtils2.nullCheck(preference.getRideWalletIDs(), "").split(";");
        for (int i = 0; i < names.length && i < ids.length; i++) {
            if (names[i].trim().isEmpty()) {
                continue;
            }
            listWalletNames.add(names[i]);
            listWalletIDs.add(ids[i]);
            AdapterPayments p = new AdapterPayments();
            p.title = names[i];
            p.unique_id = ids[i];
            p.is_selected = individualPayments.isEmpty();
            individualPayments.add(p);
        }
        if (listWalletNames.isEmpty()) {
            listWalletNames.add("Cash");
            listWalletIDs.add("Cash");
            AdapterPayments p = new AdapterPayments();
            p.title = "Cash";
            p.unique_id = "Cash";
            p.is_selected = true;
            individualPayments.add(p);
        }
        try {
            JSONArray corporates = new JSONArray(AppUtils2.nullCheck(preference_enc.getCorporateArray(), "[]"));
            for (int i = 0; i < corporates.length(); i++) {
                JSONObject o = corporates.getJSONObject(i);
                if (o.optString("CorporateID").isEmpty()) {
                    continue;
                }
                AdapterPayments p = new AdapterPayments();
                p.title = o.optString("CorporateName");
                p.unique_id = o.optString("CorporateID");
                p.is_suspended = o.optBoolean("Suspended", false);
                p.has_maker_checker = !o.has("MakerChecker") || o.optString("MakerChecker").trim().equalsIgnoreCase("Y");
                corporatePayments.add(p);
            }
        } catch (Exception e) {
            AppUtils2.logError("setPaymentOptions", ":Exception:" + e.getMessage());
        }
        String currency = preference.getStarboyUserCurrency();
        adapterIndividualPayments = new AdapterIndividualPayments(this, individualPayments, currency, this);
        payments.reclIndividualPayments.setAdapter(adapterIndividualPayments);
        adapterCorporatePayments = new AdapterCorporatePayments(this, corporatePayments, currency, this);
        payments.reclCorporatePayments.setAdapter(adapterCorporatePayments);
        txtCorporate.setVisibility(corporatePayments.isEmpty() ? View.GONE : View.VISIBLE);
        refreshPayments(0);
    }

    private void switchToIndividual() {
        isCorporate = false;
        payments.reclCorporatePayments.setVisibility(View.GONE);
        payments.reclIndividualPayments.setVisibility(View.VISIBLE);
        refreshPayments(selectedIndividualPayment);
    }

    /** An individual payment option was chosen (AdapterIndividualPayments). */
    public void refreshPayments(int position) {
        if (position < 0 || position >= listWalletNames.size()) {
            return;
        }
        isCorporate = false;
        selectedIndividualPayment = position;
        txtSelectedPaymentMode.setText(listWalletNames.get(position));
        showRequestButton();
    }

    /** A corporate account was chosen (AdapterCorporatePayments); suspended ones never reach here. */
    public void refreshCorpPayments(AdapterPayments corporate, int position) {
        isCorporate = true;
        selectedCorporatePayment = position;
        adapter_corporate_selected = corporate;
        has_maker_checker = corporate.has_maker_checker;
        corpID = corporate.unique_id;
        corpName = corporate.title;
        txtSelectedPaymentMode.setText("Corporate (" + corporate.title + ")");
        showRequestButton();
    }

    /** Selects the corporate account of an approved trip (SAdStarboy rows). */
    public void selectCorpPayment(String corporateID) {
        for (int i = 0; i < corporatePayments.size(); i++) {
            if (corporatePayments.get(i).unique_id.equals(corporateID)) {
                adapterCorporatePayments.selectPayment(corporateID);
                refreshCorpPayments(corporatePayments.get(i), i);
                return;
            }
        }
    }

    /** Same as selectCorpPayment, for AdapterApprovedTrips rows. */
    public void selectCorpPaymentStarboy(String corporateID) {
        selectCorpPayment(corporateID);
    }

    /**
     * An approved corporate trip was picked: its reason, vehicle and drop-off fill the request, and
     * the request names the approved trip.
     */
    public void setupCorporateRide(String reason, String vehicleType, String tripID, LatLng dropOff, String dropOffAddress) {
        approvedTripID = tripID;
        corpRef = reason;
        tripInfoAdd("<b>Reason:</b> " + reason);
        approvedVehicleType = AppUtils2.nullCheck(vehicleType, "");
        setDropOff(dropOffAddress, dropOff);
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).getName().equalsIgnoreCase(vehicleType)) {
                selectVehicle(i);
                break;
            }
        }
    }

    public void showPopMenuTitleMessage(String image, String title, String message, String action) {
        AppUtils2.showPopMenuTitleMessage(this, image, title, message, action);
    }

    /** The DriveMe sub-category (AdapterVehicleSubCategories): its registration title names the vehicle sent. */
    public void reclDriveMeSubCategoriesClicked(int position, String title, String registrationTitle) {
        selectedDriveMeSubcategory = registrationTitle;
        server_driveme_vehicle = registrationTitle;
        if (!listType.isEmpty()) {
            populateRequestDetails();
        }
    }

    /** A parcel size (AdapterParcels): kept for the request; continuing shows the request details. */
    public void reclParcelSubCategoriesClicked(int position, String title, String registrationTitle, boolean proceed) {
        isPackageDelivery = true;
        PARCELSIZE = registrationTitle;
        if (proceed) {
            isPackageCarSelected = true;
            currentStep = 2;
            showRequestButton();
        }
    }

    /** Reloads the priced vehicles for the current points, at most once a second. */
    long lastDriversAroundMe = 0;

    public void throttle_GetDriversAroundMe() {
        long now = System.currentTimeMillis();
        if (now - lastDriversAroundMe > 1000) {
            lastDriversAroundMe = now;
            getDriversAroundMe();
        }
    }

    //region preferred driver
    /** Drivers near the pickup who can take the chosen vehicle (PICKADRIVER, piped). */
    public void getPreferredDrivers() {
        if (listType == null || selectedVehicle < 0 || selectedVehicle >= listType.size()) {
            return;
        }
        if (!isFinishing()) {
            sheetPreferred.show();
        }
        loadingPrefferredDrivers();
        StringBuilder data = new StringBuilder();
        data.append("FORMID|PICKADRIVER|");
        data.append(AppUtils2.getCommonTags(preference, this)).append("|");
        data.append("PICKUPLL|").append(placesAutocompleteLL.latitude).append(",").append(placesAutocompleteLL.longitude).append("|");
        data.append("DROPOFFLL|").append(dropOffLL.latitude).append(",").append(dropOffLL.longitude).append("|");
        data.append("VEHICLETYPE|").append(listType.get(selectedVehicle).getName()).append("|");
        data.append("CORPORATEID|").append(isCorporate ? corpID : "");
        PickDriverRequest request = new PickDriverRequest(this, Request.Method.POST,
                "https://rider.service.example/RiderApi/RiderApi.aspx",
                new PickDriverResponseListener(this), new PickDriverErrorListener(this), data);
        AppUtils2.callServer(this, request, AppConstants2.TIMEOUT_MEDIUM);
    }
    //endregion

    //region request
    /**
     * Sends the ride request: the pickup, the drop-offs, the vehicle, the payment (or the corporate
     * account and its reason), the preferred driver and promo code. Once the backend took it, the
     * screen waits for a driver, checking every secondsBetweenChecks seconds.
     */
    public void createRequestJSON(boolean requestLater, String formID, String secondsBetweenChecks) {
        if (!AppUtils2.isLocationValid(placesAutocompleteLL)) {
            showPopMenuTitleMessage("", "Pick Up", "Please choose your pick up location", null);
            return;
        }
        if (jsonDropOffAddresses.isEmpty() || !AppUtils2.isLocationValid(dropOffLL)) {
            showPopMenuTitleMessage("", "Drop Off", "Please choose where you are going", null);
            return;
        }
        if (listType == null || listType.isEmpty() || selectedVehicle < 0 || selectedVehicle >= listType.size()) {
            showPopMenuTitleMessage("", "Vehicle", "Please choose a vehicle", null);
            return;
        }
        this.secondsBetweenChecks = Math.max(1, AppUtils2.getInteger(secondsBetweenChecks));
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", formID);
            JSONObject req = new JSONObject();
            req.put("PickupAddress", AppUtils2.removeIllegalCharacter(edtPickUp.getText().toString(), getApplicationContext()));
            req.put("PickupLL", placesAutocompleteLL.latitude + "," + placesAutocompleteLL.longitude);
            req.put("DropoffAddress", AppUtils2.removeIllegalCharacter(dropOffName, getApplicationContext()));
            req.put("DropOffLL", dropOffLL.latitude + "," + dropOffLL.longitude);
            req.put("TripDropOffDetails", new JSONArray(jsonDropOffAddresses));
            req.put("VehicleType", listType.get(selectedVehicle).getName());
            req.put("SubVehicleType", server_driveme_vehicle);
            req.put("TripEstimate", listType.get(selectedVehicle).getEstimate());
            if (isCorporate) {
                req.put("PaymentMode", "CORPORATE");
                req.put("CorporateID", corpID);
                req.put("ReasonForTravel", corpRef);
                req.put("TripID", approvedTripID);
            } else {
                req.put("PaymentMode", listWalletIDs.get(selectedIndividualPayment));
            }
            req.put("PreferredDriver", driverEmail);
            req.put("PromoCode", promoCode);
            req.put("AirportTransfer", airportTransfer);
            req.put("RequestLater", requestLater ? "1" : "0");
            req.put("PickupDateTime", requestLater ? sr_PickupDateTime : "");
            req.put("SkipDrivers", AppUtils2.getDriversSkipped(skipDrivers));
            json.put("CreateRequest", req);
            AppUtils2.addCommonTags(json, preference);
        } catch (Exception e) {
            AppUtils2.logError("createRequestJSON", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("createRequestJSON-call", json.toString());
        final String body = AppUtils2.getBase64(json.toString());
        loadingRequest = AppUtils2.alert_show(this, false, "Requesting your ride..");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.zipride.example/RiderService/RiderService.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                AppUtils2.log("createRequestJSON-response", response);
                try {
                    JSONObject reply = new JSONObject(response);
                    String message = reply.optString("Message", "");
                    if (reply.optString("Status").equals("000")) {
                        lastRequestCancelled = false;
                        if (requestLater) {
                            // a scheduled ride: the driver is found nearer the time
                            AppUtils2.alert_remove(loadingRequest);
                            showPopMenuTitleMessage("", "Ride scheduled", message, null);
                        } else if (isCorporate && has_maker_checker && approvedTripID.isEmpty()) {
                            // goes to the approver first; nothing to wait for here
                            AppUtils2.alert_remove(loadingRequest);
                            showPopMenuTitleMessage("", "Sent for approval", message, null);
                        } else {
                            if (loadingRequest != null) {
                                loadingRequest.setTitleText(message.isEmpty() ? "Looking for a driver.." : message);
                            }
                            startWaitingForDriver();
                        }
                    } else {
                        AppUtils2.alert_remove(loadingRequest);
                        showPopMenuTitleMessage("", "Request", message.isEmpty() ? "Please try again later" : message, null);
                    }
                } catch (Exception e) {
                    AppUtils2.alert_remove(loadingRequest);
                    AppUtils2.logError("createRequestJSON", ":Exception:" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.alert_remove(loadingRequest);
                AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), llPickUp, getString(R.string.no_internet));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(HSStarboyNew.this, "JSONDATA", body);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }

    void startWaitingForDriver() {
        waitingForDriver = true;
        checkForTrip = new Runnable() {
            @Override
            public void run() {
                checkForTrip();
            }
        };
        waitForDriver.postDelayed(checkForTrip, secondsBetweenChecks * 1000L);
    }

    void stopWaitingForDriver() {
        waitingForDriver = false;
        if (checkForTrip != null) {
            waitForDriver.removeCallbacks(checkForTrip);
        }
    }

    /** Asks whether a driver took the request; the rider's trip then opens on the trip screen. */
    public void checkForTrip() {
        if (checkForTrip != null) {
            waitForDriver.removeCallbacks(checkForTrip);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "CHECKFORTRIP_V2");
            AppUtils2.addCommonTags(json, preference);
        } catch (Exception ignored) {
        }
        final String body = AppUtils2.getBase64(json.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.zipride.example/RiderService/RiderService.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                AppUtils2.log("hs-checkfortrip-response", response);
                try {
                    JSONObject reply = new JSONObject(response);
                    if (reply.optString("Status").equals("000") && !reply.optString("TripID").isEmpty()) {
                        stopWaitingForDriver();
                        AppUtils2.alert_remove(loadingRequest);
                        openTrip(reply);
                        return;
                    }
                } catch (Exception e) {
                    AppUtils2.logError("hs-checkfortrip", ":Exception:" + e.getMessage());
                }
                if (waitingForDriver) {
                    waitForDriver.postDelayed(checkForTrip, secondsBetweenChecks * 1000L);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (waitingForDriver) {
                    waitForDriver.postDelayed(checkForTrip, secondsBetweenChecks * 1000L);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(HSStarboyNew.this, "JSONDATA", body);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }

    /** Stores the trip where the trip screen reads it and opens the trip screen for its vehicle. */
    void openTrip(JSONObject trip) {
        preference.put_key_value("sp_tpdgf", trip.optString("TripID"));
        preference.put_key_value("sp_drnqd", trip.optString("AgentUniqueID", ""));
        preference.put_key_value("sp_fltengn", trip.optString("FleetEngine", ""));
        preference.put_key_value("tdopfdt", jsonDropOffAddresses);
        String vehicleType = selectedVehicle >= 0 && selectedVehicle < listType.size()
                ? listType.get(selectedVehicle).getName() : AppUtils2.nullCheck(sr_VehicleType, "");
        startActivity(IntentFactory.buildStarboyIntent(this, vehicleType, preference_enc));
        finish();
    }
    //endregion

    //region approved corporate rides
    /** The rider's corporate trips a supervisor approved (GETAPPROVEDRIDES); the saved-places row offers them. */
    public void getApprovedRides_V3() {
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GETAPPROVEDRIDES");
            AppUtils2.addCommonTags(json, preference);
        } catch (Exception ignored) {
        }
        final String body = AppUtils2.getBase64(json.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.example/RiderApp/RiderApp.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                response = AppUtils2.base64Decrypt(AppPreferences.daes(response));
                try {
                    JSONArray rides = new JSONArray(response);
                    approvedRidesAvailable = rides.length() > 0;
                    adapterSavedPlaces = new PlaceSearchAdapter2_Horizontal(HSStarboyNew.this, null, R.layout.item_places_starboy, true);
                    content.reclPlaces.setAdapter(adapterSavedPlaces);
                } catch (Exception e) {
                    AppUtils2.logError("getApprovedRides_V3", ":Exception:" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("getApprovedRides_V3", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(HSStarboyNew.this, "JSONDATA", body);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }
    //endregion

    /** The screen's first-visit hint: where the pickup comes from when location is off. */
    public void showFirstTimeDialogs() {
        if (!AppUtils2.isLocationValid(placesAutocompleteLL)) {
            llLocationsOff.setVisibility(View.VISIBLE);
        }
    }

    //region e-bike (AdapterStandardCategories)
    /** The fares of the chosen e-bike type: one time slot each (title, time, price, discount, promo). */
    public void processEbikeFare(JSONArray ebikeFares) {
        List<UniversalList> slots = new ArrayList<>();
        if (ebikeFares != null) {
            for (int i = 0; i < ebikeFares.length(); i++) {
                JSONObject o = ebikeFares.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                UniversalList slot = new UniversalList();
                slot.type = "slot";
                slot.title = o.optString("Title");
                slot.time = o.optString("Time");
                slot.price = o.optDouble("Amount", 0);
                slot.discount = o.optDouble("Discount", 0);
                slot.Message = o.optString("PromoCode");
                slots.add(slot);
            }
        }
        ebikeSlots = slots;
        ebikeTimeSlotSelected = false;
    }

    /** Clears the promo on the e-bike summary; a message says why. */
    public void promoInvalid(String message) {
        promoCode = "";
        ebikePromoCodeValue = 0;
        if (txtPromoCode != null) {
            txtPromoCode.setText("Promo Code");
        }
        if (!AppUtils2.nullCheck(message, "").isEmpty()) {
            AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), llPickUp, message);
        }
    }
    //endregion

    //region attendance (AdapterTaskLists)
    /** The selfie an attendance task may require. */
    public void launchCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && AttendanceImgSelfie != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            AttendanceImgSelfie.setImageBitmap(photo);
        }
    }

    /** Marks an attendance task done at the rider's location (ADDSTAFFTASKS, as the attendance screens send it). */
    public void addStaffTaskComplete(String corporateID, String taskID, String reason, String phoneState) {
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "ADDSTAFFTASKS");
            JSONObject task = new JSONObject();
            task.put("SelfieURL", AttendanceSelfieURL);
            task.put("TaskID", taskID);
            task.put("BranchID", AttendanceBranchID);
            task.put("CorporateID", corporateID);
            task.put("ProjectCode", AttendanceProjectCode);
            task.put("LocationName", txtAttendanceLocation.getText().toString());
            task.put("Comments", reason);
            task.put("PhoneState", phoneState);
            task.put("QRCode", AttendanceQRCode);
            task.put("LL", placesAutocompleteLL == null ? "" : placesAutocompleteLL.latitude + "," + placesAutocompleteLL.longitude);
            json.put("CorporateStaffTasks", task);
            AppUtils2.addCommonTags(json, preference);
        } catch (Exception ignored) {
        }
        final String body = AppUtils2.getBase64(json.toString());
        alert_loading = AppUtils2.alert_show(this, false, "Submitting..");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/gateway/service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.alert_remove(alert_loading);
                response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                try {
                    JSONObject reply = new JSONObject(response);
                    showPopMenuTitleMessage("", reply.optString("Status").equals("000") ? "Done" : "Task",
                            reply.optString("Message", "Please try again later"), null);
                } catch (Exception e) {
                    AppUtils2.logError("addStaffTaskComplete", ":Exception:" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.alert_remove(alert_loading);
                AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), llPickUp, getString(R.string.no_internet));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(HSStarboyNew.this, "SIMPLE", body);
            }
        };
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }
    //endregion

    /** Reads the value of a key from the parallel key and value arrays of a piped reply. */
    public static String FindInArray(String[] names, String[] values, String key) {
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null && names[i].equals(key)) {
                return values[i] == null ? "" : values[i];
            }
        }
        return "";
    }
}
