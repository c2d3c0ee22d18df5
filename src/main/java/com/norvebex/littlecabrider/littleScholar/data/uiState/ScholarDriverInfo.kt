package com.norvebex.littlecabrider.littleScholar.data.uiState

/** Driver and vehicle details for a scholar trip. */
data class ScholarDriverInfo(
    val id: String,
    val name: String,
    val photoUrl: String?,
    val rating: Float,
    val trips: Int,
    val isVerified: Boolean,
    val vehicleModel: String = "",
    val vehicleNumber: String = "",
    val vehicleColor: String = "",
    val vehicleCapacity: Int = 0,
    val driverSubType: String = ""
)
