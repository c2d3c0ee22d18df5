/*
 * Holds one trip's details in seven mutable string fields, each with a getter and a setter that
 * store values without checks. Every field starts null, and the date and amount stay as text, so
 * any parsing or formatting happens where the record is used.
 */
package com.norvebex.littlecabrider;

public class TripRecord
{
    private String TripId;
    private String Date;
    private String Source;
    private String Destination;
    private String DriverName;
    /**
     * Kept as text, not a number; no currency or format is enforced.
     */
    private String Amount;
    private String PaymentMode;

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }
}
