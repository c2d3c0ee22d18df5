/*
 * Draws one choice card whose look follows isSelected from the caller. It keeps no selection of
 * its own, so a tap only calls onClick, and the card changes once the caller passes a new
 * isSelected.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * One property type to pick: icon, title and a radio mark; the selected card gets a blue border.
 */
@Composable
fun PropertyTypeComposable(
    title: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val littleBlue = colorResource(id = R.color.blue_primary)
    // Animates between blue and transparent when isSelected flips; the stroke stays 1.5dp either
    // way, so selection never changes the card's size.
    val borderColor by animateColorAsState(if (isSelected) littleBlue else Color.Transparent, label = "border")
    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(1.5.dp, borderColor)
    ) {
        // clip before clickable keeps the ripple inside the rounded corners, and clickable before
        // padding makes the whole card face tappable.
        Row(
            modifier = Modifier
                .clip(shape)
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = littleBlue)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) pushes the radio mark to the right edge whatever the title length.
            Text(text = title, modifier = Modifier.weight(1f), color = Color.Black, fontFamily = starBoyMedium)
            // onClick null leaves the radio without a tap handler of its own, so taps on it fall
            // to the row's clickable and one handler serves the whole card.
            RadioButton(
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(selectedColor = littleBlue)
            )
        }
    }
}
