package com.norvebex.littlecabrider.parapet.data

import java.time.LocalDate

/**
 * Centralized data holder for service booking state
 */
data class ServiceBookingData(
    // Service Selection
    val selectedService: ParapetServiceResponse? = null,
    
    // Location & Property
    val selectedMerchant: MerchantInfo? = null,
    val selectedProperty: PropertyInfo? = null,
    val selectedPropertyDetails: PropertyDetails? = null,
    val selectedUnitDetails: UnitDetails? = null,
    
    // User Selections
    val selectedRoomNumber: String? = null,
    val selectedOccupancy: OccupancyDetails? = null,
    val selectedVacancyTypeService: String? = null,
    val selectedPests: List<Insect> = emptyList(),
    val selectedInfestationLevels: Map<String, String> = emptyMap(),  // Infestation level per pest name
    
    // Service details
    val serviceLocationDisplay: String = "",
    val serviceLatLong: Pair<Double, Double>? = null,
    val housingDescription: String = "",
    val county: String = "",
    val selectedServiceDate: LocalDate? = null,
    val selectedServiceTime: String? = null,
    val additionalNotes: String = "",
    
    // Calculated/Retrieved Data
    val estimatedDistanceCost: Int = 0,
    val serviceChargeV2: ServiceChargeV2Response? = null
)
