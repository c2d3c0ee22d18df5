/*
 * Holds one parameterless lambda that shows the prompt "Share your experience..." at 14 sp in the
 * medium font. It is created once, when the object is first accessed, and shared by all callers.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * Shared composable lambdas used by RateHelperCard.
 */
object `ComposableSingletons$RateHelperCardKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Text(
          text = "Share your experience...",
          color = Color(0xFFBDBDBD),
          fontSize = 14.sp,
          fontFamily = starBoyMedium,
        )
      }
}
