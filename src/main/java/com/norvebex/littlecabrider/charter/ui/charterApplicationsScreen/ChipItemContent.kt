/*
 * Draws one category chip in a horizontal list. The chip's label comes from its index in the items
 * list, and the chip is compared with the selected category. When selected, it scales up slightly
 * and fills with the given blue; when not selected, it stays white. Tapping the chip reports its
 * label to the selection callback, which can update the selected category on the next composition.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

class ChipItemContent(
    val items: List<String>,
    val selectedCategory: String,
    val littleBlue: Color,
    val onCategorySelected: (value: String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or get throws IndexOutOfBoundsException.
        val category = items.get(index)
        // Plain string equality, so duplicate labels would all appear selected together.
        val isSelected = category == selectedCategory
        // Animates the chip to 1.08 times its size when selected and back to 1 when not, over 400
        // ms with ease-out easing.
        val scale = animateFloatAsState(
            targetValue = if ((isSelected)!=(false)) 1.08f else 1f,
            animationSpec = tween(400, easing = FastOutSlowInEasing),
            label = "chipScale"
        )
        Card(modifier = Modifier.scale(scale.value).clickable(
            onClick = {
                onCategorySelected(category)
            }
        ).shadow(
            elevation = 2.0f.dp,
            shape = RoundedCornerShape(15.0f.dp)
        ), shape = RoundedCornerShape(15.0f.dp), colors = CardDefaults.cardColors(
            containerColor = if ((isSelected)!=(false)) littleBlue else Color.White
        )) {
            // The text is white on the blue selected chip and gray on a white unselected chip.
            Text(text = category, modifier = Modifier.padding(14.0f.dp, 8.0f.dp), color = if ((isSelected)!=(false)) Color.White else Color.Gray, fontSize = 14.sp, fontFamily = starBoyMedium)
        }
    }
}
