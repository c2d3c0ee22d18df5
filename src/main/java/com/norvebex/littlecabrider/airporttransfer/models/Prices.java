/*
 * Data holder for one price option: vehicle type, current and old cost, city, country, a pickup
 * flag and a selection flag. The fields are public, so direct writes and the getters and setters
 * share the same state. getDiscountPrice returns TripCost and getPreviousPrice returns
 * OldTripCost.
 */
package com.norvebex.littlecabrider.airporttransfer.models;

public class Prices {
   public Double TripCost,OldTripCost;
   public String VehicleType,city,country;
    public boolean isSelected,isTrip1;

    /**
     * is_pickup is stored as isTrip1 and read back through getisPickup.
     */
    public Prices(String vehicleType,Double curr_cost, Double old_Cost,String cityx, String countryx,boolean is_pickup,boolean isSelectedx) {
        VehicleType = vehicleType;
        TripCost = curr_cost;
        city=cityx;
        country=countryx;
        isTrip1=is_pickup;
        OldTripCost = old_Cost;
        isSelected = isSelectedx;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public boolean getisPickup() {
        return isTrip1;
    }

    public String getRideType() {
        return VehicleType;
    }

    public void setRideType(String ride_type) {
        this.VehicleType = ride_type;
    }

    public Double getDiscountPrice() {
        return TripCost;
    }

    public Double getPreviousPrice() {
        return OldTripCost;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
