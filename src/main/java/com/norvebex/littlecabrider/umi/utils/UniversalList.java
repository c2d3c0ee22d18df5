/*
 * Plain holder of public fields with a no-argument constructor, filled and read directly by
 * callers. Every String except delivery_modes starts as null, the numeric fields start at zero and
 * is_offline starts false.
 */
package com.norvebex.littlecabrider.umi.utils;

public class UniversalList {

    public String unique_id;
    public String time;
    public String title;
    public String desc;
    public double price;
    public double price_special;
    public String type;
    public String currency;
    public String distance;
    public String address;
    public String rating;

    public String trip_id;
    public String logo;
    public double rider_balance_amount = 0.0;
    public String rider_balance_type;
    public boolean is_offline;

    public int quantity = 0;

    public double delivery_charge = 0.0;
    public String delivery_modes = "";
    public double totalCartPrice = 0;
    public double promo_code_value = 0;
    public String restaurant_payment_mode;
    public double TotalCharges = 0;

    public UniversalList() {

    }

}
