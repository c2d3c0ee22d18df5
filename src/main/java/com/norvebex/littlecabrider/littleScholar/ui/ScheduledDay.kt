package com.norvebex.littlecabrider.littleScholar.ui

import java.time.LocalDate

/**
 * Both derived values are recomputed from trips on every access, never stored.
 */
data class ScheduledDay(
    val date: LocalDate,
    val trips: List<TripEntry>
) {
    /** True only when every trip on this day is Cancelled (also true when there are no trips). */
    val allCancelled: Boolean get() = trips.all { it.isCancelled }

    /** Number of non-cancelled trips on this day. */
    val activeCount: Int get() = trips.count { !it.isCancelled }
}
