/*
 * Holds one record of loosely related data as public fields, covering menu items and carts, trips
 * and drivers, leave requests, tasks, custom form fields and locations. Callers set and read the
 * fields directly and fill only those their screen uses, so most fields start at a default and
 * many stay null. Records can nest through Extras and menu_list. The class is Java-serializable
 * with a custom hook: its two transient JSONArray fields are written as JSON text after the
 * default fields and parsed back in the same order when read.
 */
package com.norvebex.littlecabrider.restaurants.utils;

import androidx.annotation.NonNull;

import com.norvebex.littlecabrider.utils.AppConstants2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialization covers every non-transient field, including the nested UniversalList values, so a
 * whole tree of records is written or read in one call.
 */
public class UniversalList implements Serializable {

    public int icon = 0;
    public String ShowID;
    public String ScreenToOpenAfter;
    public String FromDate;
    public String ToDate;
    public String AppliedOn;
    public String TypeOfLeave;
    public String LeaveStatus;
    public double LeaveDays;
    public String LeaveID;
    public String LeaveCount;
    public JSONArray ebikeFares;
    public String LeaveSupervisorName = "";
    public String TaskStatus;
    public String extra_item_id = "";
    /**
     * A nested record of the same type; when set, it is serialized along with its parent.
     */
    public UniversalList Extras;
    public String module_type = "";
    /**
     * New records count as daily unless a caller sets another duration constant from
     * AppConstants2.
     */
    public int duration = AppConstants2.DURATION_TYPE_DAILY;
    public JSONArray WeeklyCost;
    public JSONArray TimeLimits;
    public JSONArray DocumentsRequired;
    public JSONArray MonthlyCost;
    public JSONArray HourlyCost;
    public JSONArray DailyCost;
    public JSONArray CheckList;
    public JSONObject CustomFields;
    public String Message;
    public String ClockInID;
    public String Name;
    public String Title;
    public String RestaurantID;
    /**
     * Transient, so default serialization skips it; writeObject stores it as text and readObject
     * rebuilds it. It starts as an empty array, but after a round trip it is null if it was null
     * when written.
     */
    public transient JSONArray AirtimeProviders = new JSONArray();
    public String currency;
    public double price;
    public String status, title, desc, BigImageURL, address, trip_id, logo, recommended_time, rating, distance;
    public String badge_color;
    public String badge_text;
    public String time;
    public String type;
    public Boolean pass = false;
    public Boolean allow_delete = false;
    public Boolean allow_preview = false;
    public double rider_balance_amount = 0;
    public double min_diff = 0;
    public double amount = 0;
    public int quantity = 0;
    public int step_number = 0;
    public int price_range = 0;
    public double delivery_charge = 0;
    public double old_delivery_charge = 0;
    public String delivery_modes = "";
    public double totalCartPrice = 0;
    public double promo_code_value = 0;
    public double TotalCharges = 0;
    public JSONArray DeliveryModes;
    public double MaximumItemsPerOrder = 0;
    public double price_extra_item = 0;
    public double discount;
    public String price_on_display = "";
    public boolean is_movie_ticket = false;
    public String other;
    public String prerequisite_tasks;
    public boolean is_selected = false;
    public double price_product;
    public boolean is_approver = false;
    public boolean QRCode = false;
    public boolean has_extra_items = false;
    public boolean is_offline;
    public String restaurant_payment_mode;
    public double price_other;
    public double price_special;
    public boolean required = false;
    public boolean can_delete_itself = false;
    public String extra_items_list = "";
    /**
     * Starts as a prompt sentence rather than empty, so code that checks it for emptiness sees
     * text until a caller replaces it.
     */
    public String FinalNotes = "Any Special Request?";
    public double price_promo;
    public int field_counter = 0;

    public String mobilenumber = "";
    public String instructions = "";
    public String restaurant_id;
    public String merchantname = "";

    /**
     * Child records of the same type; each one is serialized in turn, so a deep menu makes a deep
     * object stream.
     */
    public List<UniversalList> menu_list = new ArrayList<>();
    public String arrayListType = "";
    public String prep_time="";
    public String categories="";
    public String offer_text="";
    public String URLToOpen="";
    public String DeliveryTimes="";
    public String MenuOnOffer="";
    public String PromoCode = "";
    public String location_name = "";
    public String location_ll = "";
    public String location_variance = "";
    public double lat = 0;
    public double longi = 0;
    public double dblUsage = 0;
    public double dblUsageLimit = 0;
    public String DateString = "";
    public String TimeString = "";
    public String TimeFlag = "0";
    public String unique_id;
    public String strHandover;
    public String FieldID = "";
    public String FieldName = "";
    public String FieldType = "";
    public String FieldValue = "";
    public String IncentiveText = "";
    public double Incentive = 0;

    public String item_category = "food";
    /**
     * Handled like AirtimeProviders: skipped by default serialization and carried as JSON text by
     * writeObject and readObject.
     */
    public transient JSONArray jsonArrayDocuments = new JSONArray();
    public boolean allow_edit = false;

    public String DriverDetails_FullName = "";
    public String DriverDetails_ProfilePicture = "";
    public String DriverDetails_DriverMobile = "";
    public String DriverDetails_VehicleType = "";


    public String TripID = "";
    public String route_name = "";
    public String TripDate = "";
    public String DropOffTime = "";
    public String PickupDateTime = "";
    public String PickupTime = "";
    public String PickupDate = "";
    public String Pickup = "";
    public String DropOff = "";
    public String CarColor = "";
    public String CarPlate = "";
    public String CarModel = "";
    public String VehicleType = "";
    public String IDURL = "";
    public String Amounts = "";
    public Double Amount = 0.0;
    public String DriverPlate = "";
    public String DriverImages = "";
    public String DriverEmail = "";
    public String DriverNames = "";
    public String DriverNumbers = "";
    public String DriverRating = "";
    public String DriverBlocked = "";

    public String Payments = "";


    public String Currency = "";
    public String RideType = "";
    public String taskUniqueID = "";
    public String projectCode = "";
    public String comments = "";
    public String tasksCorporateID = "";
    public String field1, field2, field3, field4, field5;
    public int selected_option = 0;
    public JSONArray jsonArray;
    public String TRIPID, CORPORATEID, CORPORATENAME, EXPIRY, PICKUPADDRESS, DROPOFFADDRESS, DROPOFFLATITUDE, DROPOFFLONGITUDE,
            VEHICLETYPE, REASONFORTRAVEL, ESTIMATE, RIDERIMAGE, MOBILENUMBER, SUPERVISORMOBILE, corpGiftTitle, corpGiftMessage, corpGiftImage;
    public String Address, Users, patient_details, Documents, DocumentName, DocumentURL;
    public boolean isExpanded = true;
    public String rider_balance_type;

    private static final Gson GSON = new Gson();

    /**
     * Writes the normal fields first, then exactly two objects: AirtimeProviders text, then
     * jsonArrayDocuments text. A null array is written as a null object, so the reader still finds
     * two entries.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(AirtimeProviders == null ? null : AirtimeProviders.toString());
        out.writeObject(jsonArrayDocuments == null ? null : jsonArrayDocuments.toString());
    }

    /**
     * Must read in the same order writeObject wrote; swapping the two reads would put the provider
     * list into the documents field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        AirtimeProviders = toJsonArray((String) in.readObject());
        jsonArrayDocuments = toJsonArray((String) in.readObject());
    }

    /**
     * Null text gives a null array, so a null written stays null. Text that does not parse raises
     * InvalidObjectException carrying the parser message, which fails the whole read rather than
     * leaving a half-filled record. For example "[1,2]" gives a two-element array, while "[1,"
     * fails.
     */
    private static JSONArray toJsonArray(String s) throws IOException {
        if (s == null) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    /**
     * Adds nothing of its own; the result is Object's class-name-and-hash form, not the field
     * values.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
