/*
 * Draws one wheel row whose opacity, colour, font size and weight come from its distance to a
 * fractional centre index. Because the centre is read from State inside the composable, each row
 * recomposes when the centre moves.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import kotlin.math.abs

/** Per-item drawing: scale/colour/alpha falloff based on distance from centre. */
class WheelColumnItemContent(
  private val items: List<@JvmSuppressWildcards Any?>,
  private val width: Dp,
  private val centerFloatDelegate: State<Float>,
  private val primaryBlue: Color,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // Items must be Strings; a null or any other element type makes this cast throw.
    val item = items[index] as String
    val centerFloat = centerFloatDelegate.value
    val distance = abs(index - centerFloat)
    // Alpha falls by 1/2.2 per row of distance: one row away gives about 0.55, and from about 1.87
    // rows on it stays at the 0.15 floor.
    val alpha = (1f - distance / 2.2f).coerceIn(0.15f, 1f)
    // With the centre at 3.4, row 3 (distance 0.4) is highlighted; at exactly 3.5 neither
    // neighbour is.
    val isSelected = distance < 0.5f

    Box(
      modifier = Modifier
        .width(width)
        .height(WHEEL_ITEM_HEIGHT)
        .alpha(alpha),
      contentAlignment = Alignment.Center,
    ) {
      Text(
        text = item,
        color = if (isSelected) primaryBlue else Color.DarkGray,
        fontSize = if (isSelected) 22.sp else 16.sp,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        fontFamily = starBoyMedium,
        textAlign = TextAlign.Center,
      )
    }
  }
}
