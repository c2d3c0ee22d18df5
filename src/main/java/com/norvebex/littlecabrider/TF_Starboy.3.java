package com.norvebex.littlecabrider;

import android.graphics.Color;
import android.location.Location;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.Locale;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class TF_Starboy extends Hilt_TF_Starboy
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {

    //region definitions
    private GoogleMap mMap;

    NavigationView navigationView;
    AppPreferences preference;
    /**
     * Starts at 2. onLocationChanged only computes speed when this is 4.
     */
    int tripStatus = 2;
    LinearLayout llMessage, llDriverInfo, llTripProgress, llWifi, llShare, llCall, llMute, llDriverOnTheWay, llStops,
            llProgress, llPinText, llLiveFare, llTripCostPerKM, llGPS, llEBikeStarted, llRideInfo,llTripCodes, llTollChargeOTP, llStartTripOTP, llParkingFeeOTP, llEndTripOTP, llTripButtons;
    RelativeLayout rlStops, rlChats, rlDriverImage, llSpeed;
    DrawerLayout drawer;
    CardView cardViewBadge,cardTollOTP, cardParkingOTP, cardEndTripOTP, cardEndEBike;
    TxtSemiBold txtMessage;
    TextView txtStopsBadge, txtDriverCar, txtDriverName, txtDriverText, txtLiveFareBefore, txtLiveFareAfter, txtETA,txtEbikeBattery,txtEbikeTime, txtSpeed,txtDriverETA,
            txtStartTripOTP, txtEndTripOTP,txtPerKM, txtMyPaymentMode,txtDriverPlate, txtTollChargeOTP,txtParkingFeeOTP, txtDistance, txtTitleDistance, txtCurrency, txtPinText, txtDriverRating, txtTime, txtTitleTime, txtCancel, txtBadge,txtShowTripCode;
    ImageView imgSelectedVehicle,imgClose, imgCall, imgDrawer,imgPanic, imgHeadlights, imgShare, imgInfo, imgMessage,imgWifi, imgCancel,imgMute;
    CircleImageView imgDriver,imgDriverLarge;
    LinearLayout llLoadingTripDetails, llTripDetails, llDistanceCostDuration, llGetTripFeedback, llHeadlights;
    View llGreyProgressLine2, llBlueProgressLine;
    ProgressBar progressBarSpeed;
    Menu menu;
    MenuItem navLittleWallet;

    AVLoadingIndicatorView avi3, loadingDriverImage, loadingWifi, loadingHeadlights, loadingCall, loadingShare, loadingMute, loadingCancel;
    private MaterialShowcaseSequence helpSequence;
    /**
     * Tracks the last state requested through toggleHeadLights(), starting from off.
     */
    boolean lights_on = false;
    SweetAlertDialog sweetAlertDialogPanic;
    SwitchCompat switchPanicButton;
    //endregion

    //region get views
    private void getViews() {

        // Stores a bearer header built from AppUtils2.gitokn() in the shared static
        // AppConstants.gthi. Other code that reads that field gets whatever value was last set
        // here.
        AppConstants.gthi = "Bearer "+AppUtils2.gitokn();

        imgClose=(ImageView)findViewById(R.id.imgClose);
        llMute=(LinearLayout)findViewById(R.id.llMute);
        llDistanceCostDuration=(LinearLayout)findViewById(R.id.llDistanceCostDuration);
        txtShowTripCode=(TextView)findViewById(R.id.txtShowTripCode);
        llTripCodes=(LinearLayout)findViewById(R.id.llTripCodes);
        cardEndTripOTP=(CardView)findViewById(R.id.cardEndTripOTP);
        cardTollOTP=(CardView)findViewById(R.id.cardTollOTP);
        cardParkingOTP=(CardView)findViewById(R.id.cardParkingOTP);
        llTripCodes=(LinearLayout)findViewById(R.id.llTripCodes);
        llTollChargeOTP=(LinearLayout)findViewById(R.id.llTollChargeOTP);
        txtTollChargeOTP=(TextView)findViewById(R.id.txtTollChargeOTP);
        llGetTripFeedback=(LinearLayout)findViewById(R.id.llGetTripFeedback);

        llRideInfo=(LinearLayout)findViewById(R.id.llRideInfo);
        txtEbikeBattery=(TextView)findViewById(R.id.txtEbikeBattery);
        txtEbikeTime=(TextView)findViewById(R.id.txtEbikeTime);
        llTripButtons=(LinearLayout)findViewById(R.id.llTripButtons);
        cardEndEBike=(CardView)findViewById(R.id.cardEndEBike);
        llEBikeStarted=(LinearLayout)findViewById(R.id.llEBikeStarted);
        avi3=(AVLoadingIndicatorView)findViewById(R.id.avi3);
        llSpeed=(RelativeLayout) findViewById(R.id.llSpeed);
        txtSpeed=(TextView) findViewById(R.id.txtSpeed);
        progressBarSpeed=(ProgressBar) findViewById(R.id.progressBarSpeed);
        txtStartTripOTP=(TextView) findViewById(R.id.txtStartTripOTP);
        txtEndTripOTP=(TextView) findViewById(R.id.txtEndTripOTP);
        txtParkingFeeOTP=(TextView) findViewById(R.id.txtParkingFeeOTP);

        txtStopsBadge=(TextView)findViewById(R.id.txtStopsBadge);
        rlStops=(RelativeLayout) findViewById(R.id.rlStops);
        cardViewBadge=(CardView)findViewById(R.id.cardViewBadge);
        txtBadge=(TextView)findViewById(R.id.txtBadge);
        txtETA=(TextView)findViewById(R.id.txtETA);
        llPinText=(LinearLayout)findViewById(R.id.llPinText);
        txtCurrency=(TextView)findViewById(R.id.txtCurrency);
        txtPinText=(TextView)findViewById(R.id.txtPinText);

        llGPS = (LinearLayout)findViewById(R.id.llGPS);
        rlChats = (RelativeLayout)findViewById(R.id.rlChats);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        menu = navigationView.getMenu();
        imgSelectedVehicle=(ImageView)findViewById(R.id.imgSelectedVehicle);
        txtDriverPlate=(TextView)findViewById(R.id.txtDriverPlate);
        txtMyPaymentMode=(TextView)findViewById(R.id.txtMyPaymentMode);
        txtPerKM=(TextView)findViewById(R.id.txtPerKM);
        llTripCostPerKM=(LinearLayout)findViewById(R.id.llTripCostPerKM);

        // The wallet field holds the nav_little_life menu item, so menu must be read from
        // navigationView first.
        navLittleWallet=(MenuItem) menu.findItem(R.id.nav_little_life);

        txtMessage = (TxtSemiBold) findViewById(R.id.txtMessage);

        txtDriverRating = (TextView) findViewById(R.id.txtDriverRating);
        txtDriverCar = (TextView) findViewById(R.id.txtDriverCar);
        txtDriverName = (TextView) findViewById(R.id.txtDriverNameLogistics);
        txtDriverText = (TextView) findViewById(R.id.txtDriverText);
        txtDriverETA = (TextView) findViewById(R.id.txtDriverETA);
        rlDriverImage = (RelativeLayout) findViewById(R.id.rlDriverImage);
        llMessage = (LinearLayout) findViewById(R.id.llMessage);
        llDriverInfo = (LinearLayout) findViewById(R.id.llDriverInfo);
        llLiveFare = (LinearLayout) findViewById(R.id.llLiveFare);
        llProgress = (LinearLayout) findViewById(R.id.llProgress);
        llTripProgress = (LinearLayout) findViewById(R.id.llTripProgress);

        llCall = (LinearLayout) findViewById(R.id.llCall);
        llDriverOnTheWay = (LinearLayout) findViewById(R.id.llDriverOnTheWay);
        llStartTripOTP = (LinearLayout) findViewById(R.id.llStartTripOTP);
        llEndTripOTP = (LinearLayout) findViewById(R.id.llEndTripOTP);
        llParkingFeeOTP = (LinearLayout) findViewById(R.id.llParkingFeeOTP);
        llStops = (LinearLayout) findViewById(R.id.llStops);

        llBlueProgressLine = findViewById(R.id.llBlueProgressLine2);
        llGreyProgressLine2 = findViewById(R.id.llGreyProgressLine2);

        txtLiveFareBefore = (TextView) findViewById(R.id.txtLiveFareBefore);
        txtLiveFareAfter = (TextView) findViewById(R.id.txtLiveFareAfter);
        txtDistance = (TextView) findViewById(R.id.txtDistance);
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtTitleDistance = (TextView) findViewById(R.id.txtTitleDistance);
        txtTitleTime = (TextView) findViewById(R.id.txtTitleTime);
        llWifi = (LinearLayout) findViewById(R.id.llWifi);
        llShare = (LinearLayout) findViewById(R.id.llShare);
        txtCancel = (TextView) findViewById(R.id.txtCancel);
        llLoadingTripDetails = (LinearLayout) findViewById(R.id.llLoadingTripDetails);
        llTripDetails = (LinearLayout) findViewById(R.id.llTripDetails);

        imgWifi = (ImageView) findViewById(R.id.imgWifi);
        loadingWifi = (AVLoadingIndicatorView) findViewById(R.id.loadingWifi);
        loadingCall = (AVLoadingIndicatorView) findViewById(R.id.loadingCall);
        imgDrawer = (ImageView) findViewById(R.id.imgDrawer);
        imgPanic = (ImageView) findViewById(R.id.imgPanic);
        imgInfo = (ImageView) findViewById(R.id.imgInfo);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgMute = (ImageView) findViewById(R.id.imgMute);
        imgCancel = (ImageView) findViewById(R.id.imgCancel);
        imgCall = (ImageView) findViewById(R.id.imgCall);
        imgDriver = (CircleImageView) findViewById(R.id.imgDriverLogistics);
        imgDriverLarge = (CircleImageView) findViewById(R.id.imgDriverLarge);
        loadingShare = (AVLoadingIndicatorView) findViewById(R.id.loadingShare);
        loadingMute = (AVLoadingIndicatorView) findViewById(R.id.loadingMute);
        loadingCancel = (AVLoadingIndicatorView) findViewById(R.id.loadingCancel);
        loadingDriverImage = (AVLoadingIndicatorView) findViewById(R.id.loadingDriverImage);
        switchPanicButton = (SwitchCompat) findViewById(R.id.switchPanicButton);
        imgMessage = (ImageView) findViewById(R.id.imgMessage);

        // The fare-before text starts hidden and the SOS image is set on the panic view.
        txtLiveFareBefore.setVisibility(View.GONE);
        imgPanic.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.sos));
        // The panic switch is hidden but still kept in sync with the saved preference.
        switchPanicButton.setVisibility(View.GONE);
        // The switch copies the saved preference, so preference must be assigned before getViews()
        // runs. If it is null, this line throws.
        switchPanicButton.setChecked(preference.getshowPanicButton());

        //headlights
        llHeadlights = (LinearLayout) findViewById(R.id.llHeadlights);
        imgHeadlights = (ImageView) findViewById(R.id.imgHeadlights);
        loadingHeadlights = (AVLoadingIndicatorView) findViewById(R.id.loadingHeadlights);

    }
    //endregion

    //region headlights
    private void toggleHeadLights() {

        // The state is flipped first so the icon and the command both follow the new value. For
        // example, false becomes true, which shows icon_flash_light_on and sends "LIGHTON".
        lights_on = !lights_on;

        int res = lights_on ? R.mipmap.icon_flash_light_on : R.mipmap.icon_flash_light_off;

        // The icon changes before the command is sent, so it shows the requested state, not a
        // confirmed one.
        imgHeadlights.setImageResource(res);

        //send command to scooter
        String cmd = lights_on ? "LIGHTON" : "LIGHTOFF";

        talkToScooter(cmd);
    }
    //endregion

    //region location changed

    Location mCurrentLocation = null;
    /**
     * Stays false until a valid location has centred the map once.
     */
    boolean firstZoom = false;

    /**
     * location is logged before any check, so it must not be null.
     */
    @Override
    public void onLocationChanged(Location location) {

        AppUtils2.log("onlocation1changed", location.getLatitude()+","+ location.getLongitude());

        mCurrentLocation = location;

        // on trip status 4, derive the driver's speed from the new location
        if (tripStatus == 4 && mCurrentLocation!=null &&
                mCurrentLocation.getLatitude()!=0 && mCurrentLocation.getLongitude()!=0) {

          AppUtils2.log("onlocation2changed", location.getLatitude()+","+ location.getLongitude());

            LatLng currLocation = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            calculate_driver_speed(currLocation);

        }

        // The camera is centred only when preference is set and the upper-cased current country is
        // not INDIA.
        if ((preference != null) && (!preference.getCurrentCountry().toUpperCase(Locale.getDefault()).equals(AppConstants.Country.INDIA.name))){
            AppUtils2.log("onlocation2changed", "preference not null");
            // Only the first valid fix centres the camera. Later fixes leave it where the user put
            // it, because firstZoom is never reset here.
            if (!firstZoom){
                if (AppUtils2.isLocationValid(mCurrentLocation )){
                    AppUtils2.log("onlocation2changed", "firstZoom true");
                    CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), AppConstants2.TRIP_MAP_ZOOM);
                    // mMap must already be assigned by the time a valid fix reaches this point.
                    mMap.moveCamera(center);
                    firstZoom=true;

                }
            }

        }
    }
    //endregion

    //region open drawer
    private void openDrawer() {
        // The same call opens or closes the start drawer depending on its current state.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }
    //endregion


    //region showcallAuthorities
    private void StopFloatingPanicButton(){
        // Hides the floating panic button whatever the country setting is.
        imgPanic.setVisibility(View.GONE);
    }
    /**
     * The floating button only shows if the country has panic available. Otherwise it stays
     * hidden.
     */
    private void StartFloatingPanicButton(){
        if (preference.getIsPanicAvailableInCountry()){
            imgPanic.setVisibility(View.VISIBLE);
        }else {
            imgPanic.setVisibility(View.GONE);
        }
    }

    /**
     * This guard stops a second panic dialog from stacking on one that is already open.
     */
    private void showcallAuthorities() {
        if (sweetAlertDialogPanic != null && sweetAlertDialogPanic.isShowing()) {
            return;
        }
        sweetAlertDialogPanic = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialogPanic.setTitleText("PANIC");

        String texts = preference.getPanicText();
        sweetAlertDialogPanic.setContentText(texts);
        sweetAlertDialogPanic.setConfirmText("SEND");
        sweetAlertDialogPanic.setCancelText("Cancel");
        sweetAlertDialogPanic.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // The panic is raised before the dialog closes. Cancel closes it without raising
                // anything.
                createPanic();
            sDialog.dismiss();
    }


          });
        sweetAlertDialogPanic.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        // Only one instance is kept in sweetAlertDialogPanic, and the guard above checks it.
        sweetAlertDialogPanic.show();
    }
    //endregion

    //region showchathelp
    private void showChatHelp() {


        // The tour shows at most once. The flag is saved right after start(), so dismissing early
        // or leaving the screen still counts as viewed.
        if (!preference.getisTripChatHelpViewd()) {

            // Build the sequence before adding the chat step, then start it.
            helpBuild();
            helpChat();

            // start
            helpSequence.start();

            // change
            preference.putTripChatHelpViewd(true);
        }
    }

    private void helpBuild() {

        // The library remembers single-use sequences by id. Resetting the same id used below lets
        // the sequence show again, and the show-once rule is then kept by the preference flag
        // checked in showChatHelp. Keep both id strings identical.
        MaterialShowcaseView.resetSingleUse(this, "sequence example");

        // config
        ShowcaseConfig config = new ShowcaseConfig();
        // Each showcase step waits 250 ms before appearing.
        config.setDelay(250);
        config.setDismissTextColor(Color.WHITE);

        // init sequence
        helpSequence = new MaterialShowcaseSequence(this, "sequence example");
        helpSequence.setConfig(config);
    }


    /**
     * helpBuild() must run first, because this adds to helpSequence, which helpBuild() creates.
     */
    private void helpChat() {
        helpSequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(rlChats)
                .setDismissText(getString(R.string.got_it))
                .setTitleText(getString(R.string.chat_driver))
                .setContentText(getString(R.string.chat_driver_message))
                .setTitleTextColor(Color.CYAN)
                .withCircleShape()
                .setListener(new IShowcaseListener() {

                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                    }
                })
                .build()
        );
    }
    //endregion


}
