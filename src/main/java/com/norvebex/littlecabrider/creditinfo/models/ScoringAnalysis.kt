/*
 * Carries the CIPScore and CIPRiskGrade values, both parsed by Gson as strings; Serializable
 * allows Java serialization.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScoringAnalysis(
    @SerializedName("CIPScore")
    val cipScore: String,
    @SerializedName("CIPRiskGrade")
    val cipRiskGrade: String
): Serializable
