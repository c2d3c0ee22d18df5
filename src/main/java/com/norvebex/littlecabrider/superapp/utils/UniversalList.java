/*
 * Plain mutable holder for one list item, with public fields set and read directly by callers.
 * Prices and amounts are doubles; quantity, totals, charges and the promo value start at zero,
 * delivery_modes starts empty, is_offline starts false, and the other strings stay null until set.
 */
package com.norvebex.littlecabrider.superapp.utils;

public class UniversalList {

    public String title;
    public String logo;
    public String desc;
    public String type;
    public String time;
    public String address;
    public String distance;
    public String rating;
    public String unique_id;
    public boolean is_offline;
    public String currency;
    public double price;
    public double price_other;
    public double price_special;
    public String rider_balance_type;
    public double rider_balance_amount = 0;

    public String trip_id;

    public int quantity = 0;//Cart item quantity
    public double delivery_charge = 0.0;

    public String delivery_modes = "";

    public double totalCartPrice = 0.0;
    public double promo_code_value = 0.00;


    public String restaurant_payment_mode;

    public double TotalCharges = 0.0;

}
