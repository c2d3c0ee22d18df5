/*
 * Lists the merchants for the service chosen in the booking state and lets the user book one. The
 * screen collects two flows from ParapetServicesViewModel, booking and merchants, and recomposes
 * whenever either changes. Tapping a merchant card first hands that merchant to the view model
 * through selectMerchant, then navigates to the "parapet_landing" route. The back icon pops the
 * navigation back stack.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.MerchantCard
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

/**
 * The opt-in is required because the Material3 TopAppBar used below is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MerchantListScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // Calling collectAsState() with no initial value means booking must be a StateFlow. Its
    // current value is read on the first composition.
    val bookingInfo by servicesViewModel.booking.collectAsState()
    // Copying selectedService into a local val lets the null check below smart-cast it. A property
    // read through the delegated bookingInfo could not be smart-cast.
    val selectedService = bookingInfo.selectedService
    // This is the full merchant list from the view model. The only filtering done on this screen
    // is the isActive check further down.
    val merchants by servicesViewModel.merchants.collectAsState()

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("Parapet", style = MaterialTheme.typography.titleMedium) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    actions = {
                        IconButton(onClick = { }) {
                            Icon(Icons.Filled.Info, contentDescription = "FAQ")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                // The divider sits in the same Column as the app bar, inside the topBar slot.
                // Because of that, the innerPadding Scaffold passes to the content already
                // includes its height.
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp)
        ) {
            // There are three outcomes: no selected service gives a message, a selected service
            // with an empty list gives a message, and otherwise the merchant list is shown.
            if (selectedService != null) {
                Text(
                    text = selectedService.serviceName,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = starBoyMedium
                )
                // This check runs on the unfiltered list. If there are three merchants and all are
                // inactive, the service title appears above an empty LazyColumn and this message
                // is not shown.
                if (merchants.isEmpty()) {
                    Text(
                        text = "No providers available for this service",
                        modifier = Modifier.padding(16.dp),
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontFamily = starBoyMedium
                    )
                } else {
                    // The list is filtered again on every recomposition. For example, three
                    // merchants with one inactive produce two cards.
                    val activeMerchants = merchants.filter { it.isActive }
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // In the click handler, the merchant is stored in the view model before
                        // navigate is called.
                        items(activeMerchants) { merchant ->
                            MerchantCard(
                                name = merchant.name,
                                action = "Book now",
                                onClick = {
                                    servicesViewModel.selectMerchant(merchant)
                                    navController.navigate("parapet_landing")
                                }
                            )
                        }
                    }
                }
            } else {
                // This is reached when the booking state holds a null selectedService. In that
                // case the merchant list is not read at all.
                Text(
                    text = "No service selected",
                    modifier = Modifier.padding(16.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontFamily = starBoyMedium
                )
            }
        }
    }
}
