/*
 * Draws the "Confirm" label for a picker, greyed out until a pending date exists.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import java.time.LocalDate

private class DateTimePickerConfirmText(
    private val littleBlue: Color,
    private val pendingDate: MutableState<LocalDate?>,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = "Confirm",
            color = if (pendingDate.value == null) Color.Gray else littleBlue,
            fontFamily = starBoyMedium
        )
    }
}
