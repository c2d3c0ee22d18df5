/*
 * Gson model that pairs a document name with its type, both mapped from capitalised keys.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class DocumentType(
    @SerializedName("DocumentName") val documentName: String,
    @SerializedName("DocumentType") val documentType: String,
)
