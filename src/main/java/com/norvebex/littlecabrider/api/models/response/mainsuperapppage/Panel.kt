/*
 * Gson model for one entry of SuperAppResponse.panels: an ID, its text, and a nullable list of
 * nullable PanelDetail items.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Panel {
    @SerializedName("PanelID")
    @Expose
    var panelID: String? = null

    @SerializedName("PanelText")
    @Expose
    var panelText: String? = null

    @SerializedName("PanelDetails")
    @Expose
    var panelDetails: List<PanelDetail?>? = null

}
