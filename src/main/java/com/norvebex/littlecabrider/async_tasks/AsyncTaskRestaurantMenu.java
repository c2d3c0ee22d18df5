/*
 * Parses a restaurant menu JSON response off the UI thread into three results: every menu item, a
 * category list made of an "All" entry followed by the first item seen in each category, and an
 * item to preselect when its MenuID matches a given ID. doInBackground reads the JSON, an optional
 * item cap and an optional product ID from its string arguments and wraps the results in a
 * MyResult. onPostExecute then hands them to the AsyncResponse delegate on the UI thread, so the
 * delegate must be passed to the constructor before execute is called.
 */
package com.norvebex.littlecabrider.async_tasks;

import android.os.AsyncTask;

import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncTaskRestaurantMenu extends AsyncTask<String, Void, AsyncTaskRestaurantMenu.MyResult> {

    // you may separate this or combined to caller class.
    public interface AsyncResponse {
        /**
         * Receives every parsed item, the category list, and the item to preselect, which is an
         * empty UniversalList when no ID matched.
         */
        void onTaskCompleted(List<UniversalList> restaurant_list, List<UniversalList> menu_list, UniversalList ulPreselectThisProduct);
    }

    private AsyncResponse delegate = null;

    public AsyncTaskRestaurantMenu(AsyncResponse delegate) {
        this.delegate = delegate;
    }



    @Override
    protected MyResult doInBackground(String... params) {

        UniversalList menuItem;

        // Stays an empty UniversalList unless an item's MenuID matches scan_Product_ID, so the
        // delegate never receives null here.
        UniversalList ulPreselectThisProduct = new UniversalList();

        String json = params[0];
        // Default cap when no second argument is given; it is later lowered to the array length,
        // so it only limits large menus.
        int max_items_to_load = 1000;
        String scan_Product_ID = "";

        try {
            //Getting data from the parameter passed to the method
            if (params != null) {

                if (params.length > 1) {
                    String str_max_items_to_load = params[1];
                    if (str_max_items_to_load != null && str_max_items_to_load != "") {
                        // A non-numeric value throws NumberFormatException, which is caught below,
                        // leaving the cap at 1000 and the product ID empty.
                        max_items_to_load = Integer.parseInt(str_max_items_to_load);
                    }
                }
                if (params.length > 2) {
                    scan_Product_ID = params[2];
                    if (scan_Product_ID == null || scan_Product_ID == "") {
                        scan_Product_ID = "";
                    }
                }
            }
            AppUtils2.log("MyAsyncTask", ":Push_ProductID:" + scan_Product_ID);
        } catch (Exception e) {
            AppUtils2.logError("MyAsyncTask", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("MyAsyncTask", ":max_items_to_load:" + max_items_to_load);

        List<UniversalList> cList = new ArrayList<>();
        List<UniversalList> menuList = new ArrayList<>();
        ArrayList<String> thecategories = new ArrayList<>();

        try {

            // Any JSON error from here on jumps to the empty catch, so the lists keep whatever was
            // added before the failure.
            JSONObject obj = new JSONObject(json);

            // The value is not kept, but a missing Status key throws here, before the All entry is
            // added, leaving both lists empty.
            obj.getString("Status");
            JSONArray food_menu_array = obj.getJSONArray("FoodMenu");

            // Category entry placed first in menuList so every item can be offered together; it is
            // never added to cList.
            UniversalList allEntry = new UniversalList();

            allEntry.title = "All";
            allEntry.desc = "All";
            allEntry.type = "All";
            allEntry.price = 0;
            allEntry.price_special = 0;
            allEntry.distance = "";
            allEntry.address = "";
            allEntry.rating = "";
            allEntry.is_offline = false;
            menuList.add(allEntry);

            // Clamps the cap to the item count: with 3 items and the default 1000 the loop runs 3
            // times, and with a cap of 2 only the first 2 are read.
            if (max_items_to_load >= food_menu_array.length()) {
                max_items_to_load = food_menu_array.length();
            }

            for (int i = 0; i < max_items_to_load; i++) {

                menuItem = new UniversalList();

                menuItem.unique_id = food_menu_array.getJSONObject(i).getString("MenuID");

                menuItem.logo = "";
                if (food_menu_array.getJSONObject(i).has("FoodImage")) {
                    menuItem.logo = food_menu_array.getJSONObject(i).getString("FoodImage");
                }

                menuItem.title = "";
                if (food_menu_array.getJSONObject(i).has("FoodName")) {
                    menuItem.title = food_menu_array.getJSONObject(i).getString("FoodName");
                    // Title-cases the name, e.g. "chicken WINGS" becomes "Chicken Wings".
                    menuItem.title = WordUtils.capitalizeFully(menuItem.title);
                }

                menuItem.desc = "";
                if (food_menu_array.getJSONObject(i).has("FoodDescription")) {
                    menuItem.desc = food_menu_array.getJSONObject(i).getString("FoodDescription");
                }

                menuItem.type = "";
                if (food_menu_array.getJSONObject(i).has("FoodCategory")) {
                    menuItem.type = food_menu_array.getJSONObject(i).getString("FoodCategory");
                }

                menuItem.MaximumItemsPerOrder = 10;
                if (food_menu_array.getJSONObject(i).has("MaximumItemsPerOrder")) {
                    menuItem.MaximumItemsPerOrder = food_menu_array.getJSONObject(i).getDouble("MaximumItemsPerOrder");
                }

                // Both prices are required: a missing key throws, the catch ends the loop, and
                // later items are dropped.
                menuItem.price = food_menu_array.getJSONObject(i).getDouble("OriginalPrice");
                menuItem.price_special = food_menu_array.getJSONObject(i).getDouble("SpecialPrice");

                menuItem.distance = "";
                menuItem.address = "";
                menuItem.rating = "";
                menuItem.is_offline = false;



                menuItem.has_extra_items = false;
                if (food_menu_array.getJSONObject(i).has("ExtraItem")) {
                    // Only the exact string "Y" marks the item as having extras.
                    menuItem.has_extra_items = food_menu_array.getJSONObject(i).getString("ExtraItem").equals("Y");
                }

                String row_name = menuItem.title;


                //Adding them to the List
                cList.add(menuItem);



                // Case-insensitive match; if several items share the ID, the last one wins.
                if (scan_Product_ID.equalsIgnoreCase(menuItem.unique_id)) {
                    ulPreselectThisProduct = menuItem;
                    AppUtils2.log("Push_ProductID", "found:" + menuItem.unique_id);
                }

                // Keeps the first item of each new category: categories Pizza, Drinks, Pizza give
                // menuList All, item 1, item 2. thecategories gains an entry for every item,
                // duplicates included, and contains still works on that.
                if (!thecategories.contains(menuItem.type)) {
                    AppUtils2.log("thecategories-notfound", "" + menuItem.type);
                    menuList.add(menuItem);
                }
                thecategories.add(menuItem.type);
            }
        } catch (Exception e) {
        }

        return new MyResult(cList,menuList,ulPreselectThisProduct);
    }

    @Override
    protected void onPostExecute(MyResult result_) {

        // Runs on the UI thread once parsing ends; the delegate must be non-null here.
        delegate.onTaskCompleted(result_.getrestaurant_list(), result_.getmenu_list(), result_.ulPreselectThisProduct);

    }
    /**
     * Bundles the three results so doInBackground can return them as one value.
     */
    public class MyResult{

        List<UniversalList> restaurant_list;
        List<UniversalList> menu_list;
        UniversalList ulPreselectThisProduct;

        public MyResult(List<UniversalList> restaurant_list, List<UniversalList> menu_list, UniversalList ulPreselectThisProduct) {
            this.ulPreselectThisProduct = ulPreselectThisProduct;
            this.restaurant_list = restaurant_list;
            this.menu_list = menu_list;
        }

        public List<UniversalList> getrestaurant_list() {
            return restaurant_list;
        }

        public List<UniversalList> getmenu_list() {
            return menu_list;
        }
    }
}
