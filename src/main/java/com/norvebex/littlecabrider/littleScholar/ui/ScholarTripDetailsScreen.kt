/*
 * Shows one school-transport schedule: it asks the view model for the schedule's trips and then
 * renders a route summary, a live tracking card and a per-day list of upcoming rides. Four
 * view-model StateFlows feed the screen, and derived values (next driver, active trip, progress
 * steps, grouped days) are recomputed only when their remember keys change. Trip-status polling
 * starts while the active trip is ARRIVED or STARTED, and stops otherwise and when the screen
 * leaves composition. A cancellation moves through cancelTarget (confirm dialog), then
 * pendingCancel (request in flight), then cancelUiState (response), which marks the trip cancelled
 * locally. All pop-up messages share the one dialogState slot.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDto
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.CancelTripDialog
import com.norvebex.littlecabrider.littleScholar.ui.composables.RouteSummaryCard
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialog
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState
import com.norvebex.littlecabrider.littleScholar.ui.composables.TripDetailsShimmer
import com.norvebex.littlecabrider.littleScholar.ui.composables.TripDetailsComposable
import com.norvebex.littlecabrider.littleScholar.ui.composables.TripTrackingCardComposable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScholarTripDetailsScreen(
    navController: NavController,
    scheduleId: String,
) {
    // The unchecked cast requires the composition's context to be an Activity itself, and it
    // throws ClassCastException otherwise; the Activity is passed into every view-model call and
    // used to launch the dialer.
    val activity = LocalContext.current as Activity
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so loaded data and any
    // running poll survive recomposition.
    val model: ScholarTripDetailsViewModel = viewModel()
    // collectAsState() without an initial value is the StateFlow overload, so each of these four
    // reads the flow's current value synchronously on first composition.
    val uiState by model.uiState.collectAsState()
    val cancelUiState by model.cancelUiState.collectAsState()
    val tripCodesState by model.tripCodesUiState.collectAsState()
    val tripStatusState by model.tripStatusUiState.collectAsState()

    val primaryBlue = colorResource(R.color.blue_primary)
    val littleRed = colorResource(R.color.littleRed)
    val littleGreen = colorResource(R.color.littleGreen)
    val screenBg = colorResource(R.color.superAppBackgroundGrey)

    // One slot serves the error, success and loading dialogs, so assigning a new state replaces
    // whatever dialog is showing.
    var dialogState by remember { mutableStateOf<ScholarDialogState?>(null) }

    // Keyed on scheduleId, so the load runs once per id rather than on every recomposition; the
    // error dialog's dismiss handler below calls it again as a retry.
    LaunchedEffect(scheduleId) { model.getScholarTripDetails(activity, scheduleId) }
    // Runs only when the screen leaves composition, so a poll started for an active trip does not
    // outlive the screen.
    DisposableEffect(Unit) { onDispose { model.stopTripStatusPolling() } }


        // When error returns to null this effect also sets dialogState to null, which closes any
        // dialog open at that moment; a non-null error opens a dialog whose dismissal clears it
        // and reloads the schedule.
        LaunchedEffect(uiState.error) {
            dialogState = uiState.error?.let {
                ScholarDialogState.Error(message = it, onDismiss = {
                    dialogState = null
                    model.getScholarTripDetails(activity, scheduleId)
                })
            }
        }


        // today is re-read on every recomposition, but the remembered values below only see the
        // value from when trips last changed.
        val trips    = uiState.trips
        val schedule = uiState.schedule
        val today    = LocalDate.now()

        // ── Next trip driver ─────────────────────────────────────────────
        val nextTripDriver: DriverCardInfo? = remember(trips) {
            // LocalDateTime.now() is evaluated only when trips changes, so the chosen driver does
            // not move on to a later trip as the clock passes until the trip list is replaced.
            selectNextTripDriver(uiState.trips, LocalDateTime.now())
        }

        // ── Trip tracking state ──────────────────────────────────────────
        val activeTrip = remember(trips) { findActiveTrip(uiState.trips, today) }

        // Polled status number first, then the active trip's own status
        val status: ScholarProgress = tripStatusState.statusNumber
            ?.let { progressFromStatusNumber(it.toInt()) }
            ?: activeTrip?.let { progressFromStatusString(it.status) }
                    ?: ScholarProgress.UNKNOWN

        // Steps are rebuilt only when the derived progress changes, for example when a polled
        // status number arrives.
        val tripSteps = remember(status) { buildTripSteps(status) }

        // Start/stop polling based on active trip status
        LaunchedEffect(activeTrip?.bookingId, activeTrip?.status) {
            // Local copy so the null check smart-casts; activeTrip is a delegated remember value.
            val active = activeTrip
            // Polling runs only for ARRIVED or STARTED, compared case-insensitively; the effect
            // re-runs whenever the active booking or its status changes, so a trip moving to any
            // other status, or no active trip at all, stops the poll.
            if (active != null &&
                (active.status.equals("ARRIVED", ignoreCase = true) ||
                        active.status.equals("STARTED", ignoreCase = true))
            ) {
                model.startTripStatusPolling(activity, active.bookingId)
            } else {
                model.stopTripStatusPolling()
            }
        }

        // ── Trip days ────────────────────────────────────────────────────
        var days by remember(trips) { mutableStateOf(mapTripsToScheduledDays(uiState.trips, today)) }
        // Index into days of the single expanded day, or null when all are collapsed; tapping the
        // open day again collapses it.
        var expandedDayIndex by remember { mutableStateOf<Int?>(null) }
        // Day and trip indices chosen for cancellation; while non-null the confirm dialog is
        // shown.
        var cancelTarget     by remember { mutableStateOf<Pair<Int, Int>?>(null) }
        // Indices of the trip whose cancel request is in flight; they must be set before the
        // response arrives, because the success branch reads them to know which entry to mark.
        var pendingCancel    by remember { mutableStateOf<Pair<Int, Int>?>(null) }

        // ── Cancel response ──────────────────────────────────────────────
        LaunchedEffect(cancelUiState) {
            // Re-runs whenever cancelUiState changes; calling clearCancelState after each outcome
            // returns it to its cleared value, so the next response shows up as a new key.
            when {
                // On success the trip is marked cancelled in the local copy instead of reloading;
                // for pendingCancel (0, 1), entry 1 of day 0 becomes isCancelled = true. days is
                // re-derived from server data whenever trips changes.
                cancelUiState.success -> {
                    pendingCancel?.let { (dIdx, tIdx) ->
                        val d = days[dIdx]; val b = d.trips.toMutableList()
                        b[tIdx] = d.trips[tIdx].copy(isCancelled = true)
                        // A new list is built instead of mutating in place, so assigning it to the
                        // days state triggers recomposition.
                        days = days.toMutableList().also { it[dIdx] = d.copy(trips = b) }
                    }
                    pendingCancel = null
                    dialogState = ScholarDialogState.Success(message = "Trip cancelled. The fare will be refunded to your Little Wallet.", onDismiss = { dialogState = null })
                    model.clearCancelState()
                }
                // The error dialog gets no onDismiss of its own; it is closed through
                // ScholarDialog's onDismiss at the bottom, which clears any non-loading state.
                cancelUiState.error != null -> {
                    pendingCancel = null
                    dialogState = ScholarDialogState.Error(message = cancelUiState.error!!)
                    model.clearCancelState()
                }
            }
        }

        // ── Scaffold ─────────────────────────────────────────────────────
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Trip details") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = primaryBlue),
                )
            },
            containerColor = screenBg,
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {

                // While loading, the shimmer replaces all three sections; the bottom spacer is
                // still drawn.
                if (uiState.isLoading) {
                    TripDetailsShimmer()
                } else {

                    // ── 1. Route summary ─────────────────────────────
                    RouteSummaryCard(
                        primaryBlue = primaryBlue,
                        childName = schedule?.childName ?: "",
                        schedule?.schoolName ?: "",
                        schedule?.let { formatFrequency(it.frequency) } ?: "",
                        schedule?.vehicleType ?: "",
                        schedule?.let { to12Hour(it.morningPickupTime) } ?: "",
                        schedule?.let { to12Hour(it.returnPickupTime) } ?: "",
                        schedule?.returnEnabled ?: true,
                    )

                    // Boarding opens the dialer for the next trip's driver, drop-off restarts
                    // status polling for the active booking, and SOS stops polling.
                    TripTrackingCardComposable(
                        nextTripDriver = nextTripDriver,
                        tripSteps = tripSteps,
                        tripCodes = tripCodesState,
                        boardingOnClick = {
                            nextTripDriver?.let {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // places no call, so no call permission is needed.
                                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.phone}")))
                            }
                        },
                        dropOffOnClick = {
                            activeTrip?.let { model.startTripStatusPolling(activity, it.bookingId) }
                        },
                        sosOnClick = {
                            model.stopTripStatusPolling()
                        },
                        callOnClick = {

                        },
                        primaryBlue = primaryBlue,
                        littleGreen = littleGreen,
                    )

                    // ── 3. Upcoming rides ────────────────────────────
                    UpcomingRidesSection(
                        days = days,
                        expandedDayIndex = expandedDayIndex,
                        primaryBlue = primaryBlue,
                        littleRed = littleRed,
                        onToggleDay = { i -> expandedDayIndex = if (expandedDayIndex == i) null else i },
                        onCancelTrip = { dIdx, tIdx -> cancelTarget = Pair(dIdx, tIdx) },
                    )
                }

                // Bottom space so the last card can scroll clear of the screen edge.
                Spacer(Modifier.height(24.dp))
            }
        }

        // ── Cancel confirm dialog ────────────────────────────────
        cancelTarget?.let { (dIdx, tIdx) ->
            val day  = days[dIdx]; val trip = day.trips[tIdx]
            // Confirming records the indices in pendingCancel, closes this dialog, shows a loading
            // dialog and only then sends the request, so the response handler above always finds
            // the indices set.
            CancelTripDialog(
                trip = trip, day = day.date, littleRed = littleRed,
                onConfirm = {
                    pendingCancel = Pair(dIdx, tIdx)
                    cancelTarget = null
                    dialogState = ScholarDialogState.Loading(message = "Cancelling trip…")
                    model.cancelTrip(activity, scheduleId, trip.bookingId)
                },
                onDismiss = { cancelTarget = null },
            )
        }

        // A loading dialog ignores dismiss requests, so it stays up until the cancel outcome
        // replaces dialogState with a success or error dialog.
        dialogState?.let { state ->
            ScholarDialog(state = state, onDismiss = { if (state !is ScholarDialogState.Loading) dialogState = null })
        }
    }

// ════════════════════════════════════════════════════════════════
// DATA MAPPING
// ════════════════════════════════════════════════════════════════

private fun mapTripsToScheduledDays(trips: List<ScholarTripDto>, today: LocalDate): List<ScheduledDay> {
    // Returns early when there is nothing to group.
    if (trips.isEmpty()) return emptyList()
    // Groups trips by the date text before "T"; text that does not parse gives a null key, and
    // that group is dropped by the filter together with days before today. Today is kept, and days
    // are sorted ascending.
    return trips
        .groupBy { dto -> runCatching { LocalDate.parse(dto.pickupDateTime.substringBefore("T")) }.getOrNull() }
        .filter { (date, _) -> date != null && !date.isBefore(today) }
        .entries.sortedBy { it.key }
        .map { (date, dtos) ->
            ScheduledDay(
                date = date!!,
                trips = dtos
                    .sortedBy { d -> if (d.tripDirection.equals("Morning", true)) 0 else 1 }
                    .map { d ->
                        TripEntry(
                            label       = if (d.tripDirection.equals("Morning", true)) "Morning pickup" else "Afternoon return",
                            time        = formatPickupTime(d.pickupDateTime),
                            route       = "${shortenAddress(d.pickupAddress)} → ${shortenAddress(d.dropoffAddress)}",
                            isMorning   = d.tripDirection.equals("Morning", true),
                            isCancelled = d.status.equals("Cancelled", ignoreCase = true),
                            bookingId   = d.bookingId,
                        )
                    },
            )
        }
}

/**
 * Skips cancelled trips, trips whose pickup time does not parse as an ISO local date-time, trips
 * with no driver entry and trips dated before today, then sorts the rest by pickup time.
 */
private fun selectNextTripDriver(trips: List<ScholarTripDto>, now: LocalDateTime): DriverCardInfo? {
    // Date part of now, used to drop earlier days while keeping all of today's trips, even ones
    // already past.
    val todayDate = now.toLocalDate()
    return trips.asSequence()
        .filter { !it.status.equals("Cancelled", ignoreCase = true) }
        .mapNotNull { t ->
            val dt  = runCatching { LocalDateTime.parse(t.pickupDateTime) }.getOrNull() ?: return@mapNotNull null
            // Only the first driver entry of a trip is used.
            val drv = t.driverDetails.firstOrNull() ?: return@mapNotNull null
            // For example, at 14:00 with today's trips at 07:00 and 15:30, the 15:30 trip is
            // chosen; if only the 07:00 trip remained, the fallback picks it.
            if (dt.toLocalDate().isBefore(todayDate)) return@mapNotNull null
            Triple(t, dt, drv)
        }
        .sortedBy { (_, dt, _) -> dt }
        .toList()
        .let { sorted ->
            (sorted.firstOrNull { (_, dt, _) -> !dt.isBefore(now) } ?: sorted.firstOrNull())
                ?.let { (_, _, drv) ->
                    DriverCardInfo(
                        name  = drv.driverName,
                        photoUrl = drv.driverProfilePicture.takeIf { it.isNotEmpty() },
                        phone = drv.driverPhone,
                        plate = drv.driverVehicleNumber,
                        vehicleDesc = buildString {
                            // The model and colour are joined with a dot separator only when both
                            // are present; when both are empty the description is an empty string.
                            if (drv.driverVehicleModel.isNotEmpty()) append(drv.driverVehicleModel)
                            if (drv.driverVehicleColor.isNotEmpty()) {
                                if (isNotEmpty()) append("  ·  ")
                                append(drv.driverVehicleColor)
                            }
                        },
                    )
                }
        }
}

/**
 * Reads hour and minute after "T": 13:05 becomes "1:05 PM", 00:10 becomes "12:10 AM" and 12:30
 * becomes "12:30 PM". Without a "T" the whole string is read, and any parse failure returns the
 * input unchanged.
 */
private fun formatPickupTime(pickupDateTime: String): String = runCatching {
    val clock = pickupDateTime.substringAfter("T")
    val parts = clock.split(":")
    val h24 = parts[0].toInt(); val min = parts[1].toInt()
    val ampm = if (h24 < 12) "AM" else "PM"
    val h12 = when { h24 == 0 -> 12; h24 > 12 -> h24 - 12; else -> h24 }
    "%d:%02d %s".format(h12, min, ampm)
}.getOrDefault(pickupDateTime)

/**
 * Keeps the text before the first comma, trimmed; an address with no comma is returned whole,
 * trimmed.
 */
private fun shortenAddress(address: String) = address.substringBefore(",").trim()

/**
 * Same 12-hour conversion for a bare "HH:mm" value, so "07:45" gives "7:45 AM"; anything that
 * fails to parse is shown as given.
 */
private fun to12Hour(time24: String): String = runCatching {
    val parts = time24.split(":")
    val h24 = parts[0].toInt(); val min = parts[1].toInt()
    val ampm = if (h24 < 12) "AM" else "PM"
    val h12 = when { h24 == 0 -> 12; h24 > 12 -> h24 - 12; else -> h24 }
    "%d:%02d %s".format(h12, min, ampm)
}.getOrDefault(time24)

/**
 * Case-insensitive; values other than the two named ones are title-cased, so "DAILY" becomes
 * "Daily".
 */
private fun formatFrequency(freq: String): String = when (freq.uppercase()) {
    "WEEKDAYS" -> "Mon–Fri"; "CUSTOM" -> "Custom"; else -> freq.lowercase().replaceFirstChar { it.uppercaseChar() }
}

// ════════════════════════════════════════════════════════════════
// PROGRESS HELPERS
// ════════════════════════════════════════════════════════════════

private fun progressFromStatusString(status: String): ScholarProgress = when (status.uppercase()) {
    "SCHEDULED" -> ScholarProgress.SCHEDULED
    "ASSIGNED"  -> ScholarProgress.ASSIGNED
    "ARRIVED"   -> ScholarProgress.ARRIVED
    "STARTED"   -> ScholarProgress.STARTED
    "ENDED"     -> ScholarProgress.ENDED
    "COMPLETED" -> ScholarProgress.ENDED
    "CANCELLED" -> ScholarProgress.CANCELLED
    else -> ScholarProgress.UNKNOWN
}

/**
 * The polled numeric status maps straight to a stage.
 */
private fun progressFromStatusNumber(num: Int): ScholarProgress = when (num) {
    1 -> ScholarProgress.SCHEDULED
    // Codes 1 and 2 both map to SCHEDULED, so ASSIGNED never comes from a polled number.
    2 -> ScholarProgress.SCHEDULED
    3 -> ScholarProgress.ARRIVED
    // Any value other than 1 to 4, including zero and negatives, falls through to ENDED.
    4 -> ScholarProgress.STARTED
    else -> ScholarProgress.ENDED
}

/**
 * Cancelled trips are never chosen. The first ARRIVED or STARTED trip in list order wins whatever
 * its date; otherwise the first trip dated today is used, and null is returned when there is
 * neither.
 */
private fun findActiveTrip(trips: List<ScholarTripDto>, today: LocalDate): ScholarTripDto? {
    val active = trips.filter { !it.status.equals("Cancelled", true) }
    active.firstOrNull {
        it.status.equals("ARRIVED", true) ||
                it.status.equals("STARTED", true)
    }?.let { return it }
    // Picks by list order, not by pickup time, among the trips dated today.
    return active.firstOrNull {
        runCatching { LocalDate.parse(it.pickupDateTime.substringBefore("T")) }.getOrNull() == today
    }
}

/**
 * Step status comes from comparing each step index with progress.stage: below is DONE, equal is
 * ACTIVE, above is PENDING. If stage is 2, steps 0 and 1 are DONE, step 2 is ACTIVE and step 3 is
 * PENDING.
 */
private fun buildTripSteps(progress: ScholarProgress): List<TripStep> {
    val steps = listOf(
        Pair("Driver assigned",        "Assigned to this trip"),
        Pair("At pickup",              "Driver is at the pickup point"),
        Pair("On the way to school",   "Heading to the drop-off"),
        Pair("Arrived at school",      "Trip completed"),
    )
    // ENDED overrides the stage comparison and marks all four steps DONE.
    val terminal = progress == ScholarProgress.ENDED
    return steps.mapIndexed { idx, (title, subtitle) ->
        val st = when {
            !terminal && idx < progress.stage -> TripStepStatus.DONE
            !terminal && idx == progress.stage -> TripStepStatus.ACTIVE
            terminal -> TripStepStatus.DONE
            else -> TripStepStatus.PENDING
        }
        TripStep(title, subtitle, st)
    }
}

// ════════════════════════════════════════════════════════════════
// Route summary
// ════════════════════════════════════════════════════════════════

@Composable
fun SummaryTimeItem(label: String, time: String, primaryBlue: Color) {
    // Caption over a clock icon and the time, used for the pickup times in the route summary.
    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Text(
            label,
            color = Color.Gray,
            fontSize = 10.sp,
            letterSpacing = 1.sp,
            fontFamily = starBoyMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            Icon(Icons.Default.Schedule, null, Modifier.size(14.dp), tint = primaryBlue)
            Text(
                time,
                color = Color(0xFF1A1A2E),
                fontSize = 15.sp,
                fontFamily = starboyBold)
        }
    }
}

// ════════════════════════════════════════════════════════════════
// Driver avatar  — photo when available, otherwise initials
// ════════════════════════════════════════════════════════════════

@Composable
fun DriverAvatar(name: String, photoUrl: String?, size: Int, primaryBlue: Color) {
    // A non-empty URL is loaded by Glide into a circle-cropped ImageView, with the placeholder
    // shown while loading and on error. update runs after factory and again on later
    // recompositions, re-issuing the load into the same view.
    if (!photoUrl.isNullOrEmpty()) {
        AndroidView(factory = { ImageView(it) },
            modifier = Modifier.size(size.dp).clip(CircleShape),
            update = {
                Glide.with(it.context).load(photoUrl)
                    .placeholder(R.drawable.placeholder_icon).error(R.drawable.placeholder_icon).circleCrop().into(it)
            })
    } else {
        // Without a photo, the avatar shows initials on a lightly tinted circle.
        Box(
            Modifier.size(size.dp).clip(CircleShape).background(primaryBlue.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center) {
            // Uses the first character of at most two space-separated words, so "Driver Name"
            // gives "DN"; the font size is size / 3 in integer math, so size 48 gives 16.sp.
            Text(
                name.split(" ").take(2).joinToString("") { it.take(1) },
                color = primaryBlue, fontSize = (size / 3).sp,
                fontFamily = starboyBold)
        }
    }
}

// ════════════════════════════════════════════════════════════════
// Trip codes
// ════════════════════════════════════════════════════════════════

@Composable
fun TripCodeBlock(
    label: String, stepLabel: String, helper: String, code: String,
    primaryBlue: Color,
) {
    // A blank code shows four dash boxes; otherwise there is one box per character, whatever the
    // code's length.
    val texts = if (code.isBlank()) List(4) { "–" } else code.map { it.toString() }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                label,
                color = Color(0xFF1A1A2E),
                fontSize = 12.sp,
                letterSpacing = 0.8.sp,
                fontFamily = starboyBold)
            Box(
                Modifier.clip(RoundedCornerShape(20.dp)).background(primaryBlue.copy(alpha = 0.08f))
                    .padding(horizontal = 8.dp, vertical = 4.dp)) {
                Text(
                    stepLabel,
                    color = primaryBlue,
                    fontSize = 10.sp,
                    fontFamily = starBoyMedium)
            }
        }
        Text(
            helper,
            color = Color.Gray,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            fontFamily = starboy)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each box takes weight 1f, so the row's width is split evenly among the characters.
            texts.forEach { ch ->
                Box(
                    Modifier.weight(1f).height(64.dp)
                        .clip(RoundedCornerShape(10.dp)).background(Color(0xFFF7F9FF))
                        .border(1.5.dp, Color(0xFFDDE3F0), RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        ch,
                        color = Color(0xFF1A1A2E),
                        fontSize = 28.sp,
                        fontFamily = starboyBold)
                }
            }
        }
    }
}

// ════════════════════════════════════════════════════════════════
// Upcoming rides  — trips grouped per day
// ════════════════════════════════════════════════════════════════

@Composable
private fun UpcomingRidesSection(
    days: List<ScheduledDay>,
    expandedDayIndex: Int?,
    primaryBlue: Color,
    littleRed: Color,
    onToggleDay: (Int) -> Unit,
    onCancelTrip: (Int, Int) -> Unit,
) {
    // Counts days that still have a trip not cancelled; the badge is hidden when the count is
    // zero.
    val activeCount = days.count { !it.allCancelled }
    // English-locale formatters for the month and weekday names, rebuilt on each recomposition and
    // passed down to every day row.
    val dFmt  = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)
    val dWFmt = DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH)

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                "Upcoming rides",
                color = Color(0xFF1A1A2E),
                fontSize = 15.sp,
                fontFamily = starboyBold)
            if (activeCount > 0) {
                Box(
                    Modifier.clip(RoundedCornerShape(20.dp)).background(primaryBlue.copy(alpha = 0.08f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)) {
                    Text(
                        "$activeCount ${if (activeCount == 1) "day" else "days"}",
                        color = primaryBlue,
                        fontSize = 12.sp,
                        fontFamily = starBoyMedium)
                }
            }
        }

        // The empty-state text is shown only when no day remains after filtering out past and
        // undated trips.
        if (days.isEmpty()) {
            Text(
                "No upcoming trips in this schedule.",
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = Color.Gray,
                fontSize = 13.sp,
                fontFamily = starboy,
                textAlign = TextAlign.Center)
        }

        // Each row's callbacks close over its day index, so a trip-level cancel becomes the (day,
        // trip) pair that the screen stores in cancelTarget.
        days.forEachIndexed { dIdx, day ->
            TripDetailsComposable(
                day = day,
                isExpanded = expandedDayIndex == dIdx,
                monthFmt = dFmt,
                weekFmt = dWFmt,
                primaryBlue = primaryBlue,
                littleRed = littleRed,
                onToggle = { onToggleDay(dIdx) },
                onCancelTrip = { tIdx -> onCancelTrip(dIdx, tIdx) }
            )
        }
    }
}
