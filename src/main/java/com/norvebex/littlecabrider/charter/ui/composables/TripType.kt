package com.norvebex.littlecabrider.charter.ui.composables

/**
 * The trip types TripTypeToggle offers; value is the label it shows and the AirCharterType a
 * booking sends.
 */
enum class TripType(val value: String) {
    ONE_WAY("One Way"),
    ROUND_TRIP("Round Trip")
}
