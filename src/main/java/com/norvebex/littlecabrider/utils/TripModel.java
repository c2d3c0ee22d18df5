/*
 * Plain holder for one trip's details, with every field a public String. Each starts as an empty
 * string, so a field that is never assigned reads as "" rather than null.
 */
package com.norvebex.littlecabrider.utils;

public class TripModel {

    public String TRIPID = "";
    public String REASONFORTRAVEL = "";
    public String VEHICLETYPE = "";
    public String PAYMENTMODE = "";
    public String PICKUPADDRESS = "";
    public String DROPOFFADDRESS = "";
    public String FULLNAME = "";
    public String MOBILENUMBER = "";
    public String RIDERIMAGE = "";
    public String DROPOFFLONGITUDE = "", ESTIMATE = "";
    public String DROPOFFLATITUDE = "";
    public String SUPERVISORMOBILE = "";
    public String SELECTED_SUPERVISOR = "";
    public String EXPIRY = "";
    public String Distance = "";
    public String Time = "";
    public String Amount = "";
}
