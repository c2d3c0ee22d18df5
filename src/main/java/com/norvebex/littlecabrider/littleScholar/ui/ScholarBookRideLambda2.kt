package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same back arrow as ScheduledRidesBackIcon, but editing one leaves the other unchanged.
 */
val ScholarBookRideLambda2: @Composable () -> Unit =
    { Icon(Icons.Default.ArrowBackIosNew, "Back", tint = Color.White) }
