/*
 * Describes one occupancy by type and ID, plus an optional service type, infestation wrappers and
 * infestation level; the list defaults to empty and the others to null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class OccupancyDetails(
    @SerializedName("OccupancyType") val occupancyType: String,
    @SerializedName("OccupancyID") val occupancyID: String,
    @SerializedName("ServiceType") val serviceType: ServiceTypeWrapper? = null,
    @SerializedName("Infestation") val infestation: List<InfestationWrapper> = emptyList(),
    @SerializedName("InfestationLevel") val infestationLevel: InfestationLevel? = null
)
