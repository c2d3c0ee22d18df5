/*
 * Defines the three infestation levels, each pairing a display label with a color and a Material
 * icon.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Enum for infestation levels.
 */
enum class InfestationLevel(val label: String, val color: Color, val icon: ImageVector) {
    /**
     * These colors match those InfestationBadge picks for the same level text.
     */
    LOW("Low", Color(0xFF4CAF50), Icons.Default.Check),
    MEDIUM("Medium", Color(0xFFFF9800), Icons.Default.Warning),
    HIGH("High", Color(0xFFF44336), Icons.Default.Close)
}
