package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.ui.graphics.Color

/**
 * Color configuration data class
 */
internal data class StatusColors(
    val background: Color,
    val dot: Color,
    val text: Color
)
