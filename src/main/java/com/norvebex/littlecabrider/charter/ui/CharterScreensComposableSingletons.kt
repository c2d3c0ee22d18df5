/*
 * Holds prebuilt composable lambdas for the charter screens as fields of one object, so each piece
 * of UI is created once and handed to layout slots wherever it is needed. Most are small: white
 * titles, back-arrow icons and history-button labels. lambda_2 builds a scrolling list of three
 * gradient cards for pickup entry, corporate rentals and car charter. lambda_10 takes
 * PaddingValues from its caller and builds a header spacer above a single car charter card. The
 * fields share no state and can be used in any order.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R

/**
 * Because this is an object, its fields are set once when it is first accessed, so every caller
 * reading a field gets the same lambda instance, and Compose sees that slot argument as unchanged
 * between recompositions.
 */
internal object `ComposableSingletons$CharterScreensKt` {
    internal val lambda_1 : @Composable () -> Unit = { Text("Select Your Pickup Location", color = Color.White, fontSize = 16.sp, fontFamily = starboy) }
    /**
     * Scrolling body with three cards, each a separate LazyColumn item. The 16dp horizontal
     * padding is applied to the list itself, so every card is inset the same amount from the
     * screen edges.
     */
    internal val lambda_2 : @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Pickup location input section
            item {
                // Modifier order matters here. The 24dp vertical padding comes before background,
                // so it acts as an outer margin outside the gradient. The trailing padding(16.dp)
                // sits inside the border and spaces the content from it. Moving background ahead
                // of the first padding would paint the gradient into the margin as well.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color.White, Color.LightGray)
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(1.dp, Color.Black, RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        text = "Select Your Pickup Location",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = starboy
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The fixed 48dp row height matches the text field's height, and
                    // CenterVertically lines the 20dp icon up with the field's middle.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        // With a null contentDescription, accessibility services treat the home
                        // icon as decorative and skip it.
                        androidx.compose.material3.Icon(
                            painter = painterResource(id = R.drawable.ic_home),
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // weight(1f) gives the field all the width left after the 20dp icon and
                        // the 10dp spacer. For example, a 328dp-wide row leaves 328 - 20 - 10 =
                        // 298dp for the field.
                        OutlinedTextField(
                            value = "",
                            onValueChange = { },
                            textStyle = TextStyle(
                                color = Color.Black, fontSize = 14.sp, textAlign = TextAlign.Start
                            ),
                            modifier = Modifier
                                .height(48.dp)
                                .weight(1f),
                            singleLine = true,
                            shape = RoundedCornerShape(10.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedBorderColor = Color.LightGray
                            )
                        )
                    }
                }
            }
            // Corporate Rentals Section
            item {
                // Built the same way as the pickup card: an outer margin, then a gradient fill and
                // a 1dp black border, both with 16dp corners, then 16dp of inner padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color.White, Color.LightGray)
                            ),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .border(1.dp, Color.Black, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        text = "Corporate Rentals",
                        fontFamily = starboy,
                        color = Color.Black,
                        fontSize = 16.sp
                    )
                    // align is available because this sits in a Column; it centres the 90dp image
                    // horizontally while the title above stays at the start edge.
                    Image(
                        painter = painterResource(id = R.drawable.ic_car),
                        contentDescription = null,
                        modifier = Modifier
                            .size(90.dp)
                            .height(90.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // fillMaxWidth stretches the button across the card, less the card's 16dp
                    // inner padding on each side.
                    LittleCabriderPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Rent Corporate Car", onClick = {}
                    )
                }
            }
            // Car Charter Section
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color.White, Color.LightGray)
                            ),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .border(1.dp, Color.Black, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        text = "Car Charter",
                        fontFamily = starboy,
                        color = Color.Black,
                        fontSize = 16.sp
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_car),
                        contentDescription = null,
                        modifier = Modifier
                            .size(90.dp)
                            .height(90.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The container colour is transparent, so the black rounded shape drawn by the
                    // background modifier is what shows as the button's fill.
                    Button(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color.Black, RoundedCornerShape(10.dp))
                            .align(Alignment.CenterHorizontally),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                    ) {
                        // fillMaxWidth together with Arrangement.Center centres the label across
                        // the whole button width.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            androidx.compose.material3.Text(
                                text = "Charter",
                                color = Color.White,
                                fontFamily = starboyBold
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                    }
                }
            }
        }
    }
    internal val lambda_3 : @Composable () -> Unit = { androidx.compose.material3.Text("Car Charter", color = Color.White, fontFamily = starboy) }
    /**
     * Back-arrow icon for a navigation slot; screen readers announce its contentDescription,
     * backIcon.
     */
    internal val lambda_4 : @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "backIcon",
            tint = Color.White
        )
    }
    /**
     * A 12sp bold label, smaller than the 16sp card titles, for a history-button slot.
     */
    internal val lambda_5 : @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = "Charter History",
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = starboyBold
        )
    }
    internal val lambda_6 : @Composable RowScope.() -> Unit = { androidx.compose.material3.Text("", color = Color.White, fontFamily = starboy) }
    /**
     * Same content as lambda_4 but held in a separate field, so the two are distinct instances.
     */
    internal val lambda_7 : @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "backIcon",
            tint = Color.White
        )
    }
    internal val lambda_8 : @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = "History",
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = starboyBold
        )
    }
    /**
     * The RowScope receiver lets this fill a slot that expects row content; its body emits
     * nothing.
     */
    internal val lambda_9 : @Composable RowScope.() -> Unit = { }
    /**
     * Uses only the top value of the padding it receives. For example, with a top of 64dp the list
     * starts 64dp down. Each side is inset by the outer 16dp padding plus 12dp of contentPadding,
     * 28dp in all. The 12dp bottom contentPadding lets the last card scroll clear of the list's
     * end.
     */
    internal val lambda_10 : @Composable (PaddingValues) -> Unit = { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding()) // Only account for top padding
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 12.dp, start = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The row holds only an 8dp-wide spacer with no height. Its height therefore comes
            // entirely from the 24dp vertical padding on each side, leaving 48dp of blank space
            // above the card.
            item {
                // Header Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(8.dp))

                }
            }

            // The card's vertical margin is 12dp here, not the 24dp used in lambda_2.
            // spacedBy(8.dp) adds another 8dp between this item and the header.
            item {
                // Main Car Charter Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color.White, Color.LightGray)
                            ),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .border(1.dp, Color.Black, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        "Car Charter",
                        fontFamily = starboy,
                        color = Color.Black,
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Unlike the lambda_2 cards, this image is sized only with size(90.dp) and has
                    // a 16dp spacer above it.
                    androidx.compose.foundation.Image(
                        painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_car),
                        contentDescription = null,
                        modifier = Modifier
                            .size(90.dp)
                            .align(Alignment.CenterHorizontally)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    androidx.compose.material3.Button(
                        onClick = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color.Black, RoundedCornerShape(10.dp))
                            .align(Alignment.CenterHorizontally),
                        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                        )
                    ) {
                        // The label, the 6dp spacer and the 16dp arrow are centred together as one
                        // group, so the arrow sits right after the text rather than at the
                        // button's end.
                        androidx.compose.foundation.layout.Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            androidx.compose.material3.Text(
                                text = "Charter",
                                color = Color.White,
                                fontFamily = starboyBold
                            )

                            Spacer(modifier = Modifier.width(6.dp))

                            // Tinted white to match the label and drawn at 16dp, smaller than
                            // Material's 24dp icon default.
                            androidx.compose.material3.Icon(
                                imageVector = Icons.Default.KeyboardArrowRight,
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
