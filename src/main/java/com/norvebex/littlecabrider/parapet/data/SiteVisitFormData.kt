/*
 * Holds every field of a site-visit form as one mutable record, with defaults so a new form starts
 * with blank text, no pests and no location.
 */
package com.norvebex.littlecabrider.parapet.data

/**
 * The location is kept twice, as a nullable latitude-longitude pair and as a plain string, and the
 * two are not linked.
 */
data class SiteVisitFormData(
    var address: String = "",
    var propertyType: String = "",
    var pestTypes: Set<String> = setOf(),
    var otherPest: String = "",
    var severity: String = "",
    var preferredDate: String = "",
    var visitDate: String = "",
    var visitTime: String = "",
    var preferredTime: String = "",
    var additionalNotes: String = "",
    var locationLatLong: Pair<Double, Double>? = null,
    var merchantID: String = "",
    var serviceId: String = "",
    var propertyId: String = "",
    var siteLatLong: String = ""
)
