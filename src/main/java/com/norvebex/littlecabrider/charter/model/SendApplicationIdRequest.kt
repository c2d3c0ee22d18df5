/*
 * Plain data holder for a status, a message and identifiers; merchantID defaults to an empty
 * string.
 */
package com.norvebex.littlecabrider.charter.model

data class SendApplicationIdRequest(
    val status: String,
    val message: String,
    val merchantReference: String,
    val applicationID: String,
    val merchantID: String = ""

)
