/*
 * Keeps composable content for a ride-booking screen as object fields, each built once when the
 * object is first used and then shared, so every caller gets the same lambda instance.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal object `ComposableSingletons$ScholarBookRideScreenKt` {
  /**
   * Lambdas 1, 2 and 6 take no receiver, while 3, 4, 5, 7 and 8 need a RowScope receiver, so those
   * can only run as content placed inside a row.
   */
  internal val `lambda-1`: @Composable () -> Unit = ScholarBookRideLambda1()

  internal val `lambda-2`: @Composable () -> Unit = ScholarBookRideLambda2()

  internal val `lambda-3`: @Composable RowScope.() -> Unit = ScholarBookRideLambda3()

  internal val `lambda-4`: @Composable RowScope.() -> Unit = ScholarBookRideLambda4()

  internal val `lambda-5`: @Composable RowScope.() -> Unit = ScholarBookRideLambda5()

  internal val `lambda-6`: @Composable () -> Unit = ScholarBookRideLambda6()

  internal val `lambda-7`: @Composable RowScope.() -> Unit = ScholarBookRideLambda7()

  internal val `lambda-8`: @Composable RowScope.() -> Unit = {
    Text(
      text = "Save",
      color = Color.White,
      fontSize = 14.sp,
      fontFamily = starBoyMedium,
    )
  }
}
