/*
 * Card details and the charge amount sent to authenticate a card payment.
 */
package com.norvebex.littlecabrider.charter.model

data class AuthenticateCardRequest(
    val firstName: String,
    val lastName: String,
    val cardNumber: String,
    val cvv: String,
    val expiry: String,
    val email: String,
    val amount: Double
)
