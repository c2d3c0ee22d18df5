/*
 * Holds the title text and back-arrow icon for a trip-details screen as composable lambdas created
 * once and shared by every caller.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starboyBold

internal object `ComposableSingletons$ScholarTripDetailsScreenKt` {
  /**
   * Neither field here takes a receiver, so both fit any plain composable parameter such as a
   * title or navigation slot.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = "Trip Details",
      color = Color.White,
      fontSize = 18.sp,
      fontFamily = starboyBold,
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBackIosNew,
      contentDescription = "Back",
      tint = Color.White,
    )
  }
}
