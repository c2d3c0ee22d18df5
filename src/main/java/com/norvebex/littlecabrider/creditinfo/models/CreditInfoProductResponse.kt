/*
 * Gson model of a product response: status and message strings plus two lists, the document types
 * and the Product items read from the "Products" key.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class CreditInfoProductResponse(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("DocumentTypes")
    val documentTypes: ArrayList<DocumentType>,
    @SerializedName("Products")
    val products: ArrayList<com.norvebex.littlecabrider.creditinfo.models.Product>
)
