/*
 * Reports a payment's outcome: a transaction reference on success, or error text on failure.
 */
package com.norvebex.littlecabrider.charter

interface PaymentCallback {
    fun onSuccess(transactionRef: String)
    fun onFailure(error: String)
}
