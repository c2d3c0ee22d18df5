/*
 * Immutable request state: loading and success flags, plus optional message and error text.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

data class SendApplicationId(
    val isLoading: Boolean = false,
    val message: String? = null,
    val isSuccess: Boolean = false,
    val error: String? = null
)
