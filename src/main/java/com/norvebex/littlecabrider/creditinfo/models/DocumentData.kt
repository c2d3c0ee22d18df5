/*
 * Gson wrapper that maps the lowercase "response" key onto a DocumentDataResponse.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class DocumentData(
    @SerializedName("response") val documentDataResponse: DocumentDataResponse,
)
