/*
 * Gson model of a consolidated report; any of its three sections may be absent, so every field is
 * nullable.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class ConsolidatedReport(
    @SerializedName("General")
    val general: General?,
    @SerializedName("ReasonandRecommendations")
    val reasonAndRecommendations: ReasonAndRecommendation?,
    @SerializedName("ScoringAnalysis")
    val scoringAnalysis: ScoringAnalysis?
)
