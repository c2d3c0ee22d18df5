/*
 * Draws one fixed-size time chip whose colours depend on two flags, availability and selection.
 * Three colour animations pick their targets in the same priority order, so a change to either
 * flag fades rather than jumps.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun TimeSlotCard(
    time: String,
    isSelected: Boolean,
    isAvailable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val bluePrimary = colorResource(id = R.color.blue_primary)
    val grey = colorResource(id = R.color.grey)

    // Unavailable is checked first, so a slot that is both unavailable and selected stays white
    // and shows no blue.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            !isAvailable -> Color.White
            isSelected -> bluePrimary
            else -> Color.White
        },
        label = "backgroundColor"
    )

    // Same priority as the background: grey text when unavailable, white on blue when selected,
    // otherwise black on white.
    val contentColor by animateColorAsState(
        targetValue = when {
            !isAvailable -> Color.Gray
            isSelected -> Color.White
            else -> Color.Black
        },
        label = "contentColor"
    )

    // When selected, the border matches the fill so the chip reads as one solid blue block.
    val borderColor by animateColorAsState(
        targetValue = when {
            !isAvailable -> Color.LightGray
            isSelected -> bluePrimary
            else -> grey
        },
        label = "borderColor"
    )

    // Unavailable slots are also faded to 60% opacity, which dims their fill, border and text
    // together.
    Card(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .width(100.dp)
            .alpha(if (isAvailable) 1f else 0.6f),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        border = BorderStroke(1.dp, borderColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only selection sets the weight, so an unavailable slot with isSelected true is still
            // semibold.
            Text(
                text = time,
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
                fontFamily = starBoyMedium
            )
        }
    }
}
