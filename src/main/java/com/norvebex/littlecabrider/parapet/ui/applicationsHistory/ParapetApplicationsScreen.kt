/*
 * Shows a history of bookings: it reads the view model's booking state, shows a blocking progress
 * dialog while loading and an error dialog with a retry, and lists the bookings under a row of
 * status filter chips. The chips come from the distinct statuses in the loaded data, and the
 * selected filter goes back to "All" whenever a new list arrives. Bookings are fetched on first
 * appearance only when no data is held yet, and the view model's error is cleared when the screen
 * leaves composition. The content shows one of four things: an empty view for a loaded but empty
 * list, a blank area while the data is null, a no-match message, or the list of booking items.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import java.util.Locale

/**
 * "All" is both the first chip and the marker that turns filtering off, so it is checked before
 * any status comparison.
 */
private const val FILTER_ALL = "All"
private const val FILTER_COMMERCIAL = "Commercial"
private const val FILTER_RESIDENTIAL = "Residential"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParapetApplicationsScreen(
    navController: NavController,
    viewModel: ParapetApplicationsViewModel
) {
    // The dialogs need an Activity; if the context is not one, the screen renders nothing at all.
    val activity = LocalContext.current as? Activity ?: return
    val uiState by viewModel.getBookingsState.collectAsState()
    // Holds the open progress dialog across recompositions so that a later change in the loading
    // state can dismiss the same instance.
    var progressDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }
    var selectedFilter by remember { mutableStateOf(FILTER_ALL) }
    val data = uiState.data

    // A new data list can drop the status that was chosen before, so the selection returns to
    // "All" rather than filtering on a chip that no longer exists.
    LaunchedEffect(data) { selectedFilter = FILTER_ALL }

    // Show loader while bookings are being fetched
    LaunchedEffect(uiState.isLoading) {
        if (uiState.isLoading) {
            // Any earlier loader is dismissed before a new one is created, so one loader is never
            // left on screen under another.
            progressDialog?.dismiss()
            progressDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Loading")
                .setContentText("Fetching bookings...")
                .apply { setCancelable(false) }
            progressDialog?.show()
        } else {
            progressDialog?.dismissWithAnimation()
            progressDialog = null
        }
    }

    // Show error popup
    LaunchedEffect(uiState.error) {
        // The effect is keyed on the error only, so it runs when the error value changes, and it
        // shows the popup only if loading has already finished at that moment.
        if (uiState.error != null && !uiState.isLoading) {
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(uiState.error)
                .setConfirmText("Retry")
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    // Retry uses the same fetch as the first appearance, which sets loading again
                    // and brings the progress dialog back.
                    viewModel.getBookings(activity)
                }
                .setCancelText("Cancel")
                .setCancelClickListener { it.dismissWithAnimation() }
                .show()
        }
    }

    // Reset error when leaving the screen
    DisposableEffect(Unit) {
        // Clearing the error on leave keeps an old error from popping up when the screen is opened
        // again with the same view model.
        onDispose { viewModel.resetError() }
    }

    // Load bookings on screen appear if none are loaded yet
    LaunchedEffect(Unit) {
        // This runs once when the screen enters composition; a list the view model already holds
        // is reused instead of fetched again.
        if (uiState.data == null) viewModel.getBookings(activity)
    }

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = "Back",
                                tint = Color.Black
                            )
                        }
                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        },
        content = { innerPadding ->
            // Early empty state — if data is loaded but empty, show the empty view
            if (data != null && data.isEmpty()) {
                EmptyBookingsState(
                    modifier = Modifier.padding(innerPadding),
                    onBackClick = { navController.popBackStack() }
                )
                // Returning here skips the chips and the list when the loaded list is empty; a
                // null list, which is not loaded yet, falls through to the layout below.
                return@Scaffold
            }

            // Build filter chips from the booking statuses
            val chips = remember(data) {
                // "All" always comes first, followed by each distinct status sorted by plain
                // string order; for example, the statuses [started, assigned, started] give [All,
                // assigned, started].
                buildList {
                    add(FILTER_ALL)
                    if (data != null) addAll(data.map { it.status }.distinct().sortedBy { it })
                }
            }

            // Apply filter
            val filtered = remember(data, selectedFilter) {
                when {
                    data == null -> emptyList()
                    // "All" passes the list through unchanged; any other chip keeps only the
                    // bookings whose status matches it, ignoring case.
                    selectedFilter == FILTER_ALL -> data
                    else -> data.filter { it.status.equals(selectedFilter, ignoreCase = true) }
                }
            }
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(Color(0xFFF4F7FE))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Filter chips row
                FilterChipsRow(
                    chips = chips,
                    selected = selectedFilter,
                    onSelected = { selectedFilter = it }
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.3f))

                when {
                    data == null -> {
                        // While the data is still null, an empty box fills the space under the
                        // chips behind the progress dialog.
                        Box(modifier = Modifier.fillMaxSize())
                    }

                    filtered.isEmpty() -> {
                        // This is reached only when the list is loaded and not empty but no status
                        // matches the chip, because an empty list already returned earlier.
                        NoFilterResultsState()
                    }

                    else -> {
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxSize(),
                            contentPadding = PaddingValues(vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp)
                        ) {
                            // ServiceBookingItem gets the whole filtered list and the nav
                            // controller, and what it returns is called with the item scope and
                            // the index of the row to draw.
                            items(filtered.size) { index ->
                                ServiceBookingItem(filtered, navController)(this, index)
                            }
                        }
                    }
                }
            }
        }
    )
}

// ─── Filter Chips Row ─────────────────────────────────────────────────────────

@Composable
private fun FilterChipsRow(
    chips: List<String>,
    selected: String,
    onSelected: (String) -> Unit
) {
    // The primary blue, at 10% alpha, is the fill of every chip that is not selected.
    val littleBlue = colorResource(id = R.color.blue_primary)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(chips) { chip ->
            val isSelected = chip.equals(selected, ignoreCase = true)
            // The chip text is lowercased and its spaces become underscores before it is compared
            // with the BookingStatus values, so "In Progress" is compared as "in_progress". In
            // each pair, the first color is the border and text color and the second is the fill
            // when the chip is selected; unknown statuses get grey.
            val colors = when (chip.lowercase().replace(" ", "_")) {
                FILTER_ALL.lowercase() -> Pair(Color.Black, Color.White)
                BookingStatus.UNASSIGNED -> Pair(Color(0xFFFFF8E1), Color(0xFF5D4037))
                BookingStatus.ASSIGNED -> Pair(Color(0xFFF3E5F5), Color(0xFF512DA8))
                BookingStatus.STARTED -> Pair(Color(0xFFE3F2FD), Color(0xFF1565C0))
                BookingStatus.WORKING -> Pair(Color(0xFFEDE7F6), Color(0xFF311B92))
                BookingStatus.COMPLETED -> Pair(Color(0xFFE8F5E9), Color(0xFF1B5E20))
                BookingStatus.VERIFIED -> Pair(Color(0xFFE8F5E9), Color(0xFF1B5E20))
                BookingStatus.TERMINATED -> Pair(Color(0xFFFFEBEE), Color(0xFFB71C1C))
                else -> Pair(Color(0xFFF5F5F5), Color(0xFF212121))
            }

            // A selected chip is filled with its second color and has no border; an unselected
            // chip gets the light blue fill and a 0.5dp border in its first color.
            Box(
                modifier = Modifier
                    .background(
                        if (isSelected) colors.second else littleBlue.copy(alpha = 0.1f),
                        RoundedCornerShape(12.dp)
                    )
                    .then(
                        if (isSelected) {
                            Modifier
                        } else {
                            Modifier.border(
                                width = 0.5.dp,
                                shape = RoundedCornerShape(12.dp),
                                color = colors.first
                            )
                        }
                    )
                    .clickable { onSelected(chip) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // The "All" label is always black, whether or not it is selected; every other
                // label uses its status's first color in both states.
                Text(
                    text = chip.toChipLabel(),
                    fontFamily = starboy,
                    fontSize = 11.sp,
                    color = if (chip == FILTER_ALL && isSelected) {
                        Color.Black
                    } else if (chip == FILTER_ALL) {
                        Color.Black
                    } else {
                        colors.first
                    },
                    textDecoration = TextDecoration.None
                )
            }
        }
    }
}

// ─── No Filter Results State ──────────────────────────────────────────────────

@Composable
private fun NoFilterResultsState() {
    // The box fills the space below the chips so that the message sits centered in the remaining
    // area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "No bookings match this filter",
            color = Color.Gray,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )
    }
}

// ─── Empty State ──────────────────────────────────────────────────────────────

@Composable
private fun EmptyBookingsState(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.no_history),
            contentDescription = null
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "You have no bookings",
            color = Color.Black,
            fontFamily = starBoyMedium
        )
        Spacer(Modifier.height(24.dp))
        // The callback passed in pops the back stack, so this leaves the screen rather than
        // reloading.
        ParapetButton(text = "Go Back", enabled = true,onClick = onBackClick)
    }
}

// ─── Utils ────────────────────────────────────────────────────────────────────

internal fun Float.toFormattedAmount(): String {
    // Rounds to whole units and groups the thousands using the default locale's symbols; for
    // example, 1234567.8f gives "1,234,568".
    return java.text.DecimalFormat("#,##0").format(this)
}

/**
 * Lowercases the text, then capitalizes the first letter of each word split on spaces, so "IN
 * PROGRESS" becomes "In Progress"; underscores are not split, so "not_started" becomes
 * "Not_started".
 */
internal fun String.toChipLabel(): String =
    lowercase(Locale.getDefault())
        .split(" ")
        .joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
