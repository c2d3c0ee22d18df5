package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import java.util.Locale

/**
 * Capitalize first letter transformer for chip labels
 */
private val ChipLabelCapitalizer: (String) -> CharSequence = { input ->
    if (input.isNotEmpty()) {
        input[0].titlecase(Locale.getDefault()) + input.substring(1)
    } else {
        // Empty input is returned unchanged, because input[0] would otherwise throw.
        input
    }
}
