/*
 * Fills a button row with a small plus icon, an 8 dp gap, and the "Schedule Rides" label in the
 * medium font.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The RowScope receiver means this fits only Row-scoped slots such as button content. The icon has
 * no content description, so screen readers rely on the label. Color.Unspecified makes the text
 * take the surrounding content color.
 */
val ScheduleRidesButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.Add, null, Modifier.size(18.dp)
    )
    Spacer(Modifier.width(8.dp))
    Text(
        "Schedule Rides", color = Color.Unspecified,
        fontSize = 15.sp, fontFamily = starBoyMedium
    )
}
