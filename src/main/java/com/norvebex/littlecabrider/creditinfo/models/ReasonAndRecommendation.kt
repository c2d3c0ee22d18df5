/*
 * Serializable Gson model that wraps the "ReasonList" array as an ArrayList of ReasonList entries.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReasonAndRecommendation(
    @SerializedName("ReasonList") val reasonList: ArrayList<ReasonList>,
):Serializable
