/*
 * Draws a square, tappable card that shows a remotely loaded icon above a label, and animates the
 * label colour and the card's size between the selected and unselected states. The card keeps no
 * selection state of its own. A tap reports the negated selected flag through onSelectionChange,
 * and the visuals change only once the caller passes the new value back in. When the card is
 * selected and an infestation level is given, a badge is drawn over its top-right corner. Glide
 * loads the icon into a classic ImageView hosted through AndroidView.
 */
package com.norvebex.littlecabrider.parapet.composables

import android.widget.ImageView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun PestCardComposable(
    text: String,
    icon: String,
    selected: Boolean,
    infestationLevel: String?,
    onSelectionChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val accentColor = colorResource(R.color.blue_primary)
    val borderColor by animateColorAsState(
        targetValue = if (selected) accentColor else Color.LightGray.copy(alpha = 0.4f),
        label = "borderColor"
    )
    val contentColor by animateColorAsState(
        targetValue = if (selected) accentColor else Color.DarkGray,
        label = "contentColor"
    )

    // A selected card grows by 3 percent, so a 100dp-wide card is drawn at about 103dp. Scale is
    // applied after aspectRatio, so it changes only the drawing and not the space the card takes
    // in the layout.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.03f else 1f,
        label = "scale"
    )

    val shape = RoundedCornerShape(12.dp)

    // The handler flips the flag it was given instead of setting a fixed value, so it relies on
    // selected being current at every recomposition.
    Card(
        onClick = { onSelectionChange(!selected) },
        shape = shape,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, ),
        modifier = modifier
            .aspectRatio(1f)
            .scale(scale)
    )
    {
        // The Box layers the badge on top of the centred column, so the badge never pushes the
        // icon or the label aside.
        Box(modifier = Modifier.fillMaxSize()) {
            // The badge needs both conditions: an unselected card hides it even when a level is
            // known, and a null level hides it on a selected card.
            if (selected && infestationLevel != null) {
                InfestationBadge(
                    level = infestationLevel,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                ) {
                    // The factory builds the ImageView once. The update block runs after that and
                    // again on later recompositions, loading the current icon string into the same
                    // view. The placeholder drawable shows while the image loads and stays if the
                    // load fails.
                    AndroidView(
                        factory = { ctx ->
                            ImageView(ctx).apply {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        },
                        update = { imageView ->
                            Glide.with(imageView.context)
                                .load(icon)
                                .placeholder(com.norvebex.littlecabrider.R.drawable.placeholder_icon)
                                .error(com.norvebex.littlecabrider.R.drawable.placeholder_icon)
                                .into(imageView)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The label colour follows the animated contentColor, so it fades between the
                // accent colour and dark grey instead of switching at once.
                Text(
                    text = text,
                    color = contentColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = starBoyMedium,

                    )
            }
        }
    }
}
