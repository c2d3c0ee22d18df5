/*
 * Gson model holding an optional ConsolidatedReport, null when its key is absent.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class DocumentDataResponse(
    @SerializedName("ConsolidatedReport") val consolidatedReport: ConsolidatedReport?,
)
