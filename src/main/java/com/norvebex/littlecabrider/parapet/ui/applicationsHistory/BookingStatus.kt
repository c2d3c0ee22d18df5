package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

/**
 * The booking statuses the history colours, as a chip label reads once lowercased with its spaces
 * made underscores (e.g. "Not Started" -> "not_started").
 */
object BookingStatus {
    const val UNASSIGNED = "unassigned"
    const val ASSIGNED = "assigned"
    const val STARTED = "started"
    const val WORKING = "working"
    const val COMPLETED = "completed"
    const val VERIFIED = "verified"
    const val TERMINATED = "terminated"
}
