/*
 * Renders the rider's list of charter applications and sends each one on to a follow-up screen.
 * Two view-model state flows drive it: the applications state feeds the list, the status chips and
 * the deep-link redirect, while the applications state and the cancel state both feed one shared
 * progress dialog through separate effects. On first composition the list is fetched; once it
 * arrives, an optional deep-link id sends the user straight to the payment route, and otherwise
 * tapping a card opens the edit route for drafts or the view-only route for the rest. Every
 * navigation passes the application as URL-encoded Gson JSON in the route path. Cancelling,
 * offered only for with-driver charters, runs through a confirm dialog, the view model and a list
 * refresh after success.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.model.Vehicle
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.google.gson.Gson

/**
 * deepLinkApplicationId is matched against loaded application ids ignoring case, and null or blank
 * turns the redirect off. onBackClick serves both the top-bar arrow and the OK button of the empty
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharterApplicationsScreen(
    viewModel: CharterApplicationViewModel,
    onBackClick: () -> Unit = {},
    navController: NavController,
    deepLinkApplicationId: String? = null
) {
    // Collected as Compose state, so each new value from the view model recomposes the screen and
    // re-keys the effects below that depend on it.
    val uiState by viewModel.uiState.collectAsState()
    // Kept apart from uiState so a cancel round-trip can show its own progress, error and success
    // dialogs without touching the list state.
    val cancelUiState by viewModel.cancelApplicationUiState.collectAsState()
    // The safe cast yields null when the context is not an Activity, and that value is what gets
    // passed to the view-model calls and to every SweetAlertDialog built here.
    val activity = LocalContext.current as? Activity
    val context = LocalContext.current

    // Holds the progress dialog currently on screen. Both state effects dismiss it before creating
    // a replacement, so progress dialogs from these effects do not stack.
    var progressDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }
    // Starts at "All" and survives recompositions. It holds either "All" or one of the upper-cased
    // statuses from categories.
    var selectedCategory by remember { mutableStateOf("All") }
    val applications = uiState.applications

    // Recomputed only when the applications list changes. Statuses are upper-cased before distinct
    // so that case variants merge into one chip. For example, statuses "new", "Quoted" and "NEW"
    // give ["All", "NEW", "QUOTED"], in first-seen order after "All".
    val categories = remember(applications) {
        listOf("All") + applications.map { it.status.uppercase() }.distinct()
    }

    // Matching ignores case, so the chip "QUOTED" keeps applications whose status is "quoted" or
    // "Quoted". If the selected status is absent after a refresh, this list is empty while the
    // chip row still shows. The empty-state screen below is driven by the unfiltered list, not by
    // this one.
    val filteredApplications = remember(applications, selectedCategory) {
        if (selectedCategory == "All") applications
        else applications.filter { it.status.equals(selectedCategory, ignoreCase = true) }
    }

    // Created outside the when branches so the scroll position is kept across recompositions,
    // including chip changes that swap the filtered list.
    val listState = rememberLazyListState()

                // --- Fetch data on open ---
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the fetch runs each time this screen enters composition,
                    // not on every recomposition.
                    viewModel.getCharterApplications(activity)
                }

                // --- Deep link to Payment screen for this application (only on first entry) ---
                LaunchedEffect(applications) {
                    // If we've already consumed the deep link once, do not auto-nav again
                    if (viewModel.deepLinkConsumed) return@LaunchedEffect
                    // A null or blank id means no redirect is wanted.
                    if (deepLinkApplicationId.isNullOrBlank()) return@LaunchedEffect
                    // Skips while a fetch is in flight. The effect is keyed on the applications
                    // list, so it runs again only when that list value changes.
                    if (uiState.isLoading) return@LaunchedEffect
                    // An empty list leaves nothing to match yet.
                    if (uiState.applications.isEmpty()) return@LaunchedEffect

                    // The first application whose id equals the deep-link id, ignoring case, is
                    // used. No match ends the effect without marking the link consumed, so a later
                    // list can still trigger the redirect.
                    val app = uiState.applications.firstOrNull { it.applicationId.equals(deepLinkApplicationId, ignoreCase = true) }
                        ?: return@LaunchedEffect

                    // Mark consumed before navigating to avoid loops when navigating back to this screen
                    viewModel.deepLinkConsumed = true

                    // Navigate directly to the individual payment pager with this booking first
                    val bookingDetails = CharterBookingDetails(
                        corporateName = app.corporate,
                        department = app.department,
                        vehicleType = app.vehicleType,
                        priceCategory = app.priceCategory,
                        pickupLat = app.handOverLat ?: 0.0,
                        pickupLong = app.handOverLon,
                        dropOffLat = 0.0,
                        dropOffLong = 0.0,
                        vehicleName = app.vehicleDetails,
                        numberOfPAX = app.passengerDetails,
                        fromDateTime = app.fromDate,
                        toDateTime = app.toDate,
                        pickupLocation = app.handOverAddress ?: "",
                        dropoffLocation = app.dropOffAddress ?: "",
                        drivePreference = app.handOverType ?: "",
                        numberOfVehicles = app.noVehicles,
                        quoteAmount = app.quoteAmount,
                        status = app.status,
                        applicationId = app.applicationId,
                        handOverType = app.handOverType,
                        charterType = app.charterType,
                        wantAirportTransfer = app.wantsAirportTransfer ?: false,
                        currency = app.currency,
                        // Driver & vehicle details
                        driverName = app.vehicles?.firstOrNull()?.driverName,
                        driverPhone = app.vehicles?.firstOrNull()?.driverPhone,
                        carModel = app.vehicles?.firstOrNull()?.model,
                        carRegistration = app.vehicles?.firstOrNull()?.vehicleNumber,
                        carMake = app.vehicles?.firstOrNull()?.make,
                        vehicles = app.vehicles,
                        corporateEmail = null,
                        numberOfSeats = "",
                        airCharterType = null,
                        additionalNotes = "",
                        routeDescription = app.handOverType
                    )
                    // The details match those built for card taps, plus the driver, car and
                    // vehicles fields, which are taken from the first entry of app.vehicles when
                    // there is one. Drop-off coordinates are fixed at 0.0, and handOverType fills
                    // both drivePreference and routeDescription. Uri.encode escapes characters
                    // such as '/', '?' and '#' so the whole JSON fits into one route path segment.
                    val json = Uri.encode(Gson().toJson(bookingDetails))
                    // The navigation graph needs a route of the form individual_payment/{arg} for
                    // this call to resolve.
                    navController.navigate("individual_payment/$json")
                }

    // --- React to UI state changes ---
    LaunchedEffect(uiState) {
        // Branch order matters: if a state has both isLoading and an error, only the progress
        // dialog appears. Loading replaces any open progress dialog with a new one. An error
        // closes it and shows an error dialog, but leaves the field pointing at the dismissed
        // dialog. Any other state closes it and clears the field. The effect is keyed on the whole
        // state object, so every new uiState value runs this block again.
        when {
            uiState.isLoading -> {
                progressDialog?.dismiss()
                progressDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Loading")
                    .setContentText("Please wait")
                progressDialog?.show()
            }
            // The error dialog is not stored, so later state changes never dismiss it and the user
            // has to close it.
            uiState.error != null -> {
                progressDialog?.dismiss()
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(uiState.error)
                    .show()
            }
            else -> {
                // Covers idle and loaded states alike, so a finished fetch always tears down the
                // progress dialog.
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    // --- React to Cancel state changes ---
    LaunchedEffect(cancelUiState) {
        // Follows the same dialog pattern as the list effect and shares progressDialog, but has no
        // fallback branch. An idle cancel state therefore leaves progressDialog untouched and does
        // not close a list-loading dialog that is showing. Branches are checked in the order
        // loading, error, response.
        when {
            cancelUiState.isLoading -> {
                progressDialog?.dismiss()
                progressDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Cancelling Application")
                    .setContentText("Please wait")
                progressDialog?.show()
            }
            cancelUiState.error != null -> {
                progressDialog?.dismiss()
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(cancelUiState.error)
                    .show()
            }
            // The !! below relies on this null check made against the same state snapshot. On
            // confirm, the list is fetched again, and that refresh shows its progress through the
            // uiState effect above.
            cancelUiState.response != null -> {
                progressDialog?.dismiss()
                SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(cancelUiState.response!!.message)
                    .setConfirmClickListener { d ->
                        d.dismissWithAnimation()
                        // Refresh the applications list after successful cancellation
                        viewModel.getCharterApplications(activity)
                    }
                    .show()
                // Reset the cancel state once the success dialog is shown
                viewModel.resetCancelState()
            }
        }
    }


    // Read from app resources once per composition and passed down to the helpers rather than
    // looked up again inside them.
    val littleBlue = colorResource(R.color.blue_primary)
    val littleRed = colorResource(R.color.littleRed)
    val littleGreen = colorResource(R.color.littleGreen)

    // --- UI ---
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My bookings", fontFamily = starBoyMedium) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Tinted white to stand out against the littleBlue app bar.
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_back),
                            contentDescription = "Back",
                            tint = Color.White
                        )
                    }
                },
                windowInsets = WindowInsets(0),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = littleBlue),
            )
        },
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // Exactly one of three bodies is drawn. The empty check looks at the full application
            // list, so a filter with no matches still shows the chips above an empty list.
            when {
                // Nothing is drawn while loading; the progress dialog is shown instead
                uiState.isLoading -> {}

                uiState.applications.isEmpty() -> {
                    // Shown whenever the fetch ends with no applications, including alongside an
                    // error dialog.
                    EmptyApplicationsState(onBackClick, littleBlue)
                }

                else -> {
                    Column(
                        modifier = Modifier.fillMaxSize().background(Color.White)
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // --- Category filter chips ---
                        ApplicationStatusChips(
                            categories = categories,
                            selectedCategory = selectedCategory,
                            onCategorySelected = { selectedCategory = it },
                            littleBlue = littleBlue
                        )

                        // Fills the height left under the chip row and scrolls on its own while
                        // the chips stay fixed above it.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // No item keys are given, so remembered per-card state, such as a
                            // menu's expanded flag, follows the list position rather than the
                            // application.
                            items(filteredApplications) { app ->
                                // --- Card UI ---
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 10.dp, vertical = 9.dp)
                                        .aspectRatio(4f / 3f)
                                        .clickable {
                                            // The comparison is exact and case-sensitive: only
                                            // applicationState "Draft" opens the edit screen, and
                                            // every other value, including "draft", goes to the
                                            // view-only screen. Both branches build the same
                                            // details, without the driver and vehicle fields used
                                            // by the deep-link path, and differ only in the route.
                                            if (app.applicationState == "Draft") {
                                                // Navigate to edit application screen
                                                val bookingDetails = CharterBookingDetails(
                                                    corporateName = app.corporate,
                                                    department = app.department,
                                                    vehicleType = app.vehicleType,
                                                    priceCategory = app.priceCategory,
                                                    pickupLat = app.handOverLat ?: 0.0,
                                                    pickupLong = app.handOverLon,
                                                    dropOffLat = 0.0,
                                                    dropOffLong = 0.0,
                                                    vehicleName = app.vehicleDetails,
                                                    numberOfPAX = app.passengerDetails,
                                                    fromDateTime = app.fromDate,
                                                    toDateTime = app.toDate,
                                                    pickupLocation = app.handOverAddress ?: "",
                                                    dropoffLocation = app.dropOffAddress ?: "",
                                                    drivePreference = app.handOverType ?: "",
                                                    numberOfVehicles = app.noVehicles,
                                                    quoteAmount = app.quoteAmount,
                                                    status = app.status,
                                                    applicationId = app.applicationId,
                                                    handOverType = app.handOverType,
                                                    charterType = app.charterType,
                                                    wantAirportTransfer = app.wantsAirportTransfer ?: false,
                                                    currency = app.currency,
                                                    corporateEmail = null,
                                                    numberOfSeats = "",
                                                    airCharterType = null,
                                                    additionalNotes = "",
                                                    routeDescription = app.handOverType
                                                )
                                                // Uses the same encoding as the deep-link path so
                                                // the JSON survives as a single path segment.
                                                val json = Uri.encode(Gson().toJson(bookingDetails))
                                                // Route strings are case-sensitive and have to match
                                                // the navigation graph's declarations exactly.
                                                navController.navigate("EditCharterApplicationScreen/$json")
                                            } else {
                                                // Navigate to view-only application screen
                                                val bookingDetails = CharterBookingDetails(
                                                    corporateName = app.corporate,
                                                    department = app.department,
                                                    vehicleType = app.vehicleType,
                                                    priceCategory = app.priceCategory,
                                                    pickupLat = app.handOverLat ?: 0.0,
                                                    pickupLong = app.handOverLon,
                                                    dropOffLat = 0.0,
                                                    dropOffLong = 0.0,
                                                    vehicleName = app.vehicleDetails,
                                                    numberOfPAX = app.passengerDetails,
                                                    fromDateTime = app.fromDate,
                                                    toDateTime = app.toDate,
                                                    pickupLocation = app.handOverAddress ?: "",
                                                    dropoffLocation = app.dropOffAddress ?: "",
                                                    drivePreference = app.handOverType ?: "",
                                                    numberOfVehicles = app.noVehicles,
                                                    quoteAmount = app.quoteAmount,
                                                    status = app.status,
                                                    applicationId = app.applicationId,
                                                    handOverType = app.handOverType,
                                                    charterType = app.charterType,
                                                    wantAirportTransfer = app.wantsAirportTransfer ?: false,
                                                    currency = app.currency,
                                                    corporateEmail = null,
                                                    numberOfSeats = "",
                                                    airCharterType = null,
                                                    additionalNotes = "",
                                                    routeDescription = app.handOverType
                                                )
                                                val json = Uri.encode(Gson().toJson(bookingDetails))
                                                navController.navigate("ViewCharterApplicationScreenOnly/$json")
                                            }
                                        },
                                    shape = RoundedCornerShape(15.dp),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                                ) {
                                    // Gold is the default badge fill. Only rejected applications
                                    // get grey instead.
                                    val categoryBadgeColor = colorResource(R.color.gold)
                                    // The card's aspectRatio fixes its height at three quarters of
                                    // its width, whatever the content; for example, 340dp wide
                                    // gives 255dp tall. Padding comes before fillMaxSize, so the
                                    // content fills that area minus 15dp on every side.
                                    Column(modifier = Modifier.padding(15.dp).fillMaxSize()) {
                                        // The fixed 46dp height keeps the header the same size on
                                        // every card.
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            modifier = Modifier
                                                .height(46.dp)
                                        ) {
                                            // weight(1f) gives this column all the width left
                                            // beside the badge, so long ids are ellipsized instead
                                            // of pushing the badge off the card.
                                            Column(modifier = Modifier.weight(1f)) {
                                                Text(
                                                    app.applicationId,
                                                    style = MaterialTheme.typography.titleMedium,
                                                    fontFamily = starboyBold,
                                                    overflow = TextOverflow.Ellipsis,
                                                    softWrap = false,
                                                    maxLines = 1
                                                )
                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                    Text(
                                                        "${app.currency}", color = Color.Black,
                                                        fontFamily = starBoyMedium,
                                                        fontSize = 13.sp,
                                                        overflow = TextOverflow.Ellipsis,
                                                        softWrap = false,
                                                        maxLines = 1
                                                    )
                                                    Spacer(modifier = Modifier.width(4.dp))
                                                    // "%,.0f" rounds to whole units and adds grouping
                                                    // separators for the device's default locale; for
                                                    // example, 12345.6 prints "12,346" under an English
                                                    // locale. The %f conversion accepts only
                                                    // floating-point or BigDecimal arguments.
                                                    Text(
                                                        "${String.format("%,.0f", app.quoteAmount)}", color = Color.Black,
                                                        fontFamily = starBoyMedium,
                                                        fontSize = 13.sp,
                                                        overflow = TextOverflow.Ellipsis,
                                                        softWrap = false,
                                                        maxLines = 1
                                                    )
                                                }
                                            }
                                            // Both the badge fill and the text colour test for
                                            // status "rejected" ignoring case, so those two checks
                                            // have to change together.
                                            Card(
                                                shape = RoundedCornerShape(20.dp),
                                                colors = CardDefaults.cardColors(containerColor = if (app.status.equals(
                                                        "rejected",
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    Color(0xFFBDBDBD)  // Grey color for rejected status
                                                } else {
                                                    categoryBadgeColor
                                                })
                                            ) {
                                                // Map API status to display text
                                                val displayStatus = when {
                                                    // "withdrawed" is the only status renamed for
                                                    // display, to "cancelled". The other listed statuses
                                                    // come out the same as the lowercase fallback, for
                                                    // example "QUOTED" becomes "quoted". The chip row
                                                    // still labels this status "Withdrawed", because it
                                                    // uses the raw status.
                                                    app.status.equals("withdrawed", ignoreCase = true) -> "cancelled"
                                                    app.status.equals("hired", ignoreCase = true) -> "hired"
                                                    app.status.equals("new", ignoreCase = true) -> "new"
                                                    app.status.equals("quoted", ignoreCase = true) -> "quoted"
                                                    app.status.equals("rejected", ignoreCase = true) -> "rejected"
                                                    else -> app.status.lowercase()
                                                }
                                                // White text on the grey badge for rejected
                                                // applications, littleBlue on gold otherwise.
                                                Text(
                                                    text = displayStatus,
                                                    color = if (app.status.equals("rejected", ignoreCase = true)) Color.White else littleBlue,
                                                    fontFamily = starboyBold,
                                                    modifier = Modifier.padding(
                                                        horizontal = 12.dp,
                                                        vertical = 6.dp
                                                    )
                                                )
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(8.dp))
                                        // Locations
                                        Row(modifier = Modifier.fillMaxWidth()) {
                                            // Dots column
                                            Column(
                                                modifier = Modifier.padding(top = 2.dp),
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                // The green dot sits beside the handover text and
                                                // the red dot beside the drop-off text, joined by a
                                                // 20dp grey line.
                                                Box(
                                                    modifier = Modifier
                                                        .size(10.dp)
                                                        .clip(CircleShape)
                                                        .background(littleGreen)
                                                )
                                                Box(
                                                    modifier = Modifier
                                                        .width(1.5.dp)
                                                        .height(20.dp)
                                                        .background(Color(0xFFB4B9BD))
                                                )
                                                Box(
                                                    modifier = Modifier
                                                        .size(10.dp)
                                                        .clip(CircleShape)
                                                        .background(littleRed)
                                                )
                                            }

                                            // Addresses column
                                            // Clean duplicate address if same line-by-line and fix '&amp;'
                                            val cleanedHandoverAddress = app.handOverAddress?.trim()?.replace("&amp;", "&")?.replace("&", "&") ?: ""
                                            // Both addresses are trimmed and "&amp;" becomes "&".
                                            // A null address becomes an empty string, so the split
                                            // below always has input.
                                            val cleanedDropOffAddress = app.dropOffAddress?.trim()?.replace("&amp;", "&")?.replace("&", "&") ?: ""

                                            // Split into lines
                                            val handoverLines = cleanedHandoverAddress.split("\n").map { it.trim() }
                                            // Each line is trimmed so that whitespace differences
                                            // do not defeat the duplicate check that follows. That
                                            // check needs equal line counts, and every line in
                                            // each address has to appear exactly twice within that
                                            // same address. For example, handover "A\nB\nA\nB" and
                                            // drop-off "C\nD\nC\nD" pass and become "A\nB" and
                                            // "C\nD". An empty address splits to [""], which has a
                                            // count of one, so it always falls to the unchanged
                                            // branch.
                                            val dropOffLines = cleanedDropOffAddress.split("\n").map { it.trim() }

                                            // Build display address
                                            val displayAddress = if (handoverLines.size == dropOffLines.size && handoverLines.all { handoverLines.count { other -> other == it } == 2 } && dropOffLines.all { dropOffLines.count { other -> other == it } == 2 }) {
                                                // If every line appears exactly twice, show only unique lines
                                                val uniqueHandover = handoverLines.distinct()
                                                // distinct keeps first occurrences in order, so the
                                                // repeated block collapses to one copy.
                                                val uniqueDropOff = dropOffLines.distinct()
                                                listOf(uniqueHandover.joinToString("\n"), uniqueDropOff.joinToString("\n"))
                                            } else {
                                                // Otherwise the cleaned text is used as it is, line
                                                // breaks included.
                                                listOf(cleanedHandoverAddress, cleanedDropOffAddress)
                                            }

                                            Column(modifier = Modifier.padding(start = 10.dp)) {
                                                // With maxLines 1 and no soft wrap inside a fixed
                                                // 20dp height, only the first line of the address is
                                                // visible, ellipsized when too long.
                                                Text(
                                                    text = displayAddress.getOrElse(0) { cleanedHandoverAddress },
                                                    fontFamily = starBoyMedium,
                                                    modifier = Modifier.height(20.dp),
                                                    maxLines = 1,
                                                    fontSize = 13.sp,
                                                    color = Color(0xFF262D36),
                                                    softWrap = false,
                                                    overflow = TextOverflow.Ellipsis
                                                )
                                                Spacer(modifier = Modifier.height(12.dp))
                                                Text(
                                                    text = displayAddress.getOrElse(1) { cleanedDropOffAddress },
                                                    fontFamily = starBoyMedium,
                                                    modifier = Modifier.height(20.dp),
                                                    maxLines = 1,
                                                    fontSize = 13.sp,
                                                    color = Color(0xFF262D36),
                                                    softWrap = false,
                                                    overflow = TextOverflow.Ellipsis
                                                )
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(7.dp))
                                        Divider(color = Color(0xFFEBEAF3), thickness = 1.dp)
                                        Spacer(modifier = Modifier.height(7.dp))

                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // The two known charterType codes get readable labels
                                            // and black text, and any other value is shown raw in
                                            // grey. The same two codes also decide the colour, so
                                            // adding a code means updating both checks.
                                            Text(
                                                // Use the charterType from the application
                                                text = when {
                                                    app.charterType.equals("OWN_DRIVER", ignoreCase = true) -> "Bring your own driver"
                                                    app.charterType.equals("WITH_DRIVER", ignoreCase = true) -> "With driver"
                                                    else -> app.charterType
                                                },
                                                style = MaterialTheme.typography.bodySmall,
                                                fontFamily = starBoyMedium,
                                                // Gating text color: active for OWN_DRIVER/WITH_DRIVER, inactive otherwise
                                                color = if (app.charterType.equals("OWN_DRIVER", ignoreCase = true) || app.charterType.equals("WITH_DRIVER", ignoreCase = true)) Color.Black else Color.Gray
                                            )
                                            Spacer(modifier = Modifier.width(8.dp))
                                            // For example, noVehicles 3 shows "No. of vehicles:
                                            // 3".
                                            Text(
                                                text = "No. of vehicles: ${app.noVehicles}",
                                                style = MaterialTheme.typography.bodySmall,
                                                fontFamily = starBoyMedium,
                                                color = Color.Black
                                            )
                                            // This weighted spacer pushes the menu button, or its
                                            // placeholder, to the right edge.
                                            Spacer(modifier = Modifier.weight(1f))

                                            // Show three vertical dots only for WITH_DRIVER, else spacer
                                            if (app.charterType.equals("WITH_DRIVER", ignoreCase = true)) {
                                                // Only WITH_DRIVER charters, matched ignoring case,
                                                // get the cancel menu. Own-driver and other types
                                                // cannot be cancelled from this screen.
                                                Box {
                                                    // Remembered per card composition, so opening one
                                                    // card's menu leaves the others closed.
                                                    var expanded by remember { mutableStateOf(false) }

                                                    IconButton(onClick = { expanded = true }) {
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.menu_icon),
                                                            contentDescription = "More Options",
                                                            tint = Color.Gray,
                                                            modifier = Modifier.size(20.dp)
                                                        )
                                                    }

                                                    // The menu anchors to the surrounding Box, so it
                                                    // opens next to the icon button. Tapping outside it
                                                    // sets expanded back to false.
                                                    DropdownMenu(
                                                        expanded = expanded,
                                                        onDismissRequest = { expanded = false },
                                                        modifier = Modifier.background(Color.White)
                                                    ) {
                                                        // The menu closes first so it does not stay open
                                                        // behind the warning dialog. The cancel request goes
                                                        // out only from the dialog's confirm button.
                                                        DropdownMenuItem(
                                                            text = { Text("Cancel", color = Color.Black, fontFamily = starBoyMedium) },
                                                            onClick = {
                                                                expanded = false
                                                                // Show SweetAlert dialog first
                                                                SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                                                    .setTitleText("Are you sure you want to cancel this application?")
                                                                    .setConfirmText("Yes, cancel it!")
                                                                    .setConfirmClickListener { dialog ->
                                                                        dialog.dismissWithAnimation()
                                                                        // Use applicationId if bookingId is empty
                                                                                val identifier = if (!app.bookingId.isNullOrEmpty()) app.bookingId else app.applicationId
                                                                        // bookingId is preferred, and a null or empty
                                                                        // bookingId falls back to applicationId; for
                                                                        // example, bookingId "" with applicationId "APP-7"
                                                                        // sends "APP-7". Progress and result then arrive
                                                                        // through cancelUiState and the cancel effect above.
                                                                        viewModel.cancelApplication(activity, identifier)
                                                                    }
                                                                    .show()
                                                            }
                                                        )
                                                    }
                                                }
                                            } else {
                                                // Stands in for the menu button on charters that
                                                // have no menu.
                                                Spacer(modifier = Modifier.width(32.dp)) // placeholder for dots
                                            }
                                        }



                                        Spacer(modifier = Modifier.height(4.dp))

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

    }

}

/**
 * Draws a pickup and drop-off pair with the same marker as the card (green dot, line, red dot). It
 * takes both addresses as ready-made strings and both colours from the caller.
 */
@Composable
fun LocationSection(pickup: String, dropOff: String, littleRed: Color, littleGreen: Color) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(top = 2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(littleGreen))
            Box(modifier = Modifier
                .width(1.5.dp)
                .height(20.dp)
                .background(Color(0xFFBDBDBD)))
            Box(modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(littleRed))
        }

        // This 10dp gap plays the part of the start padding used by the card's address column.
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            // Each address stays on one line and is cut with an ellipsis when too long.
            Text(pickup, color = Color(0xFF1A1A1A),
                fontFamily = starBoyMedium,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines =1)
            Spacer(modifier = Modifier.height(12.dp))
            Text(dropOff, color = Color(0xFF1A1A1A),
                fontFamily = starBoyMedium,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines =1)
        }
    }
}
/**
 * Shows one address line after a filled circle icon: green and described as "Start" when isStart
 * is true, red and "End" otherwise.
 */
@Composable
fun LocationRow(isStart: Boolean, location: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Filled.FiberManualRecord,
            contentDescription = if (isStart) "Start" else "End",
            modifier = Modifier.size(12.dp),
            tint = if (isStart) Color(0xFF2E7D32) else Color(0xFFD32F2F)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = location,
            color = Color.Black,
            fontSize = 13.sp,
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Card showing one vehicle's make, model, plate and colour beside a fixed image from resources.
 * With a null vehicle it emits nothing and takes no layout space.
 */
@Composable
fun VehicleInfoRow(vehicle: Vehicle?) {
    if (vehicle == null) return

    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            Text(
                text = "Assigned Vehicle",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF111827),
                fontFamily = starBoyMedium,

            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Every vehicle gets the same drawable, cropped into a 64dp rounded square on a
                // light grey background.
                Image(
                    painter = painterResource(id = R.drawable.client_pop),
                    contentDescription = "Vehicle image",
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFF3F4F6)),
                    contentScale = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column(modifier = Modifier.weight(1f)) {
                    // Make and model are joined with one space.
                    Text(
                        text = "${vehicle.make} ${vehicle.model}",
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xFF111827),
                        fontFamily = starBoyMedium,

                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Each meta line hides itself when its value is null or blank, so a vehicle
                    // with no colour shows only the plate line.
                    VehicleMetaRow("Plate", vehicle.vehicleNumber)
                    VehicleMetaRow("Color", vehicle.colour)

                }
            }
        }
    }
}

/**
 * Renders "label: value" in small grey text. A null or blank value emits no node at all, so no
 * empty gap is left.
 */
@Composable
fun VehicleMetaRow(label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Text(
        text = "$label: $value",
        style = MaterialTheme.typography.bodySmall,
        color = Color(0xFF6B7280),
        fontFamily = starBoyMedium

    )
}

/**
 * Full-screen placeholder centred both ways. Its only action is the OK button, which is wired to
 * the caller's back handler.
 */
@Composable
fun EmptyApplicationsState(onBackClick: () -> Unit, littleBlue: Color) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.no_history), contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text("You have no bookings", fontFamily = starboyBold,color = Color.Black)
        // The two spacers add up to a 32dp gap between the message and the button.
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onBackClick,
            modifier = Modifier.padding(horizontal = 0.dp).height(48.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = littleBlue),
            elevation = ButtonDefaults.buttonElevation(0.dp)
        ) { Text("OK",fontFamily = starboyBold,color = Color.White) }
    }
}

/**
 * Horizontally scrolling chips, one per category, with the current selection filled and the rest
 * outlined. Selection is owned by the caller: this composable only reports taps through
 * onCategorySelected.
 */
@Composable
fun ApplicationStatusChips(
    categories: List<String>,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit,
    littleBlue: Color
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Selection is compared ignoring case, so "QUOTED" and "Quoted" highlight the same chip.
        items(categories) { cat ->
            val selected = cat.equals(selectedCategory, ignoreCase = true)
            // The label below is lower-cased and then gets its first letter upper-cased, so
            // "QUOTED" becomes "Quoted" and "All" stays "All". The raw category, not the label, is
            // what gets passed back on tap.
            val fontFamily = if (selected) starboyBold else starBoyMedium

            // Capitalize first letter
            val label = cat.lowercase().replaceFirstChar { it.uppercase() }
            // clip comes before clickable so the touch ripple stays inside the 20dp rounded shape.
            // A selected chip hides its border by making it transparent.
            Card(
                modifier = Modifier
                    .height(30.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable {
                        // Tapping the already selected chip reports the same category again, which
                        // leaves the filter unchanged.
                        onCategorySelected(cat)
                    },
                border = BorderStroke(
                    width = 1.dp,
                    color = if (selected) Color.Transparent else Color(0xFF9DA3B4)
                ),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) littleBlue else Color.Transparent
                )
            ) {
                Text(
                    text = label,
                    color = if (selected) Color.White else Color.DarkGray,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .height(24.dp),
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontFamily = fontFamily
                )

            }
        }
    }
}
