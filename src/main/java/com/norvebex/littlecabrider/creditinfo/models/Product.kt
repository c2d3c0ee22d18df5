/*
 * Gson model of a product whose name and ID fields are nullable; isClicked is mutable, with no
 * SerializedName or default.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class Product(

    @SerializedName("customerProductName")
    val customerProductName: String?,
    @SerializedName("productId")
    val productID: String?,
    @SerializedName("productName")
    val productName: String?,
    var isClicked:Boolean

)
