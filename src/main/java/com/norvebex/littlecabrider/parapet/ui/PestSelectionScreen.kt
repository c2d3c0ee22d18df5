/*
 * Shows a two-column grid of pests for one occupancy of the booked service, lets the user pick a
 * level for each pest in a bottom sheet, and prices the selection as it changes. Data flows from
 * the view model's booking state into derived values: pests, levels, prices and base charge. The
 * user's choices live in one map from Insect to level string, and the total, each card's state and
 * the sheet content are all read from that map. Tapping a card sets the sheet target and opens the
 * sheet; picking a level or removing the pest writes a new map and closes it. The Continue button
 * passes the map to SubmitPestsAction.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.InfestationLevelSelector
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.composables.PestCardComposable
import com.norvebex.littlecabrider.parapet.data.Insect
import com.norvebex.littlecabrider.parapet.data.InsectPrice
import com.norvebex.littlecabrider.parapet.data.OccupancyDetails
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.parapet.data.ServiceChargeV2Response
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.utils.AppUtils2

/**
 * Material3's ModalBottomSheet and TopAppBar are marked experimental, so the opt-in is needed to
 * call them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PestSelectionScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // Collecting as state makes the screen recompose whenever the booking flow emits, so the
    // occupancy, pest list and charge values below are re-derived from the latest booking.
    val bookingState = servicesViewModel.booking.collectAsState()

    val primaryBlue = colorResource(id = R.color.blue_primary)

    // Resolve occupancy
    val booking: ServiceBookingData = bookingState.value
    // An explicitly chosen occupancy wins. Otherwise the first occupancy detail whose type matches
    // "Occupied" in any letter case is used. If neither exists the result is null, which leaves
    // the pest grid empty and the level list at its defaults.
    val occupancy: OccupancyDetails? = booking.selectedOccupancy
        ?: booking.selectedService?.occupancyDetails?.firstOrNull {
            it.occupancyType.equals("Occupied", ignoreCase = true)
        }

    // Pests options
    val pests: List<Insect> = occupancy
        ?.infestation
        ?.flatMap { it.insects ?: emptyList() } ?: emptyList()

    val levels = occupancy?.infestationLevel?.level ?: emptyList()
    // With no levels from the occupancy, the sheet still offers three fixed choices. Once
    // lowercased, these strings match the cases that getLevelPrice reads.
    val availableLevels = if (levels.isEmpty()) listOf("Low", "Medium", "High") else levels

    val serviceChargeV2: ServiceChargeV2Response? = booking.serviceChargeV2
    val prices: List<InsectPrice> = serviceChargeV2?.prices ?: emptyList()
    // A missing charge response gives an empty price list and a zero base, so any selection made
    // then sums to 0.
    val baseCharge: Int = serviceChargeV2?.baseCharge ?: 0

    // Selection state: map of pest -> level
    val selectedPests = rememberSaveable { mutableStateOf(mapOf<Insect, String>()) }

    // Finds the first price entry whose insect name matches case-insensitively, then picks its
    // column by the lowercased level, e.g. "Medium" reads medium. An unrecognised level or a pest
    // with no price entry contributes 0.
    fun getLevelPrice(insectName: String?, level: String): Int {
        val price =
            prices.find { it.insect.equals(insectName, ignoreCase = true) }
        return when (level.lowercase()) {
            "low" -> price?.low ?: 0
            "medium" -> price?.medium ?: 0
            "high" -> price?.high ?: 0
            else -> 0
        }
    }

    // Recomputed only when a new selection map is assigned. The base charge is added only when at
    // least one pest is chosen. With a base of 5000, one pest at Medium priced 3000 and another at
    // High priced 4000, the total is 5000 + 3000 + 4000 = 12000; an empty map gives 0.
    val total = remember(selectedPests.value) {
        if (selectedPests.value.isEmpty()) 0 else {
            val sum = selectedPests.value.entries.sumOf { (pest, lvl) ->
                val insectName = pest.insectName
                getLevelPrice(insectName, lvl)
            }
            baseCharge + sum
        }
    }

    // Bottom sheet
    val selectedPestForSheet = remember { mutableStateOf<Insect?>(null) }
    // The sheet is shown only while a target pest is set and this flag is true; every close path
    // below clears both.
    val showSheet = remember { mutableStateOf(false) }

    // Log selected pests and prices
    LaunchedEffect(total) {
        // Relaunches only when the total changes. A selection change that leaves the total the
        // same, such as adding a pest with no price entry, logs nothing new.
        AppUtils2.log("PestSelectionScreen", "Selected pests: ${selectedPests.value} + pest prices: $prices")
        AppUtils2.log("PestSelectionScreen", "Distance cost: $baseCharge")
        AppUtils2.log("PestSelectionScreen", "Total: $total")
    }

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {
                        Text(
                            text = "One-Time Service",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontFamily = poppins,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 17.sp
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { }) {
                            Icon(Icons.Outlined.HelpOutline, contentDescription = "Info")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
            }
        },
        bottomBar = {
            Surface(
                shadowElevation = 8.dp,
                tonalElevation = 4.dp,
                color = Color.White
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 12.dp)
                    ) {
                        Text(
                            text = "Total",
                            modifier = Modifier.alignByBaseline(),
                            textAlign = TextAlign.Left,
                            color = primaryBlue,
                            fontFamily = poppins,
                            fontWeight = FontWeight.Medium,
                            fontSize = 14.sp
                        )
                        // The weighted spacer takes all free width, pushing the label to the left
                        // edge and the amount to the right edge.
                        Spacer(modifier = Modifier.weight(1f))

                        Text(
                            text = AppUtils2.formatToNaira(total),
                            modifier = Modifier.alignByBaseline(),
                            textAlign = TextAlign.Right,
                            color = Color.Black,
                            fontFamily = poppins,
                            fontWeight = FontWeight.Medium,
                            fontSize = 14.sp
                        )
                    }
                    val buttonText = "Continue"
                    // Enabled only with at least one pest. The pests and their levels are stored on
                    // the booking before the date screen opens.
                    ParapetButton(
                        text =  buttonText,
                        enabled = selectedPests.value.isNotEmpty(),
                        onClick = SubmitPestsAction(servicesViewModel, navController, selectedPests),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F7FE))
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IntroTextComposable(
                "What are you dealing with?",
                "You can select more than one",
                horizontalAlignment = Alignment.Start
            )
            Spacer(modifier = Modifier.height(12.dp))

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp)
            ) {
                // Each card reads its selected flag and level from the map, which is keyed by
                // Insect equality. Tapping any card, selected or not, only opens the sheet, so all
                // adding, changing and removing of pests happens there.
                items(items = pests) { pest ->
                    val isSelected = selectedPests.value.containsKey(pest)
                    PestCardComposable(
                        text = pest.insectName,
                        icon = pest.insectImageURL,
                        selected = isSelected,
                        infestationLevel = selectedPests.value[pest],
                        onSelectionChange = {
                            selectedPestForSheet.value = pest
                            showSheet.value = true
                        }
                    )
                }
            }
        }
    }

    // Bottom sheet
    selectedPestForSheet.value?.let { pest ->
        if (showSheet.value) {
            // Dismissing by swipe or outside tap closes the sheet without changing the selection.
            ModalBottomSheet(
                onDismissRequest = { showSheet.value = false; selectedPestForSheet.value = null },
                containerColor = Color.White
            ) {
                Column(modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start){
                    Text(
                        "Select infestation level",
                        modifier = Modifier.padding(bottom = 8.dp),
                        fontFamily = starBoyMedium,
                        fontSize = 14.sp,
                        color = androidx.compose.ui.graphics.Color.Black,
                    )
                    // The choices come from availableLevels, so the three defaults appear when the
                    // occupancy lists none.
                    InfestationLevelSelector(
                        title = pest.insectName,
                        imageUrl = pest.insectImageURL,
                        levels = availableLevels,
                        // initial selected (may be null when unselected)
                        initialLevel = selectedPests.value[pest],
                        onLevelSelected = { lvl ->
                            selectedPests.value = selectedPests.value.toMutableMap().also {
                                // The map is copied and the copy assigned so the state holder sees
                                // a new value, and the total, cards and Continue button recompose.
                                // Picking a level for a pest that is already chosen overwrites its
                                // old level.
                                it[pest] = lvl
                            }
                            showSheet.value = false
                            selectedPestForSheet.value = null
                            }
                        )

                    Spacer(Modifier.height(16.dp))
                    // Remove is offered only for a pest already in the selection, so a new pest's
                    // sheet shows just the level choices.
                    if (selectedPests.value[pest] != null) {
                        Divider(
                            thickness = 1.dp,
                            color = Color.LightGray.copy(alpha = 0.5f)
                        )
                        Spacer(Modifier.height(0.dp))
                        val buttonText = "Remove pest"
                        ParapetButton(
                            text = buttonText,
                            enabled = true,
                            onClick = {
                                selectedPests.value = selectedPests.value.toMutableMap().also {
                                    // Removing also copies the map, for the same reason as adding.
                                    // If this was the last pest, the total falls back to 0 and
                                    // Continue becomes disabled.
                                    it.remove(pest)
                                }
                                showSheet.value = false
                                selectedPestForSheet.value = null
                            },
                            modifier = Modifier.fillMaxWidth()
                                .height(48.dp),
                        )
                    }
                }
            }
        }
    }
}
