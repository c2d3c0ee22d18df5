/*
 * Plain holder for one restaurant's data, with no constructor and every property a read-only val
 * defaulting to null, zero or false.
 */
package com.norvebex.littlecabrider.deliveries.models

import org.json.JSONArray

class Restaurant {

    val Address: String? = null
    val AverageTime: String? = null
    val ClosingTimeString: String? = null
    val Distance: String? = null
    val FoodCategory: String? = null
    val Image: String? = null
    /**
     * Latitude and Longitude default to 0.0, so an unset position reads as zero.
     */
    val Latitude: Double = 0.0
    val Longitude: Double = 0.0
    /**
     * Offers holds raw org.json arrays, not typed objects.
     */
    val Offers: List<JSONArray>? = null
    val OpeningTimeString: String? = null
    val ParentID: String? = null
    val RestaurantID: String? = null
    val RestaurantName: String? = null
    val SearchRadius: String? = null
    val TypeOfRestaurant: String? = null
    val PriceRange: Int = 0
    val Rating: Int = 0
    val Orders: Int = 0
    val DeliveryCharges: Int = 0
    val Offer: Boolean = false
}
