/*
 * Lists the user's logistics orders and, for a chosen order, shows its bids so that one can be
 * accepted. It switches between two inflated layouts inside this one activity instead of starting
 * new activities. onCreate builds the order list screen and asks DeliveriesViewModel for the
 * orders. The order and driver-location LiveData are observed once for the life of the activity,
 * while the bid-accept LiveData is observed again each time the bids screen opens. Adapter taps
 * come back through the DeliveriesInterface and BidsInterface methods: picking an order stores its
 * booking ID, user GUID and bid list in fields, and picking a bid reads those fields to ask for
 * confirmation and call acceptBid.
 */
package com.norvebex.littlecabrider.logistics.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.ActivityBidsBinding;
import com.norvebex.littlecabrider.databinding.ActivityTripsBinding;
import com.norvebex.littlecabrider.logistics.adapters.BidsAdapter;
import com.norvebex.littlecabrider.logistics.adapters.DeliveriesAdapter;
import com.norvebex.littlecabrider.logistics.adapters.ShowStopsAdapter;
import com.norvebex.littlecabrider.logistics.interfaces.BidsInterface;
import com.norvebex.littlecabrider.logistics.interfaces.DeliveriesInterface;
import com.norvebex.littlecabrider.logistics.models.AddStopModel;
import com.norvebex.littlecabrider.logistics.models.Bid;
import com.norvebex.littlecabrider.logistics.models.DriverDetail;
import com.norvebex.littlecabrider.logistics.models.OrdersModel;
import com.norvebex.littlecabrider.logistics.models.OrdersResponseModel;
import com.norvebex.littlecabrider.logistics.viewmodels.DeliveriesViewModel;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.models.ServiceResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own order and bid click listener; the adapters are handed this instance.
 */
public class DeliveriesActivity extends AppCompatActivity implements DeliveriesInterface, BidsInterface {

    /**
     * Binding of the order list layout. It is replaced by a new inflation each time that screen is
     * shown, and the observers read this field when they fire, so they update the current one.
     */
    ActivityTripsBinding deliveriesBinding;
    DeliveriesViewModel deliveriesViewModel;
    AppPreferences preference;
    DeliveriesAdapter deliveriesAdapter;
    BidsAdapter bidsAdapter;
    /**
     * Binding of the bids layout; it stays null until an order is first picked.
     */
    ActivityBidsBinding bidsBinding;
    /**
     * sweetAlertDialog holds whichever confirm, success or error dialog was shown last, so a new
     * one can dismiss it first. errorDialog is built once and reused for driver lookup failures.
     */
    SweetAlertDialog sweetAlertDialog, errorDialog, loadingAlertDialog;
    /**
     * Reused by each stops dialog and cleared at the start of each one.
     */
    List<AddStopModel> stops = new ArrayList<>();
    ShowStopsAdapter showStopsAdapter;
    /**
     * Both stay empty until an order is picked, and bidOnClick does nothing while either is empty.
     */
    String bookingId = "";
    String corporateId = "";
    /**
     * Holds either "deliveries" or "bids"; onBackPressed branches on it.
     */
    String currentScreen;
    /**
     * Bid list of the most recently picked order; bid positions from the adapter index into it.
     */
    List<Bid> lstBids;
    /**
     * Stored by trackImageOnClick so that the driver location observer, which fires later, can
     * pass it on to the map screen.
     */
    private String driverEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initValues must run first, because it creates the view model and the order adapter that
        // the observers registered next depend on.
        initValues();
        setObservers();
    }

    private void initValues() {
        preference = new AppPreferences(this);
        deliveriesViewModel = new ViewModelProvider(this).get(DeliveriesViewModel.class);
        errorDialog = AppUtils2.getAlertError(this, getResources().getString(R.string.try_later));
        // The first fetch starts before setObservers runs. A value posted in between is still
        // delivered, because LiveData hands its latest value to a new observer once the activity
        // is active.
        switchToDeliveriesScreen();
    }

    private void setObservers() {
        // Result of the driver lookup started in trackImageOnClick; the loading dialog shown there
        // is dismissed here whatever the outcome.
        deliveriesViewModel.getDriverLocationLiveData().observe(this, tripDetailsModel -> {
            deliveriesViewModel.dismissLoadingDialog();
            // Codes "000" and "091" both open the map with the stored driver email; any other code
            // shows the shared try-later error.
            if (tripDetailsModel.getResponseCode().equals("000")) {
                switchToMapsScreen(driverEmail);
            } else if (tripDetailsModel.getResponseCode().equals("091")) {
                switchToMapsScreen(driverEmail);
            } else {
                AppUtils2.showAlertError(errorDialog);
            }
        });

        // Registered once in onCreate, so it also handles every re-fetch made when the list screen
        // is rebuilt.
        deliveriesViewModel.getOrderLiveData().observe(this, new Observer<ServiceResponseModel<OrdersModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<OrdersModel> ordersModel) {
                if (ordersModel.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                    if (ordersModel.getResponseObject().getOrders() != null) {
                        deliveriesAdapter.setDeliveryDetails(ordersModel.getResponseObject().getOrders());
                        deliveriesBinding.rvTripsLogistics.setVisibility(View.VISIBLE);
                        deliveriesBinding.txtTryLater.setVisibility(View.GONE);
                        deliveriesBinding.imgClientPop.setVisibility(View.GONE);
                    } else {
                        deliveriesBinding.rvTripsLogistics.setVisibility(View.GONE);
                        deliveriesBinding.txtGoBackDeliveries.setVisibility(View.VISIBLE);
                        deliveriesBinding.txtTryLater.setText(getResources().getString(R.string.no_orders_logistics));
                        deliveriesBinding.imgClientPop.setImageResource(R.drawable.no_orders_logistics);
                        deliveriesBinding.txtTryLater.setVisibility(View.VISIBLE);
                        deliveriesBinding.imgClientPop.setVisibility(View.VISIBLE);
                    }
                } else if (ordersModel.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                    deliveriesBinding.rvTripsLogistics.setVisibility(View.GONE);
                    deliveriesBinding.txtGoBackDeliveries.setVisibility(View.VISIBLE);
                    deliveriesBinding.txtTryLater.setText(getResources().getString(R.string.try_later));
                    deliveriesBinding.imgClientPop.setImageResource(R.drawable.error_two);
                    deliveriesBinding.txtTryLater.setVisibility(View.VISIBLE);
                    deliveriesBinding.imgClientPop.setVisibility(View.VISIBLE);
                }
                // Checked apart from the chain above: a "091" code with no response object gets
                // the same try-later display as FAIL.
                if ((ordersModel.getResponseObject() == null) &&
                        (ordersModel.getResponseCode().equals("091"))) {
                    deliveriesBinding.rvTripsLogistics.setVisibility(View.GONE);
                    deliveriesBinding.txtGoBackDeliveries.setVisibility(View.VISIBLE);
                    deliveriesBinding.txtTryLater.setText(getResources().getString(R.string.try_later));
                    deliveriesBinding.imgClientPop.setImageResource(R.drawable.error_two);
                    deliveriesBinding.txtTryLater.setVisibility(View.VISIBLE);
                    deliveriesBinding.imgClientPop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void switchToDeliveriesScreen() {
        // Re-inflating discards the bids layout, and the adapter is rebuilt and the orders fetched
        // again, so coming back from the bids screen always reloads the list.
        currentScreen = "deliveries";
        deliveriesBinding = ActivityTripsBinding.inflate(getLayoutInflater());
        setContentView(deliveriesBinding.getRoot());
        setUpDeliveriesRecyclerView();
        getAllDeliveries();
        setDeliveriesListeners();
    }

    private void setDeliveriesListeners() {
        // Both the back icon and the go-back link leave for the landing page and finish this
        // activity.
        deliveriesBinding.imgOrdersBackLogistics.setOnClickListener(view -> switchToLandingScreen());
        deliveriesBinding.txtGoBackDeliveries.setOnClickListener(view -> switchToLandingScreen());
    }

    private void getAllDeliveries() {
        // Views of the freshly inflated binding are handed to the view model, so this must run
        // after inflation, as switchToDeliveriesScreen does.
        deliveriesViewModel.orders(deliveriesBinding.imgClientPop, deliveriesBinding.txtTryLater,
                deliveriesBinding.clDeliveries, this, "LISTBOOKEDVEHICLES");
    }

    private void setUpDeliveriesRecyclerView() {
        // The adapter gets this activity as its context, its activity and its DeliveriesInterface
        // listener, which routes row taps to deliveryOnClick.
        deliveriesAdapter = new DeliveriesAdapter();
        deliveriesAdapter.setContext(this);
        deliveriesAdapter.setActivity(this);
        deliveriesAdapter.onDeliverySelected(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        deliveriesBinding.rvTripsLogistics.setLayoutManager(linearLayoutManager);
        deliveriesBinding.rvTripsLogistics.setHasFixedSize(true);
        deliveriesBinding.rvTripsLogistics.setAdapter(deliveriesAdapter);
    }

    private void switchToBidsScreen(String pickUpDate, String vehicleImage,
                                    String tonnes, String pickUpAddress,
                                    String dropOffAddress, List<Bid> bids,
                                    String userGuid, String requestStatus) {
        currentScreen = "bids";
        bidsBinding = ActivityBidsBinding.inflate(getLayoutInflater());
        setContentView(bidsBinding.getRoot());
        displayData(
                pickUpDate,
                vehicleImage,
                tonnes,
                pickUpAddress,
                dropOffAddress,
                bids,
                userGuid,
                requestStatus);
        setBidsListeners();
        // Dropping earlier observers keeps each visit to the bids screen from adding another
        // observer, which would show the result dialog once per visit.
        deliveriesViewModel.getAcceptBidLiveData().removeObservers(this);
        // LiveData replays its last value to a new observer. Capturing that value here lets the
        // identity check below skip an accept result left from an earlier bid, so only a response
        // that arrives after this point shows a dialog.
        final Object staleAcceptBid = deliveriesViewModel.getAcceptBidLiveData().getValue();
        deliveriesViewModel.getAcceptBidLiveData().observe(this, responseModel -> {
            if (responseModel == staleAcceptBid) {
                return;
            }
            // Success opens the dialog that leads back to the landing page; a FAIL code shows the
            // server message as an error.
            if (responseModel.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                acceptBidDialog(responseModel.getResponseMessage());
            } else if (responseModel.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                sweetAlertDialog = AppUtils2.getAlertError(this, responseModel.getResponseMessage());
                AppUtils2.showAlertError(sweetAlertDialog);
            }
            if (responseModel.getResponseObject() == null &&
                    responseModel.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                sweetAlertDialog = AppUtils2.getAlertError(this, responseModel.getResponseMessage());
                AppUtils2.showAlertError(sweetAlertDialog);
            }
        });
    }

    private void setBidsListeners() {
        bidsBinding.imgBidsBackLogistics.setOnClickListener(view -> switchToDeliveriesScreen());
        bidsBinding.imgViewStops.setOnClickListener(view -> {
            bidsBinding.imgViewStops.setClickable(false);
            showStopsDialog();
        });
    }

    private void showStopsDialog() {
        // Clearing first stops each opening from adding to the rows of the previous one.
        stops.clear();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.stops_layout_logistics);
        dialog.setCancelable(true);
        // Applies the DialogTheme animations and a transparent window background, so only the
        // layout's own shape shows.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView rvStops = dialog.findViewById(R.id.rvStopsLogistics);
        showStopsAdapter = new ShowStopsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rvStops.setLayoutManager(linearLayoutManager);
        rvStops.setHasFixedSize(true);
        AddStopModel addStopModel = new AddStopModel("Nairobi", "", "");
        stops.add(addStopModel);
        AddStopModel addStopModel2 = new AddStopModel("Kisumu", "", "");
        stops.add(addStopModel2);
        AddStopModel addStopModel3 = new AddStopModel("Mombasa", "", "");
        stops.add(addStopModel3);
        AddStopModel addStopModel4 = new AddStopModel("Nakuru", "", "");
        stops.add(addStopModel4);
        AddStopModel addStopModel5 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel5);
        AddStopModel addStopModel6 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel6);
        AddStopModel addStopModel7 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel7);
        AddStopModel addStopModel8 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel8);
        AddStopModel addStopModel9 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel9);
        AddStopModel addStopModel10 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel10);
        AddStopModel addStopModel11 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel11);
        AddStopModel addStopModel12 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel12);
        AddStopModel addStopModel13 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel13);
        AddStopModel addStopModel14 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel14);
        AddStopModel addStopModel15 = new AddStopModel("Eldoret", "", "");
        stops.add(addStopModel15);
        showStopsAdapter.setStops(stops);
        rvStops.setAdapter(showStopsAdapter);
        dialog.show();
        // Re-enables the icon that the click listener disabled, now that the dialog is on screen.
        bidsBinding.imgViewStops.setClickable(true);
    }

    private void displayData(String pickUpDate,
                             String vehicleImage,
                             String tonnes,
                             String pickUpAddress,
                             String dropOffAddress,
                             List<Bid> bids,
                             String userGuid, String requestStatus) {
        // The date is filled only on API 26 or later; on older devices the field keeps whatever
        // the layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bidsBinding.txtBidsDateTimeLogistics.setText(
                    AppUtils2.formatDatetime(pickUpDate));
        }
        bidsBinding.txtBidsTonnesLogistics.setText(tonnes);
        bidsBinding.txtBidsPickUpLogistics.setText(pickUpAddress);
        bidsBinding.txtBidsDropOffLogistics.setText(dropOffAddress);
        // The text is set for every status up front, so the REQUEST and DECLINED branches only
        // restyle it. A status outside the five known values keeps the layout's default background
        // and colour. requestStatus must be non-null, since equals is called on it.
        bidsBinding.txtBidsStatusLogistics.setText(requestStatus);
        if (requestStatus.equals("APPROVED")) {
            bidsBinding.txtBidsStatusLogistics.setText(requestStatus);
            bidsBinding.txtBidsStatusLogistics.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.approved_status_background));
            bidsBinding.txtBidsStatusLogistics.setTextColor(ContextCompat.getColor(this,
                    R.color.colorPrimary));
        } else if (requestStatus.equals("SELECTED")) {
            bidsBinding.txtBidsStatusLogistics.setText(requestStatus);
            bidsBinding.txtBidsStatusLogistics.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.selected_status_background));
            bidsBinding.txtBidsStatusLogistics.setTextColor(ContextCompat.getColor(this,
                    R.color.littleGreen));
        } else if (requestStatus.equals("BIDDING")) {
            bidsBinding.txtBidsStatusLogistics.setText(requestStatus);
            bidsBinding.txtBidsStatusLogistics.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.bidding_status_background));
            bidsBinding.txtBidsStatusLogistics.setTextColor(ContextCompat.getColor(this,
                    R.color.littleBlue));
        } else if (requestStatus.equals("REQUEST")) {
            bidsBinding.txtBidsStatusLogistics.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.request_status_background));
            bidsBinding.txtBidsStatusLogistics.setTextColor(ContextCompat.getColor(this,
                    R.color.littleRed));
        } else if (requestStatus.equals("DECLINED")) {
            bidsBinding.txtBidsStatusLogistics.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.declined_status_background));
            bidsBinding.txtBidsStatusLogistics.setTextColor(ContextCompat.getColor(this,
                    R.color.littleYellow));
        }
        // Glide shows the app logo in the vehicle image view until the vehicle image loads.
        Glide.with(this).load(vehicleImage).
                placeholder(R.drawable.little_logo).
                into(bidsBinding.imgBidsVehicleImageLogistics);
        // Only a null list shows the no-bids message; an empty list takes the adapter path and
        // shows an empty list.
        if (bids != null) {
            // The bid adapter is rebuilt on every visit and is given the order status through
            // requestStatus.
            setUpBidsRecyclerView(requestStatus);
            bidsBinding.rvBidsLogistics.setVisibility(View.VISIBLE);
            deliveriesBinding.txtTryLater.setVisibility(View.GONE);
            deliveriesBinding.imgClientPop.setVisibility(View.GONE);
            bidsAdapter.setBidsDetails(bids);
        } else {
            bidsBinding.txtNoBidsLogistics.setText(getResources().getString(R.string.no_bids_text_logistics));
            bidsBinding.txtNoBidsLogistics.setVisibility(View.VISIBLE);
            bidsBinding.imgNoBids.setVisibility(View.VISIBLE);
        }
    }

    private void setUpBidsRecyclerView(String requestStatus) {
        bidsAdapter = new BidsAdapter();
        bidsAdapter.onBidSelected(this);
        bidsAdapter.setContext(this);
        bidsAdapter.requestStatus(requestStatus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        bidsBinding.rvBidsLogistics.setLayoutManager(linearLayoutManager);
        bidsBinding.rvBidsLogistics.setHasFixedSize(true);
        bidsBinding.rvBidsLogistics.setAdapter(bidsAdapter);
    }

    private void switchToLandingScreen() {
        // Finishing removes this activity from the back stack, so Back on the landing page does
        // not return here.
        startActivity(new Intent(this, LandingPageActivity.class));
        this.finish();
    }

    /**
     * Shown when a bid is accepted. It first dismisses the still-open confirm dialog, which
     * sweetAlertDialog still references, and its Okay button leads to the landing page.
     */
    public final void acceptBidDialog(String alertMessage) {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
            sweetAlertDialog.dismissWithAnimation();
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Success");
        sweetAlertDialog.setContentText(alertMessage);
        sweetAlertDialog.setConfirmText("Okay");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                switchToLandingScreen();
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // From the bids screen, Back rebuilds the order list and fetches it again; otherwise it
        // leaves for the landing page. super.onBackPressed is not called, so the activity finishes
        // only through switchToLandingScreen.
        if (Objects.equals(currentScreen, "bids")) {
            switchToDeliveriesScreen();
        } else {
            switchToLandingScreen();
        }
    }

    @Override
    public void deliveryOnClick(OrdersResponseModel orderResponseModel, String userGuid) {
        String pickUpDate = orderResponseModel.getPickupDate();
        String vehicleImage = orderResponseModel.getVehicleImage();
        // The vehicle type value fills the tonnes text on the bids screen.
        String tonnes = orderResponseModel.getVehicleType();
        String pickUpAddress = orderResponseModel.getPickupAddress();
        String dropOffAddress = orderResponseModel.getDropoffAddress();
        String requestStatus = orderResponseModel.getOrderStatus();
        bookingId = orderResponseModel.getBookingID();
        corporateId = userGuid;
        lstBids = orderResponseModel.getBids();

        // Both branches open the bids screen; a null bid list leads displayData to show the
        // no-bids message.
        if (lstBids == null) {
            switchToBidsScreen(
                    pickUpDate,
                    vehicleImage,
                    tonnes,
                    pickUpAddress,
                    dropOffAddress,
                    null,
                    corporateId,
                    requestStatus);
        } else {
            switchToBidsScreen(
                    pickUpDate,
                    vehicleImage,
                    tonnes,
                    pickUpAddress,
                    dropOffAddress,
                    lstBids,
                    corporateId,
                    requestStatus);
        }
    }

    @Override
    public void bidOnClick(int position) {
        String bidId = lstBids.get(position).getBiddingID();
        String mobileNumber = lstBids.get(position).getDriverDetails().get(0).getMobileNumber();
        int bidAmount = lstBids.get(position).getBidPrice().intValue();
        // Nothing happens unless an order has been picked and the bid has an ID; corporateId is
        // checked here although it is not passed on.
        if (!corporateId.isEmpty() && !bookingId.isEmpty() && !bidId.isEmpty()) {
            acceptBidConfirmDialog("Are you sure you want to accept this bid?",
                    bookingId,
                    bidId,
                    mobileNumber);
        }
    }

    /**
     * Confirming starts acceptBid but leaves this dialog open. The accept observer set in
     * switchToBidsScreen reacts to the result, and acceptBidDialog dismisses this dialog on
     * success. The bids layout's no-bids views and root are handed to the view model, so this must
     * run while the bids screen is shown.
     */
    public final void acceptBidConfirmDialog(String alertMessage, String bookingId,
                                             String bidId, String mobileNumber) {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
            sweetAlertDialog.dismissWithAnimation();
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Warning");
        sweetAlertDialog.setContentText(alertMessage);
        sweetAlertDialog.setConfirmText("Yes");
        sweetAlertDialog.setCancelText("No");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                deliveriesViewModel.acceptBid(
                        bidsBinding.imgNoBids,
                        bidsBinding.txtNoBidsLogistics,
                        bidsBinding.clBids,
                        DeliveriesActivity.this,
                        "ASSIGNBID",
                        bookingId,
                        bidId,
                        mobileNumber);
            }
        });
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    public void trackImageOnClick(List<DriverDetail> responseModel) {
        driverEmail = responseModel.get(0).getEmail();
        // The loading dialog stays up until the driver location observer dismisses it.
        deliveriesViewModel.loadingDialog(this, "Please wait...");
        // No image or text view is passed here, only the root layout of the bids screen.
        deliveriesViewModel.showDriverLocation(null,
                null,
                bidsBinding.clBids,
                this,
                "DRIVERLOOKUP",
                driverEmail);
    }

    /**
     * This activity is not finished, so Back from the map returns to the bids screen still
     * showing.
     */
    private void switchToMapsScreen(String driverEmail) {
        Intent intent = new Intent(this, LogisticsMapsActivity.class);
        intent.putExtra("driverEmailLogistics", driverEmail);
        startActivity(intent);
    }
}
