/*
 * Shows a Contact Support screen that keeps no state of its own. The top bar's back arrow pops the
 * navigation back stack. Below it, a single card sits centred vertically and opens the phone
 * dialer on a fixed support number. The current Context is read only to launch that dial intent.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Contact Support from the landing: the support card whose button opens the dialer on the support
 * line (the number CommercialPropertiesScreen dials).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsScreen(navController: NavController) {
    // The composition's Context starts the dial intent. ACTION_DIAL only fills in the dialer, so
    // the rider still places the call and no call permission is needed.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            Column {
                // The bar and the divider share a Column so the thin line draws directly under the
                // bar. popBackStack returns to whichever screen pushed this one.
                TopAppBar(
                    title = { AppBarText(text = "Contact Support") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                // The grey is drawn at half alpha so the line stays faint against the white bar.
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The card's title and description are fixed here. Its contact callback builds a tel:
            // URI and hands it to the dialer.
            CommercialPropertyCard(
                title = "We're here to help",
                description = "Call our support team about a booking, a payment or a site visit.",
                onContactSupport = {
                    context.startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:0700000000") })
                }
            )
        }
    }
}
