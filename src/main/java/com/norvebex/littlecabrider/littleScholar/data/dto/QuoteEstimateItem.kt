/*
 * Gson-mapped quote estimate: the "Segment" JSON array becomes the segment list.
 */
package com.norvebex.littlecabrider.littleScholar.data.dto

import com.google.gson.annotations.SerializedName

data class QuoteEstimateItem(
    @SerializedName("Segment") val segment: List<QuoteSegment> = emptyList()
)
