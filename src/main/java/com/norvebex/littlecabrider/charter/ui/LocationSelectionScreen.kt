/*
 * Takes a free-text place name and returns it to the screen that opened this one. The text is held
 * in saveable state, so it survives configuration changes. Confirm works only for non-blank text:
 * it writes the trimmed name into the previous back stack entry's saved state and then pops back.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norvebex.littlecabrider.R

/**
 * An air charter's pickup or drop-off (route "locationSelection/{type}", type "pickup" or "dropoff",
 * opened by OpenPickupLocationAction/OpenDropoffLocationAction): the rider names the airstrip or
 * airport; Confirm hands the name back to the booking form's back stack entry under the type.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationSelectionScreen(navController: NavController, type: String) {
    val littleBlue = colorResource(R.color.blue_primary)
    // rememberSaveable keeps the typed text across configuration changes and process recreation.
    val place = rememberSaveable { mutableStateOf("") }
    // Any type other than "pickup" gets the drop-off texts, but the result is still stored under
    // the type string itself.
    val pickup = type == "pickup"
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (pickup) "Select Your Pickup Location" else "Select Your Destination", color = Color.White, fontFamily = starboy) },
                navigationIcon = { BackButtonContent(navController)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = littleBlue, navigationIconContentColor = Color.White)
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp)) {
            OutlinedTextField(
                value = place.value,
                onValueChange = { place.value = it },
                label = { Text(if (pickup) "Pickup" else "Drop-off", fontFamily = starboy) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The previous entry is read before popping. If there is none, the text is dropped but
            // the screen still closes. Because the button needs non-blank input, the trimmed value
            // is never empty.
            Button(
                onClick = {
                    navController.previousBackStackEntry?.savedStateHandle?.set(type, place.value.trim())
                    navController.popBackStack()
                },
                enabled = place.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = littleBlue)
            ) {
                Text("Confirm", color = Color.White, fontFamily = starboyBold)
            }
        }
    }
}
