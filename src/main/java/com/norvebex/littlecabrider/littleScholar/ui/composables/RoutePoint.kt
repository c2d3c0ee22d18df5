/*
 * Pairs a route point's label and address with a composable marker lambda.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.runtime.Composable

internal class RoutePoint(
    val label: String,
    val address: String,
    val marker: @Composable () -> Unit,
)
