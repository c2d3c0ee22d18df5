/*
 * Immutable screen state for a card authentication request: loading flag, optional error text,
 * server response and payment URL.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import com.norvebex.littlecabrider.charter.model.AuthenticateCardResponse

data class AuthenticateCardUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val response: AuthenticateCardResponse? = null,
    val paymentUrl: String? = null

)
