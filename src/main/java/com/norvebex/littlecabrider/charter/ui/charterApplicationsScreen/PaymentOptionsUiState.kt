/*
 * Immutable payment-options view state: a loading flag, an optional error, and payment modes and
 * wallets that default to empty.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import com.norvebex.littlecabrider.charter.model.CharterWallet

data class PaymentOptionsUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val paymentModes: List<String> = emptyList(),
    val wallets: List<CharterWallet> = emptyList()
)
