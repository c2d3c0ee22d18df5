package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Content of the submit button in the sticky bottom section.
internal fun stickyBottomSectionSubmitLabel(
    submitText: String,
): @Composable RowScope.() -> Unit = {
    Text(
        submitText,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = starBoyMedium,
    )
}
