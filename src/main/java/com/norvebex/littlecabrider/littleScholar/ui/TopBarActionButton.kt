/*
 * Compact white outlined button that opens the "scholar_schedule" route through the given
 * NavController. Its RowScope receiver means it can only be called inside a Row-scoped content
 * lambda, such as a top bar's actions slot.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

@Composable
private fun RowScope.TopBarActionButton(navController: NavController) {
    // The fixed 28dp height and small content padding keep the button short enough to fit inside a
    // top bar row.
    OutlinedButton(
        onClick = { navController.navigate("scholar_schedule") },
        modifier = Modifier.height(28.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
        border = BorderStroke(1.dp, Color.White),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text("Scheduled Rides", color = Color.White, fontSize = 11.sp)
    }
}
