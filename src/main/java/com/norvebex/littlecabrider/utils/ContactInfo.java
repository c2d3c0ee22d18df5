package com.norvebex.littlecabrider.utils;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * One vehicle type row of the booking screen's vehicle list (AdapterVehicles): its name, the text
 * and capacity under it, the fare shown (and the old fare when discounted), its picture and banner.
 */
public class ContactInfo {
    public String name;
    public String vehicle_text;
    public String capacity;
    public String new_estimate;
    public String old_price;
    public String estimate;
    public String image;
    public String VehicleCategoryICON;
    public String BannerImage;
    public String BannerText;
    public Bitmap bmpVehicleImage;
    public BitmapDescriptor bmpCarMarkerIcon;
    public boolean isNew;
    public boolean isSelected;
}
