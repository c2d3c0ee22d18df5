/*
 * Keeps a single parameterless lambda that shows gray prompt text. It is built once, when the
 * object is first accessed, so every use shares one instance instead of creating a new lambda.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * Shared composable lambdas used by ParapetAdditionalInfoComposable.
 */
object `ComposableSingletons$ParapetAdditionalInfoComposableKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Text(
          text = "Special requests, instructions, or notes",
          fontFamily = starboy,
          color = Color.Gray,
        )
      }
}
