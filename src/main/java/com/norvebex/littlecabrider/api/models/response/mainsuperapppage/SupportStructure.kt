/*
 * Gson model for one SupportStructure entry, holding an email support value and a chat support
 * value as nullable strings.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportStructure {
    @SerializedName("EMailSupport")
    @Expose
    var eMailSupport: String? = null

    @SerializedName("ChatSupport")
    @Expose
    var chatSupport: String? = null

}
