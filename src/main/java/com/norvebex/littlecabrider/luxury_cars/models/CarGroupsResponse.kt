/*
 * Gson wrapper for a group-list reply, where totalItems comes from the server rather than from the
 * size of groups.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import com.google.gson.annotations.SerializedName

data class CarGroupsResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("TotalItems")
    val totalItems: Int,
    @SerializedName("Groups")
    val groups: ArrayList<CarGroup>
)
