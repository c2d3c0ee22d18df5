/*
 * Holds one trip stop: a display name, latitude, longitude and an active flag that marks the stop
 * being edited. It is Parcelable so it can be passed through Bundles or Intents. The parcel
 * constructor must read fields in the order writeToParcel writes them: name, lat, longi, then the
 * flag.
 */
package com.norvebex.littlecabrider.staryboy_multiple_stops.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.gson.Gson;

public class StopsModel implements Parcelable {
    private static final Gson GSON = new Gson();
    private String name;
    private double lat, longi;
    /**
     * isActive is a boxed Boolean, and isActive() and writeToParcel unbox it, so a null passed to
     * the constructor or to setActive throws NullPointerException at those points.
     */
    private Boolean isActive = false;

    protected StopsModel(Parcel in) {
        name = in.readString();
        lat = in.readDouble();
        longi = in.readDouble();
        // Parcel.readBoolean exists only from API 29. On older devices the flag is written and
        // read as an int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isActive = in.readBoolean();
        } else {
            isActive = in.readInt() != 0;
        }
        // Logs each stop rebuilt from a parcel under the "StopsActivity" tag.
        AppUtils2.log("StopsActivity", ":StopsModel:name:" + name + ":lat:" + lat + ":longi:" + longi);

    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding the object from a
     * parcel.
     */
    public static final Creator<StopsModel> CREATOR = new Creator<StopsModel>() {
        @Override
        public StopsModel createFromParcel(Parcel in) {
            return new StopsModel(in);
        }

        @Override
        public StopsModel[] newArray(int size) {
            return new StopsModel[size];
        }
    };

    @Override
    public String toString() {
        return super.toString();
    }

    public StopsModel(String name, double lat, double longi, Boolean isActive) {
        this.name = name;
        this.lat = lat;
        this.longi = longi;
        this.isActive = isActive;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeDouble(lat);
        parcel.writeDouble(longi);
        // This uses the same SDK_INT test as the parcel constructor, so on one device the writer
        // and reader agree on the flag's encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(isActive);
        } else {
            parcel.writeInt(isActive ? 1 : 0);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }
}
