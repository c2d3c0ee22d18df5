/*
 * Draws a pill-shaped row of tabs, one per string in propertyTypes, and highlights the tab
 * matching selectedPropertyType by filling its background with littleBlue and turning its text
 * white. The colors animate whenever the selection changes. Tapping a tab only reports its string
 * through onPropertyTypeChange, so the caller must hold the selection state and pass it back in.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun PropertySelectionTabrow(
    selectedPropertyType: String,
    propertyTypes: List<String>,
    littleBlue: Color,
    onPropertyTypeChange: (String) -> Unit
) {
    // indexOf returns -1 when the selected string is not in the list, and the coercion turns that
    // into 0. For example, "Villa" against ["House", "Flat"] highlights "House".
    val selectedIndex =
        propertyTypes.indexOf(selectedPropertyType).coerceAtLeast(0)

    // The indicator and divider are empty, so the only selection cue is each tab's own background.
    // The outer clip and border draw the rounded outline.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(50.dp))
            .border(1.dp, littleBlue, RoundedCornerShape(50.dp))
            .padding(2.dp),
        containerColor = Color.Transparent,
        indicator = {},
        divider = {}
    ) {
        propertyTypes.forEachIndexed { index, type ->
            val selected = index == selectedIndex

            // Each tab animates toward its target color on its own, so the old tab fades out while
            // the new one fades in.
            val bg by animateColorAsState(
                if (selected) littleBlue else Color.Transparent,
                label = "bg"
            )

            val textColor by animateColorAsState(
                if (selected) Color.White else littleBlue,
                label = "text"
            )

            Tab(
                selected = selected,
                onClick = {
                    onPropertyTypeChange(type)
                },
                modifier = Modifier
                    .padding(2.dp)
                    .height(34.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(bg)
            ) {
                Text(
                    text = type,
                    modifier = Modifier
                        .padding(horizontal = 14.dp),
                    color = textColor,
                    fontSize = 13.sp,
                    fontFamily = starBoyMedium
                )
            }
        }
    }
}
