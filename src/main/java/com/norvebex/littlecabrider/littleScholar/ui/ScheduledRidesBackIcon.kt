/*
 * Draws a white back-arrow icon with "Back" as its accessibility description.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * It has no receiver, so it can fill any plain composable slot.
 */
val ScheduledRidesBackIcon: @Composable () -> Unit =
    { Icon(Icons.Default.ArrowBackIosNew, "Back", tint = Color.White) }
