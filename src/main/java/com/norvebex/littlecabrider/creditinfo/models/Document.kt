/*
 * Gson wrapper whose nullable DocumentData stays null when the "Data" key is absent.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("Data") val data: DocumentData?,
)
