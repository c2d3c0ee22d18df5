/*
 * Shows the sizes available for the booked property as a single-choice list, then stores the
 * chosen size in the view model and moves to the occupancy step. The booking comes from the view
 * model's state flow and feeds both the option list and the heading noun. The current choice is
 * held only in this screen's saveable state until Continue is pressed. Each option is drawn by
 * RoomSizeComposable, which reports taps back through its onClick lambda. Continue is enabled only
 * after an option has been picked.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApartmentSizeScreen(
    navController: NavController, servicesViewModel: ParapetServicesViewModel
) {
    // collectAsState recomposes the screen whenever the booking value changes, so the list and
    // heading follow later booking updates.
    val booking by servicesViewModel.booking.collectAsState()
    // Only the first unit's sizes are offered. A null anywhere along this chain, or no units at
    // all, gives an empty list: no options appear and Continue stays disabled.
    var apartmentSizes = booking.selectedPropertyDetails?.unitDetails?.firstOrNull()?.propertySize ?: emptyList()
    // housingUnit is used only to build the heading noun, for example "Apartment" becomes
    // "apartment" in the question text.
    var selectedPropertySize = booking.selectedPropertyDetails?.housingUnit
    // Falls back to "property" when no housing unit is set
    val propertyType = selectedPropertySize?.lowercase() ?: "property"

    // Starts as null so nothing is preselected; rememberSaveable keeps the choice across
    // configuration changes.
    var selectedApartmentSize by rememberSaveable {
        mutableStateOf<String?>(null)
    }

    Scaffold(topBar = {
        Column(horizontalAlignment = Alignment.Start) {
            // The title slot is left blank, and the label text is placed in the trailing actions
            // slot instead.
            TopAppBar(title = { Text(text = "") }, navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack, contentDescription = "Back"
                    )
                }
            }, actions = {
                Text(
                    text = "Bonting",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.Black,
                    fontFamily = starBoyMedium,
                    fontWeight = FontWeight.Medium,
                    fontSize = 17.sp,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            )
            )
            // A thin translucent divider marks the edge of the app bar against the white content.
            Divider(
                color = Color.LightGray.copy(0.5f), thickness = 1.dp
            )
        }
    }, content = { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading question uses the lowercased housing unit or the fallback word.
            IntroTextComposable(
                "What is the size of your $propertyType?",
                "This helps us estimate the time and resources required for the service.",
                horizontalAlignment = Alignment.Start
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Selection is decided by string equality, so if two entries held the same text, both
            // would show as selected.
            apartmentSizes.forEach { apartmentSize ->
                val isSelected = apartmentSize == selectedApartmentSize
                RoomSizeComposable(
                    text = apartmentSize, selected = isSelected, onClick = {
                        selectedApartmentSize = apartmentSize
                    })
                Spacer(modifier = Modifier.height(8.dp))
            }
            // A weighted spacer in this full-height column takes up the leftover space and pins
            // the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The size is handed to selectRoomNumber before navigating, so the view model already
            // holds it when the occupancy screen opens.
            ParapetButton(
                text = "Continue",
                enabled = selectedApartmentSize != null,
                onClick = {
                    servicesViewModel.selectRoomNumber(selectedApartmentSize ?: "")
                    navController.navigate("occupancy_screen")
                })
        }
    })
}

/**
 * Renders one option as a card row holding a label and a radio button, and the whole row responds
 * to taps.
 */
@Composable
fun RoomSizeComposable(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The brand colour is read from resources through the current context and used for both the
    // border and the radio button.
    val littleBlue = Color(context.getColor(com.norvebex.littlecabrider.R.color.blue_primary))
    // Animates the border between blue and transparent as selection changes. The border keeps its
    // 1.5dp width in both states, so the card does not shift size.
    val borderColor by animateColorAsState(
        if (selected) littleBlue else Color.Transparent
    )

    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        border = BorderStroke(1.5.dp, borderColor)
    ) {
        // Clipping before clickable keeps the ripple inside the rounded corners. Padding after
        // clickable makes the padded area tappable too.
        Row(
            modifier = Modifier
                .clip(shape)
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontFamily = starBoyMedium
            )
            // onClick is null so the radio button only displays state, and taps go to the row's
            // clickable.
            RadioButton(
                selected = selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = littleBlue
                )
            )
        }
    }
}
