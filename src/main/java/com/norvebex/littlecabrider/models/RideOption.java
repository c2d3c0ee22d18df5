/*
 * Bean for one ride choice shown to the rider: vehicle labels and icons, fare figures mostly held
 * as text, per-unit pricing rates as doubles, and selection and display flags. Setters store
 * values as given, except setOldPrice, which turns null into "", and setFixedCost, which passes
 * its value through AppUtils2.nullCheck with "" as the second argument. Several setter names
 * differ from the field they write (setMinFare2, setVBannerText, setSelected), so look them up by
 * field rather than by name. Being Serializable, every field must itself be serializable for Java
 * serialization to succeed.
 */
package com.norvebex.littlecabrider.models;

import com.norvebex.littlecabrider.utils.AppUtils2;

import java.io.Serializable;

public class RideOption implements Serializable {
    private int id;
    /**
     * Fare values such as baseFare, maxfare, minFare, Estimate and OldPrice are strings, so any
     * arithmetic on them needs parsing elsewhere; all of these start as null.
     */
    private String name, icon, TripIcon, Base64, iconSelected, VehicleCategory,
            VehicleCategoryICON,  baseFare, maxfare, maxSize, unit,
            Estimate, Currency,minFare, OldPrice, BannerImage, BannerText ,vehicleText,time;
    private int baseDistance;
    /**
     * An int flag rather than a boolean; getIsDefault hands back the raw number.
     */
    private int isDefault;
    private double pricePerUnitTime;
    private double pricePerUnitDistance;
    private double basePrice;
    private boolean isSelected, strikeThrough;
    /**
     * Public and also reachable through getIsNew and setIsNew, so both paths write the same value.
     */
    public boolean isNew;
    /**
     * Package-private and null until setFixedCost is first called.
     */
    String FixedCost;

    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getEstimate() {
        return Estimate;
    }
    public void setEstimate(String estimate) {
        Estimate = estimate;
    }
    public String getCurrency() {
        return Currency;
    }
    public void setCurrency(String currency) {
        Currency = currency;
    }
    public boolean getStrikeThrough() {
        return strikeThrough;
    }
    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }
    public boolean getIsNew() {
        return isNew;
    }
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
    public String getOldPrice() {
        return OldPrice;
    }
    public void setOldPrice(String oldPrice) {
        // After any call, getOldPrice returns "" instead of null; before the first call it still
        // returns null.
        this.OldPrice = oldPrice == null ? "" : oldPrice;
    }

    public String getFixedCost() {
        return FixedCost;
    }

    public void setFixedCost(String fixedCost) {
        // Unlike most setters here, the value is not stored directly but through
        // AppUtils2.nullCheck with "" supplied as the fallback argument.
        this.FixedCost = AppUtils2.nullCheck(fixedCost, "");
    }
    /**
     * Public and starting as "", unlike most fields here, which start as null.
     */
    public String subCategory="";

    public int getBaseDistance() {
        return baseDistance;
    }
    public void setBaseDistance(int baseDistance) {
        this.baseDistance = baseDistance;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getVehicleCategoryICON() {
        return VehicleCategoryICON;
    }
    public void setVehicleCategoryICON(String vehicleCategoryICON) {
        this.VehicleCategoryICON = vehicleCategoryICON;
    }
    public String getVehicleCategory() {
        return VehicleCategory;
    }
    public void setVehicleCategory(String vehicleCategory) {
        this.VehicleCategory = vehicleCategory;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getTripIcon() {
        return TripIcon;
    }
    public void setTripIcon(String tripIcon) {
        this.TripIcon = tripIcon;
    }
    public String getBase64() {
        return Base64;
    }
    public void setBase64(String Base64) {
        this.Base64 = Base64;
    }
    public String getIconSelected() {
        return iconSelected;
    }
    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }
    public int getIsDefault() {
        return isDefault;
    }
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
    public double getPricePerUnitTime() {
        return pricePerUnitTime;
    }
    public void setPricePerUnitTime(double pricePerUnitTime) {
        this.pricePerUnitTime = pricePerUnitTime;
    }
    public double getPricePerUnitDistance() {
        return pricePerUnitDistance;
    }
    public void setPricePerUnitDistance(double pricePerUnitDistance) {
        this.pricePerUnitDistance = pricePerUnitDistance;
    }
    public double getBasePrice() {
        return basePrice;
    }
    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public String getMinFare() {
        return minFare;
    }

    /**
     * The only setter for minFare; there is no setMinFare.
     */
    public void setMinFare2(String minFare) {
        this.minFare = minFare;
    }
    /**
     * Reads the lowercase maxfare field, written by setMaxFare further down.
     */
    public String getMaxFare() {
        return maxfare;
    }
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
    public String getSubCategory() {
        return subCategory;
    }
    public void setNewEstimate(String newEstimate) {this.newEstimate = newEstimate;}
    public String getNewEstimate() {return newEstimate;}
    /**
     * Starts as "", but setNewEstimate stores whatever it gets, so passing null replaces it with
     * null.
     */
    public String newEstimate="";
    public void setRetailFixedCost(String retailFixedCost) {this.retailFixedCost = retailFixedCost;}
    public String getRetailFixedCost() {return retailFixedCost;}
    public void setCorporateFixedCost(String corporateFixedCost) {this.corporateFixedCost = corporateFixedCost;}
    public String getCorporateFixedCost() {return corporateFixedCost;}
    /**
     * These two start as "" and are separate from FixedCost; their setters store values unchanged,
     * so a null argument is kept.
     */
    String retailFixedCost="";
    String  corporateFixedCost="";
    public void setMaxFare(String maxFare) {
        this.maxfare = maxFare;
    }
    public String getBaseFare() {
        return baseFare;
    }
    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }
    public String getMaxSize() {
        return maxSize;
    }
    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getVehicleText() {
        return vehicleText;
    }
    public void setVehicleText(String vehicleText) {
        this.vehicleText = vehicleText;
    }
    public String getBannerImage() { return BannerImage; }
    public void setBannerImage(String _BannerImage) {this.BannerImage = _BannerImage;}
    public String getBannerText(){ return BannerText; }
    /**
     * The setter for BannerText despite its extra V; getBannerText reads what it stores.
     */
    public void setVBannerText(String _BannerText) {this.BannerText = _BannerText;}
}
