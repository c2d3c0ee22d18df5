/*
 * Shows a pest heading and a row of level cards, keeping the chosen level in local state that
 * starts from initialLevel. A tap updates that state first, so the card refills at once, then
 * passes the level to onLevelSelected; the caller need not feed the choice back. Colours come from
 * matching each level name against the InfestationLevel entries.
 */
package com.norvebex.littlecabrider.parapet.composables

import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The pest (picture and name) and one card per infestation level. The card of the level held
 * (initialLevel, then the last tap) is filled with the level's colour; a tap reports that level.
 */
@Composable
fun InfestationLevelSelector(
    title: String,
    imageUrl: String,
    levels: List<String>,
    initialLevel: String?,
    onLevelSelected: (String) -> Unit
) {
    // Keyed on initialLevel: a new value from the caller resets the selection to it, while taps
    // survive other recompositions. A null means no card starts filled.
    var selected by remember(initialLevel) { mutableStateOf(initialLevel) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(40.dp)) {
                // An ImageView hosted in Compose lets Glide load imageUrl. factory creates the
                // view once and update loads into it, with placeholder_icon shown while loading
                // and if the load fails.
                AndroidView(
                    factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { imageView ->
                        Glide.with(imageView.context)
                            .load(imageUrl)
                            .placeholder(com.norvebex.littlecabrider.R.drawable.placeholder_icon)
                            .error(com.norvebex.littlecabrider.R.drawable.placeholder_icon)
                            .into(imageView)
                    }
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = title, color = Color.Black, fontSize = 16.sp, fontFamily = starBoyMedium)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each card gets weight(1f), so the levels share the row width equally; with three
            // levels each takes a third of what remains after two 8dp gaps.
            levels.forEach { level ->
                // Low, Medium and High take the colours of InfestationLevel; any other name is grey.
                val levelColor = InfestationLevel.entries
                    .firstOrNull { it.label.equals(level, ignoreCase = true) }?.color ?: Color.Gray
                // Selection compares exact strings while the colour lookup ignores case, so "low"
                // still takes the Low colour but only matches a selected "low".
                val isSelected = selected == level
                // The border always uses levelColor; only the fill and text colour swap when
                // selected, so the card size never changes.
                Card(
                    onClick = {
                        selected = level
                        onLevelSelected(level)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = if (isSelected) levelColor else Color.White),
                    border = BorderStroke(1.dp, levelColor)
                ) {
                    // fillMaxWidth lets contentAlignment centre the label across the card, and the
                    // vertical padding insets it within the fixed 44dp height.
                    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = level,
                            color = if (isSelected) Color.White else levelColor,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = starBoyMedium
                        )
                    }
                }
            }
        }
    }
}
