/*
 * Gson model for one entry of SuperAppResponse.offers. Every field is a nullable string, so a key
 * missing from the JSON leaves that property null.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Offer {
    @SerializedName("OfferID")
    @Expose
    var offerID: String? = null

    @SerializedName("ModuleID")
    @Expose
    var moduleID: String? = null

    @SerializedName("ModuleType")
    @Expose
    var moduleType: String? = null

    /**
     * The property name uRLToOpen differs in case from the key URLToOpen; Gson matches on the
     * annotation, not on the property name.
     */
    @SerializedName("URLToOpen")
    @Expose
    var uRLToOpen: String? = null

    @SerializedName("Title")
    @Expose
    var title: String? = null

    @SerializedName("KeyID1")
    @Expose
    var keyID1: String? = null

    @SerializedName("KeyID2")
    @Expose
    var keyID2: String? = null

    @SerializedName("PromoCode")
    @Expose
    var promoCode: String? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("OfferURL")
    @Expose
    var offerURL: String? = null

    @SerializedName("BigImageURL")
    @Expose
    var bigImageURL: String? = null

    @SerializedName("ImageType")
    @Expose
    var imageType: String? = null

}
