/*
 * Titled group of events with layout and item type labels.
 */
package com.norvebex.littlecabrider.events.models

data class EventSection(
    val Layout: String,
    val Title: String,
    val ItemType: String,
    val Items: List<Event>
)
