/*
 * Gson model that maps a JSON reply with capitalised keys onto status text, a list of grade
 * ranges, nested DocumentData and a remote URL.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is non-null and has no default, so each constructor call must give all seven.
 */
data class CreditInfoPurchaseProductResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Narration") val narration: String,
    @SerializedName("Grades") val grades: ArrayList<CreditScoreGrade>,
    @SerializedName("AwaitProcessing") val awaitProcessing: String,
    @SerializedName("Data") val data: DocumentData,
    @SerializedName("RemoteUrl") val remoteUrl: String,
):Serializable
