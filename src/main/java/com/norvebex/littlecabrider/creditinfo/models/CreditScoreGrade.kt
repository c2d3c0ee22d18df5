/*
 * Serializable Gson model that pairs a grade label with its range, both read as strings.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditScoreGrade(
    @SerializedName("Grade") val grade: String,
    @SerializedName("Range") val range: String,
):Serializable
