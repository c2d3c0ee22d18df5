/*
 * Gson target holding the category of a vehicle; category stays null when the JSON has no such
 * key.
 */
package com.norvebex.littlecabrider.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleType {

    @SerializedName("category")
    @Expose
    private String category;


        public String getCategory() {
            return category;
        }


}
