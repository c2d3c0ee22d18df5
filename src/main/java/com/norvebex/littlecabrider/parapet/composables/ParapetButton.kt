/*
 * Draws a full-width, 48dp-tall Material 3 button with a rounded blue container and white text,
 * shown in grey tones while enabled is false.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun ParapetButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Resolved during composition from the app's color resources, so it follows the current
    // resource configuration.
    val containerColor = colorResource(R.color.blue_primary)
    val containerShape = RoundedCornerShape(10.dp)
    // The caller's modifier comes before fillMaxWidth and height in the chain, so size limits the
    // caller sets bound the fixed 48dp height.
    Button(onClick = onClick, modifier = modifier
        .fillMaxWidth()
        .height(48.dp), enabled = enabled, shape = containerShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = Color.White,
            disabledContainerColor = Color.Gray.copy(alpha = 0.3f),
            disabledContentColor = Color.DarkGray
        )) {
        // No color is set here, so the text takes the button's content color: white when enabled,
        // dark grey when disabled.
        Text(
            fontFamily = starBoyMedium,
            fontSize = 14.sp, text = text)
    }
}
