/*
 * Renders a small icon button that flips a caller-owned Boolean state on each click and picks its
 * icon from that same state. Because the state is passed in rather than created here, any other
 * composable reading it recomposes with the new value.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon button at the end of the CVV field that toggles whether the CVV is shown.
 */
@Composable
internal fun CardPaymentBottomSheetVisibilityIcon(cvvVisible: MutableState<Boolean>) {
    // Remembered so the same lambda is reused across recompositions; it reads the current value at
    // click time.
    val onToggle = remember { { cvvVisible.value = !cvvVisible.value } }
    IconButton(
        onClick = onToggle,
        modifier = Modifier.size(20.dp)
    ) {
        // Shows Visibility while the value is true and VisibilityOff while it is false.
        Icon(
            imageVector = if (cvvVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null
        )
    }
}
