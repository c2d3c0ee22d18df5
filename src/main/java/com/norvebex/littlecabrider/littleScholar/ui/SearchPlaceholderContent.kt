/*
 * Decoration content for the driver search field: it draws a grey hint while the query is empty,
 * then the field's inner text.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starboy

// ─── Placeholder text ────────────────────────────────────────────────────────

internal class SearchPlaceholderContent(
    private val searchQuery: MutableState<String>
) {
    @Composable
    operator fun invoke(inner: @Composable () -> Unit) {
        if (searchQuery.value.isEmpty())
            Text("Search by name…", color = Color(0xFFAAAAAA), fontSize = 14.sp, fontFamily = starboy)
        // inner() runs whether or not the hint shows; skipping it would leave the field without
        // its editable text.
        inner()
    }
}
