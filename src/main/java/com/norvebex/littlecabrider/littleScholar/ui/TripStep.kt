package com.norvebex.littlecabrider.littleScholar.ui

// ──────────────────────────────────────────────────────────────────────────────
// TRIP TRACKING DATA
// ──────────────────────────────────────────────────────────────────────────────

/** A single step in a trip timeline */
data class TripStep(
    val label: String,
    val subtitle: String,
    val status: TripStepStatus
)
