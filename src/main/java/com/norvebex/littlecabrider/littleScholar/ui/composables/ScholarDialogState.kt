package com.norvebex.littlecabrider.littleScholar.ui.composables

/**
 * Sealed, so a when over dialog states must cover every subclass. Success and Error hold
 * callbacks, so two states with equal text but different lambdas aren't equal.
 */
sealed class ScholarDialogState {

    /**
     * Work in progress.
     */
    data class Loading(
        val title: String = "Please wait",
        val message: String = ""
    ) : ScholarDialogState()

    /**
     * Success message with a confirm action.
     */
    data class Success(
        val title: String = "Success",
        val message: String,
        val onDismiss: () -> Unit
    ) : ScholarDialogState()

    /**
     * Error message with an optional [onDismiss] action.
     */
    data class Error(
        val title: String = "Something went wrong",
        val message: String,
        val onDismiss: (() -> Unit)? = null
    ) : ScholarDialogState()

    /**
     * Plain informational dialog.
     */
    data class Info(
        val title: String,
        val message: String
    ) : ScholarDialogState()
}
