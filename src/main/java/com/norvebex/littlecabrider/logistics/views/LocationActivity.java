/*
 * Collects one delivery request over three screens and sends it through RequestViewModel. The
 * fields below the bindings outlive every re-inflate, so Back rebuilds a screen from what was
 * chosen, while each switch method nulls the bindings of the screens not shown. The observers
 * registered in setObservers check their binding and drop replies whose screen has gone. Places
 * reach the stops list through a receiver registered in onCreate and unregistered in onDestroy,
 * written to the row held in selectedStop. The steps must run in order, because each proceed
 * button checks its own choice (every place, a type, then a feature) before moving on, and
 * BOOKAVEHICLE is sent only from the last.
 */
package com.norvebex.littlecabrider.logistics.views;

import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.databinding.ActivityLocationBinding;
import com.norvebex.littlecabrider.databinding.ActivityVehicleFeaturesBinding;
import com.norvebex.littlecabrider.databinding.ActivityVehicleTypeBinding;
import com.norvebex.littlecabrider.logistics.adapters.AddStopAdapter;
import com.norvebex.littlecabrider.logistics.adapters.VehicleTypeAdapter;
import com.norvebex.littlecabrider.logistics.interfaces.AddStopInterface;
import com.norvebex.littlecabrider.logistics.interfaces.VehicleTypeInterface;
import com.norvebex.littlecabrider.logistics.models.AddStopModel;
import com.norvebex.littlecabrider.logistics.models.FeatureName;
import com.norvebex.littlecabrider.logistics.models.VehicleType;
import com.norvebex.littlecabrider.logistics.models.VehiclesFeature;
import com.norvebex.littlecabrider.logistics.viewmodels.RequestViewModel;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The delivery request. Like DeliveriesActivity, one activity serves several screens by inflating
 * a fresh binding on each switch: the route (pick-up, stops, drop-off, pick-up time and a
 * description), the vehicle types (VEHICLETYPE) and the vehicle features (GETVEHICLEFEATURES).
 * Proceed on the features sends the request (BOOKAVEHICLE); once it is booked the rider's
 * deliveries open, where the partners' bids come in. currentScreen records which screen shows.
 */
public class LocationActivity extends AppCompatActivity implements AddStopInterface, VehicleTypeInterface {

    /**
     * After onCreate exactly one of these three bindings is non-null, the one whose screen shows.
     */
    ActivityLocationBinding locationBinding;
    ActivityVehicleTypeBinding vehicleTypeBinding;
    ActivityVehicleFeaturesBinding vehicleFeaturesBinding;
    RequestViewModel requestViewModel;
    AddStopAdapter addStopAdapter;
    VehicleTypeAdapter vehicleTypeAdapter;
    SweetAlertDialog sweetAlertDialog;
    BroadcastReceiver placeReceiver;
    /**
     * Only broadcasts carrying this action reach placeReceiver.
     */
    String broadcast_action = "com.craft.little.code";
    /**
     * Holds "location", "vehicleType" or "vehicleFeatures". onBackPressed reads it.
     */
    String currentScreen;
    /**
     * Index 0 is the pick-up, the last index the drop-off, the rows between are stops (the order
     * AddStopAdapter shows). A row without a place has an empty location.
     */
    ArrayList<AddStopModel> stops = new ArrayList<>();
    /**
     * The row whose place the place search is choosing.
     */
    int selectedStop = -1;
    /**
     * Replaced by choosePickUpDate and sent unchanged with BOOKAVEHICLE.
     */
    String pickUpDate = "";
    /**
     * Saved from the text box when the route screen is left, so it refills the box after Back.
     */
    String description = "";
    /**
     * Null until a type row is tapped; the type proceed button refuses to move on while it is
     * null.
     */
    VehicleType selectedVehicleType;
    /**
     * Features of the chosen type from the latest GETVEHICLEFEATURES reply; each reply replaces
     * the list rather than adding to it.
     */
    List<FeatureName> features = new ArrayList<>();
    /**
     * Empty means no feature chosen, which sendRequest refuses; it is cleared whenever the type
     * changes or the features screen opens.
     */
    String vehicleFeatureID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the same ViewModel and its LiveData serve every re-inflated
        // screen.
        requestViewModel = new ViewModelProvider(this).get(RequestViewModel.class);
        // Two empty rows, the pick-up and the drop-off, are the fewest the route holds; addStop
        // inserts between them.
        stops.add(new AddStopModel("", "", ""));
        stops.add(new AddStopModel("", "", ""));
        // The pick-up is now unless the rider picks a later time.
        pickUpDate = AppUtils2.getCurrentDateTime();
        switchToLocationScreen();
        setObservers();
        // The receiver lives for the whole activity, not for one screen.
        listenForPlaces();
    }

    private void setObservers() {
        // Registered once; each callback reads the binding field when it fires, so after a
        // re-inflate it updates the newest views.
        requestViewModel.getVehicleTypesLiveData().observe(this, responseModel -> {
            // A reply that lands after the type screen was left is dropped; opening the screen
            // again fetches the types anew.
            if (vehicleTypeBinding == null) {
                return;
            }
            if (responseModel.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)
                    && responseModel.getResponseObject() != null
                    && responseModel.getResponseObject().getVehicleTypes() != null) {
                vehicleTypeAdapter.setVehicleDetails(responseModel.getResponseObject().getVehicleTypes());
                // Re-marks a type chosen earlier, for example after Back from the features screen,
                // because the list is rebuilt each time the screen opens.
                showSelectedVehicleType();
                vehicleTypeBinding.rvVehicleTypeLogistics.setVisibility(View.VISIBLE);
                vehicleTypeBinding.imgVehicleTypeFail.setVisibility(View.GONE);
                vehicleTypeBinding.txtTryLaterVehicleType.setVisibility(View.GONE);
            } else {
                vehicleTypeBinding.rvVehicleTypeLogistics.setVisibility(View.GONE);
                vehicleTypeBinding.txtTryLaterVehicleType.setText(getResources().getString(R.string.try_later));
                vehicleTypeBinding.imgVehicleTypeFail.setImageResource(R.drawable.error_two);
                vehicleTypeBinding.txtTryLaterVehicleType.setVisibility(View.VISIBLE);
                vehicleTypeBinding.imgVehicleTypeFail.setVisibility(View.VISIBLE);
            }
        });

        requestViewModel.getVehicleFeaturesLiveData().observe(this, responseModel -> {
            if (vehicleFeaturesBinding == null) {
                return;
            }
            // Cleared before the check, so a failed reply leaves an empty dropdown rather than the
            // features of a type chosen before.
            features = new ArrayList<>();
            if (responseModel.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)
                    && responseModel.getResponseObject() != null
                    && responseModel.getResponseObject().getVehiclesFeatures() != null) {
                for (VehiclesFeature vehiclesFeature : responseModel.getResponseObject().getVehiclesFeatures()) {
                    // Only entries whose type matches the chosen one, ignoring case, contribute;
                    // two matching entries have their names appended into one list.
                    if (selectedVehicleType.getVehicleType().equalsIgnoreCase(vehiclesFeature.getVehicleType())
                            && vehiclesFeature.getFeatureName() != null) {
                        features.addAll(vehiclesFeature.getFeatureName());
                    }
                }
            } else {
                AppUtils2.snackbarFail(true, this, vehicleFeaturesBinding.clVehicleFeature,
                        AppUtils2.nullCheck(responseModel.getResponseMessage(), getResources().getString(R.string.try_later)));
            }
            // Runs after a failure too, so the dropdown is reset to the list as it stands,
            // possibly empty.
            setUpFeaturesDropdown();
        });

        // No binding check here: this reply only shows a dialog and needs no screen views.
        requestViewModel.getRequestQuotationLiveData().observe(this, responseModel -> {
            if (responseModel.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                requestSentDialog(responseModel.getResponseMessage());
            } else {
                // Kept in the field so requestSentDialog can dismiss it if it is still showing.
                sweetAlertDialog = AppUtils2.getAlertError(this,
                        AppUtils2.nullCheck(responseModel.getResponseMessage(), getResources().getString(R.string.try_later)));
                AppUtils2.showAlertError(sweetAlertDialog);
            }
        });
    }

    //region Route
    private void switchToLocationScreen() {
        currentScreen = "location";
        // With these two nulled, any late reply meant for those screens is dropped by its
        // observer.
        vehicleTypeBinding = null;
        vehicleFeaturesBinding = null;
        locationBinding = ActivityLocationBinding.inflate(getLayoutInflater());
        // Replaces the whole content view; the old screen's views and click listeners are
        // discarded.
        setContentView(locationBinding.getRoot());
        locationBinding.pbLocationLogistics.setVisibility(View.GONE);
        // Refilled from the fields so Back from the type screen shows what was entered before.
        locationBinding.edTxtDescriptionLogistics.setText(description);
        locationBinding.txtPickUpDateTimeLogistics.setText(AppUtils2.formatDatetime1(pickUpDate));

        addStopAdapter = new AddStopAdapter();
        addStopAdapter.setContext(this);
        addStopAdapter.onStopSelected(this);
        addStopAdapter.setStops(stops);
        locationBinding.rvAddLocationLogistics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        locationBinding.rvAddLocationLogistics.setAdapter(addStopAdapter);

        locationBinding.txtAddStopLogistics.setOnClickListener(view -> addStop());
        locationBinding.imgAddStopLogistics.setOnClickListener(view -> addStop());
        locationBinding.txtPickUpDateTimeLogistics.setOnClickListener(view -> choosePickUpDate());
        locationBinding.txtBackLogistics.setOnClickListener(view -> switchToLandingScreen());
        locationBinding.txtProceedLogistics.setOnClickListener(view -> proceedFromLocation());
    }

    /**
     * A new, empty stop just before the drop-off.
     */
    private void addStop() {
        // Index size-1 places the new row before the drop-off: [pick-up, drop-off] becomes
        // [pick-up, empty, drop-off].
        stops.add(stops.size() - 1, new AddStopModel("", "", ""));
        addStopAdapter.notifyDataSetChanged();
    }

    /**
     * A row tapped: the place search chooses its place, which comes back by broadcast.
     */
    @Override
    public void onAddStopClick(int position) {
        // Remembered for the receiver, since the search answers by broadcast and not by a result
        // to this activity.
        selectedStop = position;
        Intent intent = new Intent(this, MultiStopSearchActivity.class);
        // Title by position: 0 is the pick-up, the last index the drop-off, any other a stop; with
        // two rows, position 1 is the drop-off.
        if (position == 0) {
            intent.putExtra("places_title", "Pick-up location");
        } else if (position == stops.size() - 1) {
            intent.putExtra("places_title", "Drop-off location");
        } else {
            intent.putExtra("places_title", "Stop");
        }
        intent.putExtra("allow_pickup", false);
        intent.putExtra("OriginatingClass", "LocationActivity");
        startActivity(intent);
    }

    /**
     * The place search answers with one place (PLACESELECTEDFROMSAVED-MULTI; PLACECLICKED_MULTI for
     * one found by name) or, on Done, with the places listed (MULTIPLEDESTINATIONS): the first fills
     * the row tapped, the others become stops after it.
     */
    private void listenForPlaces() {
        placeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing method becomes empty, matches no branch below and returns.
                String method = AppUtils2.nullCheck(intent.getStringExtra("method"), "");
                // Ignores a broadcast when no row is waiting (selectedStop is -1 after each
                // handled answer) or when the index is outside the list.
                if (selectedStop < 0 || selectedStop >= stops.size()) {
                    return;
                }
                if (method.equals("PLACESELECTEDFROMSAVED-MULTI") || method.equals("PLACECLICKED_MULTI")) {
                    // A missing name becomes empty, which proceedFromLocation treats as not
                    // chosen; the coordinates become text by string concatenation.
                    stops.set(selectedStop, new AddStopModel(AppUtils2.nullCheck(intent.getStringExtra("data2"), ""),
                            "" + AppUtils2.getCoordinate(intent, "data3"), "" + AppUtils2.getCoordinate(intent, "data4")));
                } else if (method.equals("MULTIPLEDESTINATIONS")) {
                    try {
                        JSONArray places = new JSONArray(intent.getStringExtra("data2"));
                        for (int i = 0; i < places.length(); i++) {
                            JSONObject place = places.getJSONObject(i);
                            // DropoffLL is split at the comma into latitude and longitude; a value
                            // with no comma throws on ll[1], and the catch below logs it.
                            String[] ll = place.getString("DropoffLL").split(",");
                            AddStopModel stop = new AddStopModel(place.getString("DropoffAddress"), ll[0].trim(), ll[1].trim());
                            // For example, with [P, S, D], row 1 tapped and places A, B, C: A
                            // replaces S, B goes in at 2 and C at 3, giving [P, A, B, C, D]; if
                            // the drop-off was tapped, the last place becomes the new drop-off.
                            if (i == 0) {
                                stops.set(selectedStop, stop);
                            } else {
                                stops.add(selectedStop + i, stop);
                            }
                        }
                    } catch (Exception e) {
                        AppUtils2.logError("LocationActivity", ":places:" + e.getMessage());
                    }
                } else {
                    // Other methods leave selectedStop as it is, so a later answer still fills the
                    // tapped row.
                    return;
                }
                // Cleared so a repeated broadcast is dropped by the check above until the next row
                // is tapped.
                selectedStop = -1;
                // The switch methods never null the adapter, so it still refers to the last route
                // screen built, even while another screen shows.
                if (addStopAdapter != null) {
                    addStopAdapter.notifyDataSetChanged();
                }
            }
        };
        AppUtils2.registerReceiver(this, placeReceiver, new IntentFilter(broadcast_action));
    }

    /**
     * A day from today on, then the time of that day.
     */
    private void choosePickUpDate() {
        // A fresh LiveData for each call carries the chosen day to the observer below, which then
        // opens the time picker.
        MutableLiveData<String> chosenDay = new MutableLiveData<>();
        chosenDay.observe(this, day -> {
            Calendar now = Calendar.getInstance();
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // Hour 9 and minute 5 give the day followed by " 09:05:00".
                    pickUpDate = day + " " + String.format("%02d:%02d:00", hour, minute);
                    // The time can be set after the screen changed, so the text is updated only
                    // while the route screen shows; pickUpDate keeps the value for the next
                    // rebuild.
                    if (locationBinding != null) {
                        locationBinding.txtPickUpDateTimeLogistics.setText(AppUtils2.formatDatetime1(pickUpDate));
                    }
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });
        AppUtils2.showDatePicker(this, "PICKUP", System.currentTimeMillis(), 0, chosenDay, null);
    }

    private void proceedFromLocation() {
        // Saved before the places are checked, so the text is kept even when a missing place stops
        // this step.
        description = locationBinding.edTxtDescriptionLogistics.getText() == null ? ""
                : locationBinding.edTxtDescriptionLogistics.getText().toString().trim();
        for (int i = 0; i < stops.size(); i++) {
            // The first empty row ends the check, so only one missing place is reported at a time,
            // in route order; text of only spaces counts as empty.
            if (stops.get(i).getLocation().trim().isEmpty()) {
                // With three rows, an empty index 1 is reported as a "stop".
                String which = i == 0 ? "pick-up location" : (i == stops.size() - 1 ? "drop-off location" : "stop");
                AppUtils2.showPopMenuTitleMessage(this, "", "Required", "Please choose the " + which, "Okay");
                return;
            }
        }
        switchToVehicleTypeScreen();
    }
    //endregion

    //region Vehicle type
    private void switchToVehicleTypeScreen() {
        currentScreen = "vehicleType";
        locationBinding = null;
        vehicleFeaturesBinding = null;
        vehicleTypeBinding = ActivityVehicleTypeBinding.inflate(getLayoutInflater());
        setContentView(vehicleTypeBinding.getRoot());
        vehicleTypeBinding.pbVehicleTypeLogistics.setVisibility(View.GONE);
        vehicleTypeBinding.imgVehicleTypeFail.setVisibility(View.GONE);
        vehicleTypeBinding.txtTryLaterVehicleType.setVisibility(View.GONE);

        vehicleTypeAdapter = new VehicleTypeAdapter();
        vehicleTypeAdapter.setContext(this);
        vehicleTypeAdapter.onVehicleTypeSelected(this);
        vehicleTypeBinding.rvVehicleTypeLogistics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        vehicleTypeBinding.rvVehicleTypeLogistics.setAdapter(vehicleTypeAdapter);

        vehicleTypeBinding.txtVehicleTypeBackLogistics.setOnClickListener(view -> switchToLocationScreen());
        vehicleTypeBinding.txtVehicleTypeProceedLogistics.setOnClickListener(view -> {
            if (selectedVehicleType == null) {
                AppUtils2.showPopMenuTitleMessage(this, "", "Required", "Please choose a vehicle type", "Okay");
            } else {
                switchToVehicleFeaturesScreen();
            }
        });

        // Fetched each time this screen opens; the reply reaches the observer in setObservers.
        requestViewModel.getVehicleTypes(vehicleTypeBinding.imgVehicleTypeFail, vehicleTypeBinding.txtTryLaterVehicleType,
                vehicleTypeBinding.clVehicleType, this, "VEHICLETYPE");
    }

    @Override
    public void vehicleTypeOnClick(int position, VehicleType vehicleType) {
        selectedVehicleType = vehicleType;
        // The feature ID belongs to the old type's list, so it is cleared with the change.
        vehicleFeatureID = "";
        vehicleTypeAdapter.clearSelection();
        showSelectedVehicleType();
    }

    /**
     * Marks the chosen type in the list (also when the list comes again after Back).
     */
    private void showSelectedVehicleType() {
        if (selectedVehicleType == null) {
            return;
        }
        for (int i = 0; i < vehicleTypeAdapter.getItemCount(); i++) {
            // Matches by type name, not by object, so the mark also holds on the new VehicleType
            // objects of a repeated fetch.
            vehicleTypeAdapter.selectItem(i, selectedVehicleType.getVehicleType(), vehicleTypeAdapter.getItem(i).getVehicleType());
        }
        vehicleTypeAdapter.notifyDataSetChanged();
    }
    //endregion

    //region Vehicle features
    private void switchToVehicleFeaturesScreen() {
        currentScreen = "vehicleFeatures";
        locationBinding = null;
        vehicleTypeBinding = null;
        vehicleFeaturesBinding = ActivityVehicleFeaturesBinding.inflate(getLayoutInflater());
        setContentView(vehicleFeaturesBinding.getRoot());
        vehicleFeaturesBinding.pbVehicleFeaturesLogistics.setVisibility(View.GONE);
        // Only reached after the type proceed check, so selectedVehicleType is set here.
        vehicleFeaturesBinding.textView23.setText(selectedVehicleType.getVehicleType());
        Glide.with(this).load(selectedVehicleType.getVehicleImage())
                .placeholder(R.drawable.little_logo)
                .into(vehicleFeaturesBinding.imgVehicleFeaturesImage);
        // Cleared so a feature picked on an earlier visit is not sent unless it is picked again.
        vehicleFeatureID = "";

        vehicleFeaturesBinding.txtVehicleFeaturesBackLogistics.setOnClickListener(view -> switchToVehicleTypeScreen());
        vehicleFeaturesBinding.txtVehicleFeaturesProceedLogistics.setOnClickListener(view -> sendRequest());

        // The reply is filtered again by type name in the features observer.
        requestViewModel.getVehicleFeatures(null, null, vehicleFeaturesBinding.clVehicleFeature, this,
                "GETVEHICLEFEATURES", selectedVehicleType.getVehicleType());
    }

    private void setUpFeaturesDropdown() {
        ArrayList<String> names = new ArrayList<>();
        for (FeatureName feature : features) {
            names.add(feature.getFeatureName());
        }
        vehicleFeaturesBinding.acTxtVehicleFeaturesLogistics.setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        vehicleFeaturesBinding.acTxtVehicleFeaturesLogistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list shown may be filtered, so the feature is found by the name tapped.
                String name = parent.getItemAtPosition(position).toString();
                // No early exit: if two features share a name, the ID of the last one wins.
                for (FeatureName feature : features) {
                    if (name.equals(feature.getFeatureName())) {
                        vehicleFeatureID = feature.getFeatureID();
                    }
                }
            }
        });
    }

    /**
     * BOOKAVEHICLE: the pick-up, the stops between, the drop-off, the type and the feature chosen.
     */
    private void sendRequest() {
        // Set only by tapping a dropdown item; typing a name without tapping an item leaves it
        // empty.
        if (AppUtils2.nullCheck(vehicleFeatureID, "").isEmpty()) {
            AppUtils2.showPopMenuTitleMessage(this, "", "Required", "Please choose a vehicle feature", "Okay");
            return;
        }
        AddStopModel pickUp = stops.get(0);
        AddStopModel dropOff = stops.get(stops.size() - 1);
        // [P, A, B, D] gives [A, B] between; with only the two end rows the list is empty, and
        // copying it detaches it from stops.
        ArrayList<AddStopModel> between = new ArrayList<>(stops.subList(1, stops.size() - 1));
        requestViewModel.requestQuotation(null, null, vehicleFeaturesBinding.clVehicleFeature, this, "BOOKAVEHICLE",
                pickUpDate, selectedVehicleType.getVehicleType(), vehicleFeatureID,
                pickUp.getLatitude(), pickUp.getLongitude(), pickUp.getLocation(), between, description,
                dropOff.getLatitude(), dropOff.getLongitude(), dropOff.getLocation(), "");
    }

    private void requestSentDialog(String alertMessage) {
        // Any error dialog from an earlier failed send is closed before the success dialog shows.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
            sweetAlertDialog.dismissWithAnimation();
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Success");
        sweetAlertDialog.setContentText(alertMessage);
        sweetAlertDialog.setConfirmText("Okay");
        // Not cancelable, so the only way out is Okay, which opens the deliveries and finishes
        // this activity.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // The bids for the request come in on the rider's deliveries.
                startActivity(new Intent(LocationActivity.this, DeliveriesActivity.class));
                finish();
            }
        });
        sweetAlertDialog.show();
    }
    //endregion

    private void switchToLandingScreen() {
        // Finishing drops every choice held in this activity's fields.
        startActivity(new Intent(this, LandingPageActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps one screen back; the fields keep what was chosen, so the earlier screen is
        // rebuilt with it.
        if (Objects.equals(currentScreen, "vehicleFeatures")) {
            switchToVehicleTypeScreen();
        } else if (Objects.equals(currentScreen, "vehicleType")) {
            switchToLocationScreen();
        } else {
            switchToLandingScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the field is cleared so the receiver is not
        // unregistered a second time.
        if (placeReceiver != null) {
            unregisterReceiver(placeReceiver);
            placeReceiver = null;
        }
        super.onDestroy();
    }
}
