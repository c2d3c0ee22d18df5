/*
 * Predicate keeping trips whose status is not "Cancelled", compared ignoring case, so "CANCELLED"
 * is also dropped.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDto

private object ScholarTripCandidateFilter : (ScholarTripDto) -> Boolean {
    override fun invoke(it: ScholarTripDto): Boolean = !it.status.equals("Cancelled", true)
}
