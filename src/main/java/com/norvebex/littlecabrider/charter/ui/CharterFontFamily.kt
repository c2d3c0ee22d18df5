/*
 * Defines Compose font families and text colors for the charter UI; each family wraps exactly one
 * bundled font resource, and both colors are opaque ARGB greys.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.norvebex.littlecabrider.R

val starboy = FontFamily(
    Font(R.font.starboy)
)
val starboyBold = FontFamily(
    Font(R.font.starboy_bold)
)
val starBoyMedium = FontFamily(
    Font(R.font.starboy_medium)
)

val textGreyDarker = Color(0xFF212121) // R.color.textGreyDarker

val superAppTextGrey = Color(0xFF616161) // R.color.superAppTextGrey
