/*
 * Shows each string in the list as clickable text that passes its index and text to onSelect.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun OptionSelectionList(
    options: List<String>,
    onSelect: (Int, String) -> Unit,
) {
    // The index is sent along with the text, so the caller can tell apart options whose strings
    // are the same.
    options.forEachIndexed { index, option ->
        Text(
            text = option,
            modifier = Modifier.clickable { onSelect(index, option) },
        )
    }
}
