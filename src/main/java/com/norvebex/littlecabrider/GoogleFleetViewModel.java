/*
 * Serves fleet trip and vehicle lookups to the UI. Each request runs an ApiHelper call on the io
 * scheduler, switches to the main thread, maps the response data to a model with Gson, and posts
 * it in a ServiceResponseModel with code "000" on success or "091" on failure. Results reach
 * observers through three MutableLiveData fields; the trip and vehicle ones are created lazily by
 * their getters, which must run before a request posts. apiHelper and compositeDisposable arrive
 * by field injection after construction, and each subscription is added to compositeDisposable.
 * Two helpers turn fleet UTC timestamps into a local clock time or a gap in minutes.
 */
package com.norvebex.littlecabrider;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvebex.littlecabrider.appApi.ApiHelper;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.OnlineStatusResponseModel;
import com.norvebex.littlecabrider.models.ServerCallResponse;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.gson.GsonBuilder;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleFleetViewModel extends ViewModel {
    String TAG="fleet_view_model";

    /**
     * Created on the first call to getVehicleDetailsLiveData; vehicleDetails posts to this field
     * directly, so that getter must be called before a request.
     */
    public MutableLiveData<ServiceResponseModel<FleetVehicleModel>> vehicleDetailsLiveData;
    /**
     * Created on the first call to getTripDetailsLiveData; tripDetails posts to this field
     * directly, so that getter must run first.
     */
    public MutableLiveData<ServiceResponseModel<FleetTripModel>> tripDetailsLiveData;
    /**
     * Created at declaration, unlike the other two; only createVehicle posts to it, and only on
     * failure.
     */
    public MutableLiveData<ServiceResponseModel<OnlineStatusResponseModel>> onlineStatusLiveData=new MutableLiveData<>();
    @Inject
    ApiHelper apiHelper;
    @Inject
    CompositeDisposable compositeDisposable;

    public MutableLiveData<ServiceResponseModel<FleetVehicleModel>> getVehicleDetailsLiveData(){
        if(vehicleDetailsLiveData==null){
            vehicleDetailsLiveData= new MutableLiveData<>();
        }
        return vehicleDetailsLiveData;
    }
    public MutableLiveData<ServiceResponseModel<FleetTripModel>> getTripDetailsLiveData(){
        if(tripDetailsLiveData==null){
            tripDetailsLiveData= new MutableLiveData<>();
        }
        return tripDetailsLiveData;
    }
    public MutableLiveData<ServiceResponseModel<OnlineStatusResponseModel>> getOnlineStatusLiveData(){
        // The field is set at declaration, so the null branch applies only if it has been
        // reassigned to null.
        return onlineStatusLiveData==null ? new MutableLiveData<>() : onlineStatusLiveData;
    }
    @Inject
    public GoogleFleetViewModel(){

    }
    /**
     * Same effect as calling vehicleDetails directly.
     */
    public void requestVehicleDetails(String vehicleId){
            vehicleDetails(vehicleId);
    }
    public void requestTripDetails(String tripId){
            tripDetails(tripId);
    }
    String tripID="";
    /**
     * A missing dependency is reported through the LiveData, not thrown, with code "091" and a
     * message naming the missing one.
     */
    public void tripDetails(String tripId) {
        if(apiHelper==null){
            AppUtils2.log(TAG,"tripDetails:: apiHelper is null, cannot make request");
            ServiceResponseModel<FleetTripModel> serviceResponseModel=new ServiceResponseModel<>("091","ApiHelper not initialized",null);
            tripDetailsLiveData.postValue(serviceResponseModel);
            return;
        }
        if(compositeDisposable==null){
            AppUtils2.log(TAG,"tripDetails:: compositeDisposable is null, cannot make request");
            ServiceResponseModel<FleetTripModel> serviceResponseModel=new ServiceResponseModel<>("091","CompositeDisposable not initialized",null);
            tripDetailsLiveData.postValue(serviceResponseModel);
            return;
        }

        // The Single yields one response or one error. subscribeOn moves the network call to the
        // io pool and observeOn delivers the result on the main thread.
        compositeDisposable.add(apiHelper.getTripDetails(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ServerCallResponse>() {
                    @Override
                    public void onSuccess(@NonNull ServerCallResponse serverCallResponse) {
                        // Null data is treated as failure ("091", "empty response") and is not
                        // parsed; non-null data is mapped to FleetTripModel by a new Gson
                        // instance.
                        if(serverCallResponse.getData()!=null){
                            AppUtils2.log(TAG,"tripDetails:: serverCallResponse => "+serverCallResponse.getData());
                            FleetTripModel tripModel=new GsonBuilder().create().fromJson(serverCallResponse.getData(),FleetTripModel.class);
                            ServiceResponseModel<FleetTripModel> serviceResponseModel=new ServiceResponseModel<>("000","trip details",tripModel);
                            AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue1");
                            tripDetailsLiveData.postValue(serviceResponseModel);
                        }else{
                            ServiceResponseModel<FleetTripModel> serviceResponseModel=new ServiceResponseModel<>("091","empty response",null);
                            AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue2");
                            tripDetailsLiveData.postValue(serviceResponseModel);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppUtils2.log(TAG,"tripDetails:: serverCallError => "+e.getMessage());
                        AppUtils2.log("fleetViewModel","tripDetailsLiveData:postvalue3");
                        e.printStackTrace();
                        // The error value carries no model and uses the same message text as
                        // success, so observers must tell outcomes apart by the code.
                        ServiceResponseModel<FleetTripModel> serviceResponseModel=new ServiceResponseModel<>("091","trip details",null);
                        tripDetailsLiveData.postValue(serviceResponseModel);
                    }
                }));
    }
    /**
     * Returns the absolute gap between a fleet UTC timestamp and serverTime in whole minutes, or
     * "" if a ParseException occurs. serverTime must be "yyyy-MM-dd HH:mm:ss" in the device's
     * default zone, because it is parsed with the local pattern below. Minutes are truncated: a
     * 150000 ms gap gives 2 and "2 mins", 90000 ms gives "1 min", and under 60000 ms gives "0
     * min".
     */
    public String getETAFromLocalTime(String fleetTime, String serverTime) {
        String eta = "";
        //fleet times come as UTC timestamps with microseconds

        SimpleDateFormat fleetTimeSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
        // The trailing Z is only a literal in the pattern, so the zone must be set to UTC here or
        // the time would be read as local.
        fleetTimeSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d = fleetTimeSdf.parse(millisOnly(fleetTime));

            SimpleDateFormat fleetTimeSdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Formatted in the default zone and only logged; the comparison below uses the Date
            // itself.
            String fleetTimeLocal=fleetTimeSdfLocal.format(d);
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint", "11:localDateTimeString:"+fleetTimeLocal);
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint", "11:fleet_time:"+fleetTime);
            // Math.abs gives the same result whether serverTime is before or after the fleet time,
            // so the direction of the gap is lost.
            long differenceInMilis =  Math.abs(fleetTimeSdfLocal.parse(serverTime).getTime() - d.getTime());
            long rawMins = differenceInMilis / 1000 / 60;

            // rawMins is already non-negative, so only 0 and 1 get the singular " min".
            String minutesDiffString= Math.abs(rawMins) <= 1 ? " min" : " mins";
            eta = rawMins +minutesDiffString;
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint", "eta:"+eta);
        } catch (ParseException e) {
            eta = "";
            AppUtils2.log("fleetViewTripModel:etaToFirstWaypoint", "ParseException::"+e.getMessage().toString());
        }
        return eta;
    }

    /**
     * Fleet times carry microseconds, e.g. "...:05.123456Z". The SSSSSS pattern reads the whole
     * fraction as milliseconds (123456 ms), so only its first three digits are kept.
     */
    private static String millisOnly(String fleetTime) {
        return fleetTime.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z");
    }

    /**
     * Converts a fleet UTC timestamp to a 12-hour clock time in the device zone; for example,
     * 14:05 UTC in a UTC+3 zone gives "05:05 PM". Any failure inside the try, including null input
     * reaching millisOnly, returns "". AM/PM text follows the default locale, since no Locale is
     * given.
     */
    public String getLocalTime(String server_time) {
        AppUtils2.log("fleetViewTripModel", ":fleet_time:"+"server_time:"+server_time);
        SimpleDateFormat fleetTimeSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        fleetTimeSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = null;
        try {
            d = fleetTimeSdf.parse(millisOnly(server_time));
        } catch (Exception e) {
            AppUtils2.log("fleetViewTripModel", ":fleet_time:"+"Exception:"+e.getMessage());
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        sdf.setTimeZone(TimeZone.getDefault());
        String formatted_time=sdf.format(d);
        AppUtils2.log("fleetViewTripModel", ":fleet_time:"+"formatted_time:"+formatted_time);
        return formatted_time;
    }
    /**
     * Same flow as tripDetails, but it calls getVehicleState, maps the data to FleetVehicleModel
     * and posts to vehicleDetailsLiveData.
     */
    public void vehicleDetails(String vehicleId) {
        if(apiHelper==null){
            AppUtils2.log(TAG,"vehicleDetails:: apiHelper is null, cannot make request");
            ServiceResponseModel<FleetVehicleModel> serviceResponseModel=new ServiceResponseModel<>("091","ApiHelper not initialized",null);
            vehicleDetailsLiveData.postValue(serviceResponseModel);
            return;
        }
        if(compositeDisposable==null){
            AppUtils2.log(TAG,"vehicleDetails:: compositeDisposable is null, cannot make request");
            ServiceResponseModel<FleetVehicleModel> serviceResponseModel=new ServiceResponseModel<>("091","CompositeDisposable not initialized",null);
            vehicleDetailsLiveData.postValue(serviceResponseModel);
            return;
        }

        compositeDisposable.add(apiHelper.getVehicleState(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ServerCallResponse>() {
                    @Override
                    public void onSuccess(@NonNull ServerCallResponse serverCallResponse) {
                        if(serverCallResponse.getData()!=null){
                            AppUtils2.log(TAG,"tripDetails:: serverCallResponse => "+serverCallResponse.getData());
                            FleetVehicleModel tripModel=new GsonBuilder().create().fromJson(serverCallResponse.getData(),FleetVehicleModel.class);
                            ServiceResponseModel<FleetVehicleModel> serviceResponseModel=new ServiceResponseModel<>("000","vehicle details",tripModel);
                            AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue1");
                            vehicleDetailsLiveData.postValue(serviceResponseModel);
                        }else{
                            ServiceResponseModel<FleetVehicleModel> serviceResponseModel=new ServiceResponseModel<>("091","empty response",null);
                            AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue2");
                            vehicleDetailsLiveData.postValue(serviceResponseModel);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppUtils2.log(TAG,"tripDetails:: serverCallError => "+e.getMessage());
                        AppUtils2.log("fleetViewModel","vehicleDetailsLiveData:postvalue3");
                        e.printStackTrace();
                        ServiceResponseModel<FleetVehicleModel> serviceResponseModel=new ServiceResponseModel<>("091","trip details",null);
                        vehicleDetailsLiveData.postValue(serviceResponseModel);
                    }
                }));
    }
    /**
     * Builds the request body and sends it for driver_id. With state "A", trip type "B" and
     * capacity 4, the body is
     * {"vehicleState":"A","supportedTripTypes":["B"],"maximumCapacity":4,"vehicleType":{"category":"AUTO"}}.
     * The single trip type is wrapped in a one-element array, and the category is always AUTO.
     */
    public void requestCreateVehicle(String driver_id,String vehicle_state,String trip_type, Integer maxCapacity,String battery){
        JSONObject requestObject=new JSONObject();
        try {
            requestObject.put("vehicleState",vehicle_state);
            JSONArray supportedTripTypes=new JSONArray();
            supportedTripTypes.put(trip_type);
            requestObject.put("supportedTripTypes",supportedTripTypes);
            requestObject.put("maximumCapacity",maxCapacity);
            JSONObject vehicleType=new JSONObject();
            vehicleType.put("category","AUTO");
            requestObject.put("vehicleType",vehicleType);
        }catch (Exception e){
            AppUtils2.log("json_exception",e.getMessage());
        }
        AppUtils2.log("request_create_vehicle",requestObject.toString());
        createVehicle(requestObject.toString(), driver_id);
    }
    /**
     * Unlike the lookups, it has no null checks and needs both injected fields to be set. A
     * response with data is only logged; onlineStatusLiveData gets a "091" value only for null
     * data or an error, so observers receive nothing on success.
     */
    public void createVehicle(String body,String driver_id) {

        compositeDisposable.add(apiHelper.createFleetDrivers(body,driver_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ServerCallResponse>() {
                    @Override
                    public void onSuccess(@NonNull ServerCallResponse serverCallResponse) {
                        AppUtils2.log(TAG,"response_create_vehicle: "+serverCallResponse.getData());
                        if(serverCallResponse.getData()==null) {
                            ServiceResponseModel<OnlineStatusResponseModel> serviceResponseModel2= new ServiceResponseModel<>("091", "empty response", null);
                            onlineStatusLiveData.postValue(serviceResponseModel2);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppUtils2.log("exception_create_vehicle",e.getMessage());
                        ServiceResponseModel<OnlineStatusResponseModel> serviceResponseModel2= new ServiceResponseModel<>("091", "empty response",null);
                        onlineStatusLiveData.postValue(serviceResponseModel2);

                    }
                }));
    }
}
