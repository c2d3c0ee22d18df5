/*
 * Renders a compact white outlined "Schedule" button that navigates to the "scholar_schedule"
 * route, the same route NavigateToScheduleAction uses. It takes a RowScope so it can be called
 * from a Row's content, though the body never uses the scope.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

private class ScheduleButtonRowContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The 28dp height minus 4dp of vertical padding on each side leaves 20dp for the
        // labelSmall text.
        OutlinedButton(
            onClick = { navController.navigate("scholar_schedule") },
            modifier = Modifier.height(28.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White,
            ),
            border = BorderStroke(1.dp, Color.White),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
        ) {
            // White is set on the text itself as well as through contentColor.
            Text("Schedule", style = MaterialTheme.typography.labelSmall, color = Color.White)
        }
    }
}
