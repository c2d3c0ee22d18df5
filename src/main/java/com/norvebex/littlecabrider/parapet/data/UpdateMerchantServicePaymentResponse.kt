/*
 * Maps a payment-update reply: its status and message strings and a data list of PaymentData
 * entries.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class UpdateMerchantServicePaymentResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<PaymentData>
)
