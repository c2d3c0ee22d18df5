/*
 * Shows a full-screen prompt telling the user that commercial properties need a site visit, with
 * one button that opens the phone dialer. CommercialPropertiesScreen builds the dial Intent and
 * the top bar, then hands the visible content to CommercialPropertyCard. The card only draws what
 * it is given and reports the button tap through its callback. The dialing logic therefore stays
 * in the screen, while the card has no knowledge of phones or navigation. Back navigation pops the
 * NavController stack, so the screen depends on being reached through navigation.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.R

/**
 * The opt-in is required because Material3's TopAppBar is marked as an experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommercialPropertiesScreen(
    navController: NavController,

    ) {
    // This context is captured so the button's click lambda can later launch the dial activity.
    val context = LocalContext.current

    // ACTION_DIAL only opens the dialer with the number filled in and leaves the user to press
    // call, so no CALL_PHONE permission is needed. The Intent is rebuilt on every recomposition,
    // but it is cheap and has no side effects until it is started.
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:0700000000")
    }
    // The Scaffold supplies innerPadding to the content lambda. The content applies it first so
    // the card is not drawn under the top bar, then adds 16dp of its own padding.
    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the navigation icon pops the back stack, returning the user to whichever
                // destination opened this screen.
                TopAppBar(
                    title = {
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { navController.popBackStack() }
                        ) {
                        }
                    },
                 actions = {


                 }
                )

                // Separator
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The screen passes a lambda instead of the Intent, so the card stays reusable.
                // Each tap starts a new dialer activity from the composition's context with no
                // extra options bundle.
                CommercialPropertyCard(
                    title = "Site Visit Required",
                    description = "For commercial properties, we need to schedule a site visit to accurately" +
                            "assess your needs and recommend the most effective service",
                    onContactSupport = { ContextCompat.startActivity(context, intent, null) }
                )
            }
        }
    )
}

/**
 * Lays out an icon, title, description and full-width button in a centered column inside a white,
 * elevated card. The only outward action is onContactSupport, called once per button tap.
 */
@Composable
fun CommercialPropertyCard(
    title: String,
    description: String,
    onContactSupport: () -> Unit
) {
    val context = LocalContext.current
    // getColor turns the resource into an ARGB int, and Color(Int) wraps it. That single brand
    // colour drives the icon tint, the faded tile behind it and the button fill.
    val littleBlue = Color(context.getColor(R.color.blue_primary))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = littleBlue.copy(alpha = 0.15f), // light blue-ish background
                            shape = RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription marks the icon as decorative, so screen readers
                    // skip it and read the title text instead.
                    Icon(
                        imageVector = Icons.Default.Apartment,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = littleBlue
                    )
                }

                // The fixed gaps of 20dp, 16dp and 24dp set the vertical rhythm between the icon,
                // title, description and button.
                Spacer(Modifier.height(20.dp))

                // Title
                Text(
                    text = title,
                    color = Color.Black,
                    fontFamily = starboyBold
                )

                Spacer(Modifier.height(16.dp))

                // Description
                Text(
                    text = description,
                    color = Color.Gray,
                    fontFamily = starBoyMedium,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                // Button (fill_parent width)
                Button(
                    onClick = onContactSupport,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = littleBlue,
                        contentColor = Color.White
                    )
                ) {
                    // The button label is fixed here, so callers of the card can change the title
                    // and description but not this text.
                    Text(
                        text = "Contact Support",
                        fontFamily = starBoyMedium
                    )
                }
            }
        }
    )
}
