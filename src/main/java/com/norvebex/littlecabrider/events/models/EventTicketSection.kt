/*
 * Same shape as EventSection, but its items are EventTicket values.
 */
package com.norvebex.littlecabrider.events.models

data class EventTicketSection(
    val Layout: String,
    val Title: String,
    val ItemType: String,
    val Items: List<EventTicket>
)
