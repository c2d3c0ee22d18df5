/*
 * A mutable record with only public fields and defaults. Callers read and write these fields
 * directly, since there are no methods or checks. Fields without an initialiser start as null for
 * String, 0.0 for double and false for boolean.
 */
package com.norvebex.littlecabrider.movies.utils;

import org.json.JSONArray;

public class UniversalList {

    /**
     * The adapter calls equals("1") on this, so it must be non-null when the cinemas or categories
     * host handles a tap.
     */
    public String unique_id;
    /**
     * The adapter capitalises this for the chip label, trims it as a filter key and stores it as
     * the show date.
     */
    public String type;
    public String title;
    /**
     * This is a boxed Boolean, so unlike the primitive flags it can also be set to null.
     */
    public Boolean pass = false;
    public String time;
    public String trip_id;
    public String logo;
    public String address;
    public double price;
    public String currency;
    public String rating;
    /**
     * The adapter keeps this true on only the tapped or auto-selected entry, and it picks the
     * chip's colours.
     */
    public boolean is_selected;
    public String desc;
    public String other;
    public String distance;
    public String ticket_id = "";
    public String StartTime = "";
    public String EndTime = "";
    public String BookingID = "";

    public String module_type = "";

    public String RestaurantID = "";

    public String small_desc = "";

    public String type_list = "";

    public double rider_balance_amount = 0.0;
    public String rider_balance_type;

    public int quantity = 0;

    public double delivery_charge = 0.0;

    public double RideCost = 0.0;

    public String delivery_modes = "";

    public double totalCartPrice = 0.0;

    public double promo_code_value = 0.0;

    public double TotalCharges = 0.0;

    public String price_on_display = "";

    public boolean is_offline;

    public String SeatDescription = "Standard";

    public boolean has_extra_items = false;
    public boolean required = false;
    public boolean can_delete_itself = false;
    public String extra_items_list = "";

    public String FinalNotes = "Any Special Request?";

    /**
     * Defaults to one, held as a double.
     */
    public double MaximumItemsPerOrder = 1;

    public String mobilenumber = "";
    public String instructions = "";
    public String merchantname = "";
    public String prep_time = "";
    public String categories = "";
    public String offer_text = "";
    public String MenuOnOffer = "";

    public String PromoCode = "";

    public double price_other;

    public String location_name = "";
    public String location_ll = "";
    public double lat = 0.0;
    public double longi = 0.0;
    public String restaurant_id;
    public String restaurant_payment_mode;
    public String badge_color;
    public String badge_text;
    public String MovieID = "";
    public String MovieName = "";
    public String MovieProviderID = "";
    public String MovieProviderName = "";
    public String NoContentURLMessage = "";
    public String Actors = "";
    public String Director = "";
    public String CensorRating = "";
    public double Duration = 0.0;
    public String MovieImageSmall = "";
    public String MovieImageBig = "";
    public String MovieTrailer = "";
    public String Description = "";
    /**
     * Passed unchanged to refreshScreens when this entry is chosen as a show date.
     */
    public String MovieTimeings = "";
    public String ScreenID = "";
    public String ScreenName = "";
    public String ScreenDescription = "";
    /**
     * Each instance gets its own empty array, so it is non-null unless reassigned.
     */
    public JSONArray EventCategories = new JSONArray();
    public double price_special;
    public double TicketPrice = 0.0;
    public double SeatPrice = 0.0;
    public String ShowID = "";
    public String TicketCode = "";
    public String ShowTime = "";
    public String RowLayout = "";
    public String Tickets = "";
    public String BookedTickets = "";
    public boolean isPaid = false;
    public String SeatName = "";
}
