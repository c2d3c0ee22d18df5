/*
 * Renders a booking history card from plain strings the caller supplies; it keeps no state. The
 * picture loads through Glide in a hosted ImageView, and the status appears as a tinted chip
 * beside the type. Only the date is reformatted, by formatServiceDate, before display.
 */
package com.norvebex.littlecabrider.parapet.composables

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.parapet.formatServiceDate

/**
 * One booking of the history: the service picture, its type and status, the house size and
 * location, the date and the amount. A tap calls onClick.
 */
@Composable
fun ServiceHistoryComposable(
    serviceType: String,
    houseSize: String,
    location: String,
    status: String,
    serviceDate: String,
    amount: String,
    serviceURL: String,
    onClick: () -> Unit
) {
    val littleBlue = colorResource(id = R.color.blue_primary)
    // The Card's own onClick makes the whole card the tap target; 6dp of outer vertical padding on
    // each card leaves 12dp between stacked cards.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            // The clip rounds the picture's corners, since the ImageView itself draws square.
            Box(modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp))) {
                // factory creates the ImageView once and update loads serviceURL into it, with
                // placeholder_icon shown while loading and if the load fails.
                AndroidView(
                    factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { imageView ->
                        Glide.with(imageView.context)
                            .load(serviceURL)
                            .placeholder(R.drawable.placeholder_icon)
                            .error(R.drawable.placeholder_icon)
                            .into(imageView)
                    }
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the type take the free width, keeping the status chip at the
                    // right.
                    Text(serviceType, modifier = Modifier.weight(1f), color = Color.Black, fontSize = 15.sp, fontFamily = starBoyMedium)
                    // background comes before padding, so the tint fills the padded area and the
                    // text sits inset inside the chip.
                    Text(
                        status,
                        modifier = Modifier
                            .background(littleBlue.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = littleBlue,
                        fontSize = 11.sp,
                        fontFamily = starBoyMedium
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The two values are joined with a bullet as given, so a blank value still leaves
                // the bullet; an empty houseSize gives " • " followed by the location.
                Text("$houseSize • $location", color = Color.Gray, fontSize = 13.sp, fontFamily = starboy)
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The raw serviceDate is converted here by formatServiceDate, and weight(1f)
                    // keeps the amount at the right edge.
                    Text(formatServiceDate(serviceDate), modifier = Modifier.weight(1f), color = Color.Gray, fontSize = 12.sp, fontFamily = starboy)
                    // amount is shown exactly as passed, with no currency or number formatting
                    // here.
                    Text(amount, color = Color.Black, fontSize = 14.sp, fontFamily = starBoyMedium)
                }
            }
        }
    }
}
