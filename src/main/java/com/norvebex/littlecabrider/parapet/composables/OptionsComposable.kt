/*
 * Builds a card holding one option row. The enabled flag drives both the fade and whether the row
 * accepts taps, so a disabled option looks inactive and acts inactive together. The card keeps no
 * state; the caller decides enabled and handles onClick.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * One tappable option row: a tinted icon, the title and an optional description under it. A
 * disabled option is drawn faded and ignores taps.
 */
@Composable
fun OptionsComposable(
    title: String,
    icon: ImageVector,
    description: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val littleBlue = colorResource(id = R.color.blue_primary)
    val shape = RoundedCornerShape(12.dp)

    // alpha on the card fades everything inside to half opacity when disabled, including the icon,
    // the texts and the chevron.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // clip comes before clickable so the ripple stays inside the rounded corners, and
        // clickable comes before padding so the padded area also takes taps; enabled false turns
        // the tap off entirely.
        Row(
            modifier = Modifier
                .clip(shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 40dp circle in the brand blue at 10% alpha sits behind the full-strength blue
            // icon.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(littleBlue.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(imageVector = icon, contentDescription = null, tint = littleBlue)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the texts take the width between icon and chevron, keeping the
            // chevron at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = Color.Black, fontSize = 15.sp, fontFamily = starBoyMedium)
                // Null, empty and whitespace-only descriptions all hide both the spacer and the
                // line, so a title-only row has no gap under it.
                if (!description.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = description, color = Color.Gray, fontSize = 13.sp, fontFamily = starboy)
                }
            }
            // The chevron is drawn only and has no click of its own, so taps on it go to the row.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.Gray
            )
        }
    }
}
