/*
 * Shows one technician in a white card: a round photo, the name with an optional star rating
 * beneath it, and a call button. Every input is nullable, and each gap is handled on its own. A
 * card can therefore show a name with no rating, or a rating with no call button. The photo is
 * loaded by Glide into an ImageView hosted through AndroidView, because Glide targets Android
 * views.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The technician sent for a booking: photo, name, rating and a call button that opens the dialer
 * with their number. Missing values show as "Not assigned" / no rating / no call button.
 */
@Composable
fun TechnicianCard(
    name: String?,
    rating: Double?,
    picture: String?,
    phone: String?
) {
    // The Context is used only to start the dial intent.
    val context = LocalContext.current
    // The call icon is tinted with the app's primary blue from resources.
    val littleBlue = colorResource(R.color.blue_primary)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Clipping the 52dp Box to a circle crops the square ImageView into a round avatar.
            Box(modifier = Modifier.size(52.dp).clip(CircleShape)) {
                // factory creates the ImageView once with centre-crop scaling, and update runs the
                // Glide load. The dummy drawable shows while the image loads, and again if picture
                // is null or the load fails.
                AndroidView(
                    factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { imageView ->
                        Glide.with(imageView.context)
                            .load(picture)
                            .placeholder(R.drawable.dummy_3)
                            .error(R.drawable.dummy_3)
                            .into(imageView)
                    }
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the remaining width, which pushes the call button
            // to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // A null name shows "Not assigned" rather than an empty line.
                Text(name ?: "Not assigned", fontSize = 16.sp, color = Color(0xFF1A1A1A), fontFamily = starBoyMedium)
                // The star and number appear only when a rating is present, with no placeholder
                // otherwise.
                if (rating != null) {
                    Spacer(Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Star, contentDescription = null, tint = Color(0xFFFFB300), modifier = Modifier.size(16.dp))
                        Spacer(Modifier.width(4.dp))
                        // %.1f rounds to one decimal place, so 4.66 shows as 4.7. String.format
                        // uses the default locale, so some locales print a decimal comma.
                        Text(String.format("%.1f", rating), fontSize = 13.sp, color = Color(0xFF455A64), fontFamily = starBoyMedium)
                    }
                }
            }
            // A null or blank phone hides the button. ACTION_DIAL only pre-fills the dialer with
            // the number.
            if (!phone.isNullOrBlank()) {
                IconButton(onClick = {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }) {
                    Icon(Icons.Default.Call, contentDescription = "Call technician", tint = littleBlue)
                }
            }
        }
    }
}
