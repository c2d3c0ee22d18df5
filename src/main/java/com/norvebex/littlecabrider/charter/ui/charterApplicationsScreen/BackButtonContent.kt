/*
 * Wraps a back-arrow icon button as a composable callable object that reports taps to the supplied
 * callback.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back-arrow [IconButton] that calls [onBackClick]. */
class BackButtonContent(private val onBackClick: () -> Unit) {
    /**
     * Must be called from inside a composition, because it emits an IconButton.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBackClick,
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        )
    }
}
