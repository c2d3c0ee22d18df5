package com.norvebex.littlecabrider.charter.model

data class SendApplicationIdRequest(
    val Status: String,
    val Message: String,
    val MerchantReference: String,
    val ApplicationID: String,
    val MerchantID: String = ""

)
