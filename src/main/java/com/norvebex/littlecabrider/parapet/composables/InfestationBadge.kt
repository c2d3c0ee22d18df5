/*
 * Draws a small rounded pill that shows an infestation level string, with a fill color picked from
 * that text.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun InfestationBadge(level: String, modifier: Modifier = Modifier) {
    // Matching ignores case, so "HIGH" and "High" both get the red fill. Any other text falls back
    // to light gray with dark gray lettering.
    val (color, textColor) = when (level.lowercase()) {
        "low" -> Pair(Color(0xFF4CAF50), Color.White)
        "medium" -> Pair(Color(0xFFFF9800), Color.White)
        "high" -> Pair(Color(0xFFF44336), Color.White)
        else -> Pair(Color.LightGray, Color.DarkGray)
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's string is shown unchanged rather than the lowercased key, so the badge's
        // casing follows the caller.
        Text(
            text = level,
            fontFamily = starBoyMedium,
            color = textColor,
            fontSize = 12.sp,
        )
    }
}
