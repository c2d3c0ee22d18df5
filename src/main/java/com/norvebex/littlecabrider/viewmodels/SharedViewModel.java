/*
 * Holds the chosen pickup point, drop-off point and a drop-off list as LiveData so several screens
 * sharing this ViewModel can observe them. The point setters wrap a name and coordinates in a
 * JSONObject with keys "name", "lat" and "longi" and publish it with setValue, so they must run on
 * the main thread. Failures are logged and leave the previous value in place.
 */
package com.norvebex.littlecabrider.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedViewModel extends ViewModel {

    /**
     * Fed by both setSharedPickupData and setSharedPickupDataJSON; whichever runs last sets the
     * value.
     */
    private MutableLiveData<JSONObject> sharedPickupData = new MutableLiveData<>();
    private MutableLiveData<JSONObject> sharedDropOffData = new MutableLiveData<>();
    private MutableLiveData<JSONArray> sharedDropOffJsonData = new MutableLiveData<>();


    public void setSharedPickupData(String name,double lat, double longi) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null name removes the key instead of storing null, so observers may find "name"
            // missing.
            jsonObject.put("name", name);
            // org.json rejects NaN or infinite doubles with an exception, which the catch logs
            // without updating the LiveData.
            jsonObject.put("lat", lat);
            jsonObject.put("longi", longi);
            AppUtils2.log("sharedViewModel:setSharedPickupData", ":setValue:String:" +jsonObject.toString());
            this.sharedPickupData.setValue(jsonObject);
        }catch (Exception e){
            AppUtils2.logError("sharedViewModel:setSharedPickupData", ":Exception:" + e.getMessage());
        }
    }

    public void setSharedPickupDataJSON(JSONObject jsonObject) {
        try {
            // A null object throws on toString and is caught, so nothing is published.
            AppUtils2.log("sharedViewModel:setSharedPickupData", ":setValue:JSON:" + jsonObject.toString());
            this.sharedPickupData.setValue(jsonObject);
        } catch (Exception e){
            AppUtils2.logError("sharedViewModel:setSharedPickupData", ":Exception2:" + e.getMessage());
        }
    }

    public void setSharedDropOffData(String name, double lat, double longi) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("lat", lat);
            jsonObject.put("longi", longi);
            AppUtils2.log("sharedViewModel:setSharedDropOffData",":setValue:" + jsonObject.toString());
            this.sharedDropOffData.setValue(jsonObject);
        }catch (Exception e ){
            AppUtils2.logError("sharedViewModel:setSharedDropOffData", ":Exception:" + e.getMessage());
        }
    }

    public void setSharedDropOffJsonData(JSONArray jsonArray) {
        // Unlike the other setters this has no try, and the array passed in is published as is.
        this.sharedDropOffJsonData.setValue(jsonArray);
    }

    /**
     * Exposed as LiveData so callers can observe while only this class's setters change the value.
     */
    public LiveData<JSONObject> getSharedDropOffData() {
        return sharedDropOffData;
    }
    public LiveData<JSONArray> getSharedDropOffJsonData() {
        return sharedDropOffJsonData;
    }
    public LiveData<JSONObject> getSharedPickupData(){
        return sharedPickupData;
    }
}
