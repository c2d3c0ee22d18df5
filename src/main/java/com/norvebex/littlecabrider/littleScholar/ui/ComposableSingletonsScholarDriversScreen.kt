/*
 * Supplies the fixed pieces of a drivers-list screen as shared composable lambdas: a back arrow, a
 * shimmer placeholder, a spacer and a retry label. Each field is created once with the object and
 * reused, so passing it to a composable gives the same instance every time.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDriversShimmer

internal object `ComposableSingletons$ScholarDriversScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBackIosNew,
      contentDescription = "Back",
      tint = Color.White,
    )
  }

  /**
   * The LazyItemScope receiver means this shimmer and the spacer below can only be given as item
   * content inside a lazy list.
   */
  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    ScholarDriversShimmer()
  }

  internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(4.dp))
  }

  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(
      text = "Try Again",
      color = Color.White,
      fontSize = 14.sp,
      fontFamily = starBoyMedium,
    )
  }
}
