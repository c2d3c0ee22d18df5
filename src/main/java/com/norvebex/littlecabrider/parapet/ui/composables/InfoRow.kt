/*
 * Composable showing one full-width row of a small icon followed by a single line of text, both in
 * fixed grey tones and vertically centred against each other.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun InfoRow(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative: a null contentDescription leaves the row's meaning to the text
        // for accessibility services.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF757575)
        )
        // Fixed 10 dp gap between the 18 dp icon and the text.
        Spacer(Modifier.width(10.dp))
        // Long text is cut to one line ending in an ellipsis instead of wrapping, so the row never
        // grows taller for long values.
        Text(
            text = text,
            color = Color(0xFF555555),
            fontSize = 14.sp,
            fontFamily = starBoyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
