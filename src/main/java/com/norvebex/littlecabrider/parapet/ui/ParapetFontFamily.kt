package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.norvebex.littlecabrider.R

/**
 * One font file; weight comes from FontWeight on the Text. (res/font/poppins.ttf is a copy of
 * DejaVu Sans standing in for the missing font.)
 */
val poppins = FontFamily(
    Font(R.font.poppins)
)
