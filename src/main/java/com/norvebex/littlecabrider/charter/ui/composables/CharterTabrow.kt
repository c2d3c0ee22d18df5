/*
 * Draws a pill-shaped tab bar whose tabs are filled with littleBlue when selected. It holds no
 * state: the caller supplies tabIndex and gets the tapped position back through onTabSelected,
 * then passes the new index in on recomposition.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun CharterTabRow(
    tabIndex: Int,
    tabs: List<String>,
    littleBlue: Color,
    onTabSelected: (Int) -> Unit
) {
    // The row is clipped and outlined with the same 50.dp rounded shape, so the outline follows
    // the pill edge.
    TabRow(
        selectedTabIndex = tabIndex,
        containerColor = Color.Transparent,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(50.dp)) // pill-shaped outer border
            .border(1.dp, littleBlue, RoundedCornerShape(50.dp)),
        indicator = { },   // ← custom background handled by Tab instead
        divider = { }
    ) {
        // Selection is matched by list position, so with three tabs and tabIndex 5, no tab gets
        // the fill.
        tabs.forEachIndexed { index, title ->
            val selected = tabIndex == index
            // Each tab clips to its own pill before painting the background, so the selected fill
            // appears as a rounded shape inside the outer outline.
            Tab(
                selected = selected,
                onClick = { onTabSelected(index) },
                modifier = Modifier
                    .padding(4.dp) // spacing between pills
                    .height(40.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(
                        if (selected)
                            littleBlue
                        else
                            Color.Transparent
                    )
            ) {
                // The text color is the reverse of the tab fill, white on littleBlue and
                // littleBlue on transparent, so the label contrasts in both states.
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = if (selected) Color.White else littleBlue,
                    fontSize = 14.sp,
                    fontFamily = starBoyMedium
                )
            }
        }
    }
}
