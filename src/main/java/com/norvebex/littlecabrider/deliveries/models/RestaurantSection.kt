/*
 * A titled group of Restaurant items, with every property defaulting to null.
 */
package com.norvebex.littlecabrider.deliveries.models

class RestaurantSection {
    val ItemType: String? = null
    val Layout: String? = null
    val Title: String? = null
    val Items: List<Restaurant>? = null
}
