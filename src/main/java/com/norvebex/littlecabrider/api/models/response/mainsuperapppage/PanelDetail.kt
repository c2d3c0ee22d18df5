/*
 * Gson model for one item in a Panel's panelDetails list. It has the same module and badge fields
 * as ShortCut, plus ThirdParty.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PanelDetail {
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

    /**
     * Declared as a String, so any flag value here arrives as text and has to be compared as a
     * string.
     */
    @SerializedName("ThirdParty")
    @Expose
    var thirdParty: String? = null

    @SerializedName("BadgeText")
    @Expose
    var badgeText: String? = null

    @SerializedName("BadgeColor")
    @Expose
    var badgeColor: String? = null

}
