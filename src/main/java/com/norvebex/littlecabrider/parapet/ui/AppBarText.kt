package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * Title text of a parapet top bar: one line, cut with an ellipsis when too long.
 */
@Composable
fun AppBarText(text: String) {
    Text(
        text = text,
        color = Color.Black,
        fontSize = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        fontFamily = starBoyMedium
    )
}
