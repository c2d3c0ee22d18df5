/*
 * Gson model for one entry of SuperAppResponse.shortCuts. It names a module by ID, name, type and
 * URL, with optional badge text and colour.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShortCut {
    @SerializedName("ModuleID")
    @Expose
    var moduleID: String? = null

    @SerializedName("ModuleName")
    @Expose
    var moduleName: String? = null

    @SerializedName("ModuleType")
    @Expose
    var moduleType: String? = null

    @SerializedName("ModuleURL")
    @Expose
    var moduleURL: String? = null

    @SerializedName("BadgeText")
    @Expose
    var badgeText: String? = null

    /**
     * Kept as a raw string; nothing here turns it into a colour value.
     */
    @SerializedName("BadgeColor")
    @Expose
    var badgeColor: String? = null

}
