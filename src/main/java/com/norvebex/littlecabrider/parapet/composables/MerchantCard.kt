/*
 * Renders a white card with the provider name on the left and an action button on the right. It
 * holds no state. Only the button reacts to taps and forwards them unchanged to onClick; the rest
 * of the card ignores them.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * A service provider: its name and one button labelled with the action (e.g. "Book now").
 */
@Composable
fun MerchantCard(
    name: String,
    action: String,
    onClick: () -> Unit
) {
    // Resolved from resources on each composition so the button follows the app's blue_primary
    // colour.
    val littleBlue = colorResource(id = R.color.blue_primary)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all width left after the spacer and button, so a long name
            // wraps rather than squeezing the button.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 15.sp,
                fontFamily = starBoyMedium
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The button sizes itself to the action text; white content on littleBlue keeps the
            // label readable.
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = littleBlue, contentColor = Color.White)
            ) {
                Text(text = action, fontSize = 13.sp, fontFamily = starBoyMedium)
            }
        }
    }
}
