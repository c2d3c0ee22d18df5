/*
 * Gson model holding the nullable "CertificateStatus" string, null when that key is absent.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

data class General(
    @SerializedName("CertificateStatus") val certificateStatus: String?,
)
