/*
 * Orders trip states into stages 0 to 3; CANCELLED and UNKNOWN share stage 0.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal enum class ScholarProgress(val stage: Int) {
    SCHEDULED(0),
    ASSIGNED(0),
    ARRIVED(1),
    STARTED(2),
    ENDED(3),
    CANCELLED(0),
    UNKNOWN(0)
}
