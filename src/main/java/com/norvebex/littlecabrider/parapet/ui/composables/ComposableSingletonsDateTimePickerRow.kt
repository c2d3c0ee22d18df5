/*
 * Holds fixed composable lambdas for a date and time picker row: two gray Cancel labels and two 16
 * sp titles for the date step and the time step. One more lambda draws nothing. The Cancel lambdas
 * extend RowScope, so they can only be invoked from inside a Row scope. Each lambda is created
 * once, when the object is first accessed, and is shared by every caller.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * Shared composable lambdas used by DateTimePickerRow.
 */
object `ComposableSingletons$DateTimePickerRowKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable {
        Text(
          text = "Cancel",
          fontFamily = starboy,
          color = Color.Gray,
        )
      }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Text(
          text = "Select visit date",
          fontSize = 16.sp,
          fontFamily = starBoyMedium,
          color = Color(0xFF1A1A1A),
        )
      }

    /**
     * Emits no UI, so a caller can fill a required composable slot and leave it visibly empty.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable {}

    internal val lambda_4: @Composable RowScope.() -> Unit = @Composable {
        Text(
          text = "Cancel",
          fontFamily = starboy,
          color = Color.Gray,
        )
      }

    internal val lambda_5: @Composable () -> Unit = @Composable {
        Text(
          text = "Select visit time",
          fontSize = 16.sp,
          fontFamily = starBoyMedium,
          color = Color(0xFF1A1A1A),
        )
      }
}
