/*
 * Fetches fleet trip and vehicle details through ApiHelper and publishes each outcome to its own
 * LiveData as a ServiceResponseModel. It also formats fleet timestamps for display. Each request
 * runs on the io scheduler and delivers on the main thread. The response data is parsed with Gson,
 * and the code posts "000" with the model, or "091" with a null model when the data is null or the
 * call fails. The request methods post into the LiveData fields directly, so a screen must call
 * the matching getter before requesting, and subscriptions live in the injected
 * CompositeDisposable, so clearing it drops pending results.
 */
package com.norvebex.littlecabrider.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvebex.littlecabrider.appApi.ApiHelper;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.ServerCallResponse;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Registered with Hilt under its full class name through the Hilt modules, so instances come from
 * the ViewModel factory with both fields already injected.
 */
@HiltViewModel
public class GoogleFleetViewModel extends ViewModel {

    /**
     * Set after construction by member injection, not through the constructor; it collects every
     * subscription this class starts.
     */
    @Inject
    CompositeDisposable compositeDisposable;
    @Inject
    ApiHelper apiHelper;

    String TAG="fleet_view_model";
    String tripID="";
    /**
     * Public, but created only by getTripDetailsLiveData and null until that getter runs.
     */
    public MutableLiveData<ServiceResponseModel<FleetTripModel>> tripDetailsLiveData;
    public MutableLiveData<ServiceResponseModel<FleetVehicleModel>> vehicleDetailsLiveData;

    /**
     * The constructor takes nothing, and apiHelper and compositeDisposable are assigned only after
     * it returns, so they are still null here and must not be used in it.
     */
    @Inject
    public GoogleFleetViewModel() {

    }

    /**
     * Creates the LiveData on first call and returns the same instance afterwards, so every
     * observer shares one stream.
     */
    public MutableLiveData<ServiceResponseModel<FleetVehicleModel>> getVehicleDetailsLiveData(){
        if(vehicleDetailsLiveData==null) vehicleDetailsLiveData=new MutableLiveData<>();
        return vehicleDetailsLiveData;
    }
    public MutableLiveData<ServiceResponseModel<FleetTripModel>> getTripDetailsLiveData() {
        if(tripDetailsLiveData==null) tripDetailsLiveData=new MutableLiveData<>();
        return tripDetailsLiveData;
    }
    /**
     * The result arrives later on vehicleDetailsLiveData, not as a return value.
     */
    public void requestVehicleDetails(String vehicle_id){
        vehicleDetails(vehicle_id);
    }
    public void requestTripDetails(String trip_id){
        tripDetails(trip_id);
    }

    /**
     * Issues the trip request; its outcome reaches callers only through tripDetailsLiveData.
     */
    public void tripDetails(String trip_id){
        Single<ServerCallResponse> dataSingle = apiHelper.getTripDetails(trip_id);
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it before the LiveData is touched.
        compositeDisposable.add(dataSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ServerCallResponse>() {
                    @Override
                    public void onSuccess(ServerCallResponse serverCallResponse) {

                        if(serverCallResponse.getData()!=null) {
                            AppUtils2.log(TAG,("tripDetails:: serverCallResponse => " + serverCallResponse.getData()));
                            // A new Gson per response maps the data onto FleetTripModel with
                            // default field naming.
                            FleetTripModel tripModel = new GsonBuilder().create().fromJson(serverCallResponse.getData(), FleetTripModel.class);
                            // Code "000" marks a parsed trip; observers check the code before
                            // reading the model.
                            ServiceResponseModel<FleetTripModel> serviceResponse =
                                    new ServiceResponseModel<>("000", "trip details", tripModel);
                            AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue1");
                            tripDetailsLiveData.postValue(serviceResponse);
                        }else {
                            // A successful call with no data is reported as code "091" with a null
                            // model, and only the message "empty response" tells it apart from a
                            // failed request.
                            ServiceResponseModel<FleetTripModel> serviceResponse = new ServiceResponseModel<>("091",
                                    "empty response", null);
                            AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue2");
                            tripDetailsLiveData.postValue(serviceResponse);

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.log(TAG,("tripDetails:: serverCallError => " + e.getMessage()));
                        AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue3");
                        e.printStackTrace();
                        // Failures of the request itself land here and give code "091" with a null
                        // model and the message "trip details".
                        ServiceResponseModel<FleetTripModel> serviceResponse = new ServiceResponseModel<>("091",
                                "trip details", null);
                        tripDetailsLiveData.postValue(serviceResponse);
                    }
                }));
    }

    /**
     * Returns the absolute gap in whole minutes between a fleet UTC timestamp and a local
     * "yyyy-MM-dd HH:mm:ss" time, or "" if either string fails to parse.
     */
    public String getETAFromLocalTime(String fleet_time, String localTime) {
        String eta = "";
        // Only the UTC zone is set; the trailing Z is matched as a literal, not read as a zone.
        SimpleDateFormat fleetDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
        fleetDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // millisOnly first cuts a six-digit fraction to three digits so it parses as
            // milliseconds.
            Date date = fleetDateFormat.parse(millisOnly(fleet_time));
            // sdf keeps the device default time zone, so localTime is read as device-local time
            // and compared against the UTC instant.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // This string is only logged; the ETA is computed from the Date objects.
            String localDateTimeString = sdf.format(date);
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint", "11:localDateTimeString:" + localDateTimeString);
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint","11:fleet_time:" + fleet_time);

            Date localDate = sdf.parse(localTime);
            // abs makes a time in the past and one equally far in the future give the same ETA.
            long millis = Math.abs(localDate.getTime() - date.getTime());
            // Integer division drops partial minutes: a gap of 330000 ms gives 5.
            long mins = millis / (60 * 1000);
            // Values 0 and 1 read as "min", for example "1 min"; 2 and above read as "mins", for
            // example "5 mins".
            eta = "" + mins + ((mins<=1)?" min":" mins");
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint","eta:" + eta);
        } catch (ParseException e){
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint","ParseException::" + e.getMessage().toString());
        }

        return eta;
    }

    /**
     * Fleet times carry microseconds, e.g. "...:05.123456Z". The SSSSSS pattern reads the whole
     * fraction as milliseconds (123456 ms), so only its first three digits are kept.
     */
    private static String millisOnly(String fleetTime) {
        // With exactly three fraction digits the pattern needs at least one more digit, so it does
        // not match and the string comes back unchanged.
        return fleetTime.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z");
    }

    /**
     * Converts a fleet UTC timestamp to a 12-hour clock time in the device time zone, or "" when
     * it cannot be parsed.
     */
    public String getLocalTime(String server_time) {
        AppUtils2.log("fleetViewTripModel",":fleet_time:server_time:" + server_time);
        SimpleDateFormat fleetDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        fleetDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = fleetDateFormat.parse(millisOnly(server_time));
        } catch (Exception e){
            AppUtils2.log("fleetViewTripModel",":fleet_time:Exception:" + e.getMessage());
            return "";
        }

        // The AM/PM marker follows the default locale: 14:05 UTC in a zone three hours ahead
        // becomes "05:05 PM".
        SimpleDateFormat targetFormat = new SimpleDateFormat("hh:mm a");
        targetFormat.setTimeZone(TimeZone.getDefault());
        String formatted_time = targetFormat.format(date);
        AppUtils2.log("fleetViewTripModel",":fleet_time:formatted_time:" + formatted_time);

        return formatted_time;
    }


    /**
     * Same flow as tripDetails, but it calls getVehicleState, parses into FleetVehicleModel and
     * posts to vehicleDetailsLiveData.
     */
    public void vehicleDetails(String vehicle_id) {
        Single<ServerCallResponse> dataSingle = apiHelper.getVehicleState(vehicle_id);
        compositeDisposable.add(dataSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ServerCallResponse>() {
                    @Override
                    public void onSuccess(ServerCallResponse serverCallResponse) {

                        if(serverCallResponse.getData()!=null) {
                            AppUtils2.log(TAG,("tripDetails:: serverCallResponse => " + serverCallResponse.getData()));
                            FleetVehicleModel tripModel = new GsonBuilder().create().fromJson(serverCallResponse.getData(), FleetVehicleModel.class);
                            ServiceResponseModel<FleetVehicleModel> serviceResponse =
                                    new ServiceResponseModel<>("000", "vehicle details", tripModel);
                            AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue1");
                            vehicleDetailsLiveData.postValue(serviceResponse);
                        }else {
                            // Empty data gives "091" with "empty response"; a failed call below
                            // gives "091" with the message "trip details", as in the trip flow.
                            ServiceResponseModel<FleetVehicleModel> serviceResponse = new ServiceResponseModel<>("091",
                                    "empty response", null);
                            AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue2");
                            vehicleDetailsLiveData.postValue(serviceResponse);

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        AppUtils2.log(TAG,("tripDetails:: serverCallError => " + e.getMessage()));
                        AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue3");
                        e.printStackTrace();
                        ServiceResponseModel<FleetVehicleModel> serviceResponse = new ServiceResponseModel<>("091",
                                "trip details", null);
                        vehicleDetailsLiveData.postValue(serviceResponse);
                    }
                }));
    }

}
