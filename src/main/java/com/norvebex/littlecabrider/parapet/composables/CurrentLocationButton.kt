/*
 * Full-width button with a location icon and a label that passes taps to the caller's onClick and
 * holds no state of its own.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun CurrentLocationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This colour fills the button while the content is forced to white, so the icon and the text
    // share one contrast.
    val bluePrimary = colorResource(id = R.color.blue_primary)

    // The caller's modifier comes first in the chain, with fillMaxWidth and a 56dp height added
    // after it, and elevation drops from 6dp to 2dp while the button is pressed.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bluePrimary,
            contentColor = Color.White
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 6.dp,
            pressedElevation = 2.dp
        )
    ) {
        // contentDescription gives screen readers a label for the icon, separate from the visible
        // text.
        Icon(
            imageVector = Icons.Default.MyLocation,
            contentDescription = "Current Location",
            modifier = Modifier.size(22.dp)
        )
        // This puts a 10dp gap between the 22dp icon and the label.
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "Tap to use current location",
            fontFamily = starBoyMedium,
            fontSize = 16.sp
        )
    }
}
