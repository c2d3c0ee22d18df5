/*
 * Shows the details of one booked service and lets the user reschedule it, pay for it or rate it,
 * depending on its status and property type. Three view-model states (available times, reschedule,
 * rating) are collected here and drive two things: the composed layout, and modal SweetAlertDialog
 * popups raised from LaunchedEffect blocks keyed on the reschedule and rating states. A bottom
 * sheet holds the local date, time and month picks, and only calls the view model once both a date
 * and a slot are chosen. When the screen leaves composition, open dialogs are dismissed and the
 * rating and reschedule states are cleared, so a later visit does not replay an old result.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.parapet.composables.CalendarView
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.data.BookingData
import com.norvebex.littlecabrider.parapet.data.Timeslot
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.parapet.ui.formatDate
import com.norvebex.littlecabrider.parapet.ui.composables.RateHelperCard
import com.norvebex.littlecabrider.parapet.ui.composables.TechnicianCard
import java.time.LocalDate
import java.time.YearMonth
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A fixed Technician built from a name, a rating, a drawable resource and a phone string. It is
 * created once at file load.
 */
private val sampleTechnician = Technician(
    "Jane Doe",
    4.5f,
    R.drawable.dummy_3,
    "+10000000000"
)

/**
 * Returns the same sampleTechnician instance on every call; no new object is built.
 */
fun getSampleTechnician(): Technician {
    return sampleTechnician
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceDetailsScreen(
    service: BookingData,
    navController: NavController,
    viewModel: ParapetApplicationsViewModel,
    servicesViewModel: ParapetServicesViewModel
) {
    // Dialogs and view-model calls below need an Activity. If the context is not one, the
    // composable returns before composing anything, so the screen is blank.
    val activity = LocalContext.current as? Activity ?: return
    val littleBlue = colorResource(R.color.blue_primary)
    // Normalised once and used for every branch below, e.g. " Scheduled " becomes "scheduled". The
    // chip and payment card still show the raw service.status text.
    val status = service.status.lowercase().trim()

    // Only these three normalised statuses offer a reschedule. "assigned" is also in the
    // technician list further down, so such a booking shows both the button and the technician
    // card.
    val canReschedule = status == "scheduled" || status == "assigned" || status == "pending"
    // The payment section needs a commercial property type (any letter case) that is not paid yet.
    // Both must hold.
    val showPaymentSection = service.propertyType.equals("COMMERCIAL", ignoreCase = true) && !service.isPaid

    // Drives the loading, error and slot-list sections inside the reschedule sheet.
    val availableTimesUiState by viewModel.availableTimesUiState.collectAsState()
    // Each new value re-runs the LaunchedEffect keyed on it below.
    val rescheduleUiState by viewModel.rescheduleUiState.collectAsState()
    // A null data payload means no slots, so the slot list stays hidden rather than failing.
    val timings: List<Timeslot> = availableTimesUiState.data?.timings ?: emptyList()

    // The sheet's picks live here, outside the sheet, so closeSheet and the Reschedule button can
    // reset them before the sheet is shown again.
    var showRescheduleSheet by remember { mutableStateOf(false) }
    var rescheduleDate      by remember { mutableStateOf<LocalDate?>(null) }
    var rescheduleTime      by remember { mutableStateOf<String?>(null) }
    // Starts at the current month. The Reschedule button sets it back to the current month on each
    // opening, while the calendar's month callback moves it forward or back.
    var rescheduleMonth     by remember { mutableStateOf(YearMonth.now()) }

    // Progress dialogs
    var rescheduleDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }
    // Read by the rating LaunchedEffect and by the condition that hides the rating section once
    // submission succeeds.
    val ratingUiState by viewModel.ratingUiState.collectAsState()

    // Hoisted into this screen and handed to RateHelperCard, so typed values persist while the
    // screen stays composed.
    var userRating by remember { mutableStateOf(0f) }
    var userComment by remember { mutableStateOf("") }

    // Holds only the current progress dialog, so the next state can dismiss it.
    var ratingDialog     by remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Keyed on Unit, so it runs once on entry and its onDispose runs when the screen leaves
    // composition. The dialogs are Android windows tied to the activity and would otherwise stay
    // up after the screen is gone. Clearing the states matters because LaunchedEffect runs on
    // first composition with the current value, so a leftover success or error would pop its
    // dialog again on the next visit.
    DisposableEffect(Unit) {
        onDispose {
            ratingDialog?.dismiss()
            rescheduleDialog?.dismiss()
            viewModel.clearRatingState()
            viewModel.clearRescheduleState()
        }
    }

    // Runs each time rescheduleUiState changes. Branches are checked in order, so a state that is
    // both loading and has an error shows only the progress dialog.
    LaunchedEffect(rescheduleUiState) {
        when {
            rescheduleUiState.isLoading -> {
                // Any earlier progress dialog is dismissed first, so repeated loading states never
                // stack two spinners.
                rescheduleDialog?.dismiss()
                // Not cancelable, so the back button cannot hide the spinner while the request is
                // still running.
                rescheduleDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Rescheduling")
                    .setContentText("Please wait...")
                    .also { it.setCancelable(false); it.show() }
            }
            rescheduleUiState.isSuccess -> {
                // The progress dialog is animated away, and the success dialog is a separate
                // window that is not stored in rescheduleDialog.
                rescheduleDialog?.dismissWithAnimation()
                SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Rescheduled!")
                    .setContentText("Your service has been rescheduled successfully.")
                    .setConfirmText("OK")
                    .setConfirmClickListener { d ->
                        d.dismissWithAnimation()
                        // Closes the sheet before leaving. popBackStack then removes this screen,
                        // which fires the onDispose cleanup above.
                        showRescheduleSheet = false
                        navController.popBackStack()
                    }
                    .show()
            }
            // The error text is shown as sent. Confirming clears the reschedule state so the error
            // does not linger, and the sheet stays open for another try.
            rescheduleUiState.error != null -> {
                rescheduleDialog?.dismissWithAnimation()
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(rescheduleUiState.error)
                    .setConfirmText("OK")
                    .setConfirmClickListener { d ->
                        d.dismissWithAnimation()
                        viewModel.clearRescheduleState()
                    }
                    .show()
            }
        }
    }

    // Mirrors the reschedule effect for rating submission, with the same branch order of loading,
    // then success, then error.
    LaunchedEffect(ratingUiState) {
        when {
            ratingUiState.isLoading -> {
                ratingDialog?.dismiss()
                ratingDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Submitting")
                    .setContentText("Please wait...")
                    .also { it.setCancelable(false); it.show() }
            }
            ratingUiState.isSuccess -> {
                // Nulled after dismissal so onDispose does not dismiss the same dialog a second
                // time.
                ratingDialog?.dismissWithAnimation(); ratingDialog = null
                SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Thank you!")
                    .setContentText("Your rating has been submitted.")
                    .setConfirmText("OK")
                    .setConfirmClickListener { d ->
                        d.dismissWithAnimation()
                        // Leaves the screen first. The rating state is then cleared here, and
                        // onDispose clears it again.
                        navController.popBackStack()
                        viewModel.clearRatingState()
                    }
                    .show()
            }
            // Confirming the error dialog clears the rating state. The user stays on the screen
            // with their typed rating and comment kept.
            ratingUiState.error != null -> {
                ratingDialog?.dismissWithAnimation(); ratingDialog = null
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(ratingUiState.error)
                    .setConfirmText("OK")
                    .setConfirmClickListener { d ->
                        d.dismissWithAnimation(); viewModel.clearRatingState()
                    }
                    .show()
            }
        }
    }
    // The sheet exists in composition only while this flag is true. Every exit path goes through
    // closeSheet, or through the success dialog setting the flag false.
    if (showRescheduleSheet) {
        // Local function so the close icon and the outside-tap dismiss share one reset: the date
        // and time picks go back to null and the view model's fetched slots are dropped.
        fun closeSheet() {
            showRescheduleSheet  = false
            rescheduleDate       = null
            rescheduleTime       = null
            viewModel.clearAvailableTimes()
        }

        // With skipPartiallyExpanded the sheet opens fully expanded instead of stopping at half
        // height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        ModalBottomSheet(
            onDismissRequest = { closeSheet() },
            containerColor   = Color.White,
            sheetState       = sheetState,
            shape            = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        ) {
            // The sheet takes 80% of the height. Inside it, the weighted middle column takes what
            // the header leaves, so the confirm button stays pinned below the scrolling area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.8f)
            ) {
                // Sheet header
                Row(
                    modifier          = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 18.dp, end = 8.dp, bottom = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight pushes the close icon to the far end of the header row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Reschedule Service",
                            color      = Color(0xFF1A1A1A),
                            fontSize   = 17.sp,
                            fontFamily = starboyBold
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            "Pick a new date and time slot",
                            color      = Color(0xFF9E9E9E),
                            fontSize   = 12.sp,
                            fontFamily = starBoyMedium
                        )
                    }
                    IconButton(onClick = { closeSheet() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }

                Divider(
                    thickness = 1.dp,
                    color     = Color(0xFFF0F0F0)
                )

                // Scrollable body: calendar and time slots
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp, bottom = 12.dp)
                ) {
                    // Positional arguments: the current month, the picked date, a date-picked
                    // callback and a month-changed callback.
                    CalendarView(
                        rescheduleMonth,
                        rescheduleDate,
                        { date ->
                            rescheduleDate = date
                            // Slots belong to one date, so a new date drops the earlier time pick.
                            // Otherwise a slot from another day could be confirmed.
                            rescheduleTime = null
                            // Fetches slots for the new date. The result comes back through
                            // availableTimesUiState, which toggles the three animated sections
                            // below.
                            viewModel.getAvailableServiceTimes(date, activity)
                        },
                        { newMonth ->
                            rescheduleMonth = newMonth
                        }
                    )

                    // `!!` is used because a delegated state var cannot be smart-cast. This null
                    // check is what ensures a value is present.
                    if (rescheduleDate != null) {
                        Spacer(Modifier.height(24.dp))
                        Text(
                            "Available times on ${formatDate(rescheduleDate!!)}",
                            color      = Color(0xFF1A1A1A),
                            fontSize   = 14.sp,
                            fontFamily = starBoyMedium
                        )
                        Spacer(Modifier.height(12.dp))

                        // Of the three sections, only one shows at a time: loading takes
                        // precedence, then error, then the list. If loading ends with no error and
                        // no slots, only the heading stays.
                        AnimatedVisibility(
                            visible = availableTimesUiState.isLoading,
                            enter   = fadeIn(tween(250)),
                            exit    = fadeOut(tween(200))
                        ) {
                            CircularProgressIndicator(color = littleBlue)
                        }

                        AnimatedVisibility(
                            visible = availableTimesUiState.error != null,
                            enter   = fadeIn(tween(250)),
                            exit    = fadeOut(tween(200))
                        ) {
                            Text(
                                availableTimesUiState.error ?: "",
                                fontSize   = 13.sp,
                                fontFamily = starBoyMedium
                            )
                        }

                        // The list slides in from above, offset by its own height (`-it`), while
                        // fading in.
                        AnimatedVisibility(
                            visible = !availableTimesUiState.isLoading &&
                                    availableTimesUiState.error == null &&
                                    timings.isNotEmpty(),
                            enter   = fadeIn(tween(350)) + slideInVertically(tween(350)) { -it },
                            exit    = fadeOut(tween(200))
                        ) {
                            Column {
                                // Only one slot can be selected because rescheduleTime holds a
                                // single string. Two slots with the same timeSlot text would both
                                // show as selected.
                                timings.forEach { slot ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // Selection is matched on the raw `slot.timeSlot` string, not
                                        // the formatted label. That same raw value is what is
                                        // passed to `rescheduleBooking`.
                                        RadioButton(
                                            selected = rescheduleTime == slot.timeSlot,
                                            onClick  = { rescheduleTime = slot.timeSlot }
                                        )
                                        // Displays the slot in 12-hour form via formatTimeSlot,
                                        // e.g. "14:30:00" becomes "2:30 PM" in an English locale.
                                        Text(
                                            formatTimeSlot(slot.timeSlot),
                                            fontSize   = 14.sp,
                                            fontFamily = starBoyMedium
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The confirm area appears only when both a date and a slot are picked, and slides
                // up from below its own height.
                AnimatedVisibility(
                    visible = rescheduleDate != null && rescheduleTime != null,
                    enter   = fadeIn(tween(200)) + slideInVertically(tween(220)) { it },
                    exit    = fadeOut(tween(150)) + slideOutVertically(tween(150)) { it }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 12.dp)
                    ) {
                        ParapetButton(
                            "Confirm Reschedule",
                            true,
                            {
                                // Copied into locals so they can be smart-cast. The null check
                                // also covers a state change between showing the button and the
                                // tap.
                                val date = rescheduleDate
                                val time = rescheduleTime
                                if (date != null && time != null) {
                                    // Sends the booking id, the picked date and the raw slot
                                    // string. Progress, success and error come back through
                                    // rescheduleUiState into the effect at the top.
                                    viewModel.rescheduleBooking(service.bookingID, date, time, activity)
                                }
                            },
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    // The main page is always composed. The sheet above overlays it when open.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("Service Details") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                // A faint divider under the app bar separates it from the grey page background.
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.3f))
            }
        },
        containerColor = Color(0xFFF8F9FA)
    ) { padding ->

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {

            // 1) Status chip
            val sc = statusColors(status, littleBlue)
            // Colours come from the normalised status via statusColors. "in progress" and any
            // status not listed there get a light blue background, with the blue colour used for
            // the other two slots.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(sc.background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(sc.dot, CircleShape)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        service.status,
                        fontSize = 14.sp,
                        color = sc.text,
                        fontFamily = starBoyMedium,
                        letterSpacing = 1.sp
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            // 2) Service summary card
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(0.dp),
                border = BorderStroke(1.dp, Color(0xFFE8EEF8))
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Service Summary",
                        fontSize = 18.sp,
                        color = littleBlue,
                        fontFamily = starBoyMedium
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "Property Type: ${service.propertyType}",
                        fontSize = 14.sp,
                        color = Color(0xFF455A64),
                        fontFamily = starBoyMedium
                    )
                }
            }

            // Every opening starts from a blank pick on the current month, with any earlier slot
            // results cleared before the sheet shows.
            if (canReschedule) {
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = {
                        rescheduleDate = null
                        rescheduleTime = null
                        rescheduleMonth = YearMonth.now()
                        viewModel.clearAvailableTimes()
                        showRescheduleSheet = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = littleBlue
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                    border = BorderStroke(width = 1.dp, color = littleBlue)
                ) {
                    Text("Reschedule")
                }
            }

            Spacer(Modifier.height(20.dp))

            // 3) Status-specific content
            when (status) {
                "inprogress", "completed", "arrived", "assigned", "ended", "cancelled" -> {
                    // Shown for the six listed statuses. Other statuses, such as "scheduled" or
                    // "pending", get the info banner in the else branch instead.
                    Text(
                        "Technician",
                        fontSize = 18.sp,
                        color = Color(0xFF1A1A1A),
                        fontFamily = starBoyMedium
                    )
                    Spacer(Modifier.height(8.dp))
                    // Agent details are passed straight from the booking. This screen does not
                    // check them for nulls.
                    TechnicianCard(
                        service.agentName,
                        service.agentRating,
                        service.agentPicture,
                        service.agentPhone
                    )
                    Spacer(Modifier.height(24.dp))
                }

                else -> {
                    // The light tint is the primary blue at 8% alpha, so the banner follows the
                    // app colour.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                littleBlue.copy(alpha = 0.08f),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Outlined.Info,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color(0xFF64B5F6)
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "Your service has been scheduled. A technician will be assigned soon and their details will appear here.",
                            fontSize = 13.sp,
                            color = Color(0xFF455A64),
                            fontFamily = starBoyMedium
                        )
                    }
                }
            }

            // 4) Payment section
            if (showPaymentSection) {
                // Shown only when showPaymentSection holds, so a paid booking or a non-commercial
                // one has no pay button.
                Spacer(Modifier.height(8.dp))
                Text(
                    "Payment",
                    fontSize = 18.sp,
                    color = Color(0xFF1A1A1A),
                    fontFamily = starBoyMedium
                )
                Spacer(Modifier.height(8.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(2.dp)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // The payment card repeats the raw status text.
                        Text(
                            service.status,
                            fontSize = 14.sp,
                            color = Color(0xFF455A64),
                            fontFamily = starBoyMedium
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                ParapetButton(
                    "Pay Now",
                    true,
                    {
                        // A null merchantID is sent as an empty string. The payment data is
                        // prepared in servicesViewModel before the "payment_screen" route is
                        // pushed.
                        servicesViewModel.prepareHistoryPayment(service.bookingID, service.merchantID ?: "", service.amount)
                        navController.navigate("payment_screen")
                    },
                    Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(16.dp))
            }

            // 5) Rating section
            if ((status == "completed" || status == "ended") && !service.isRated && !ratingUiState.isSuccess) {
                // Shown only for "completed" or "ended" bookings that are not yet rated. The check
                // on ratingUiState.isSuccess hides the section right after a successful submit,
                // before service.isRated changes.
                Text(
                    "Rate Your Experience",
                    fontSize = 18.sp,
                    color = Color(0xFF1A1A1A),
                    fontFamily = starBoyMedium
                )
                Spacer(Modifier.height(8.dp))

                // Receives the hoisted rating and comment with their setters, plus the booking,
                // view model, activity and current rating state.
                RateHelperCard(
                    userRating,
                    { userRating = it },
                    userComment,
                    { userComment = it },
                    service,
                    viewModel,
                    activity,
                    ratingUiState
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/* ===================== Helpers ===================== */

private fun statusColors(status: String, blue: Color): StatusColors = when (status) {
    "completed"  -> StatusColors(
        Color(0xFFE8F5E9),
        Color(0xFF4CAF50),
        Color(0xFF2E7D32)
    )
    "arrived"    -> StatusColors(
        Color(0xFFE0F2F1),
        Color(0xFF009688),
        Color(0xFF00695C)
    )
    "pending"    -> StatusColors(
        Color(0xFFFFFDE7),
        Color(0xFFFFB300),
        Color(0xFFF57F17)
    )
    "assigned"   -> StatusColors(
        Color(0xFFFFF3E0),
        Color(0xFFFF9800),
        Color(0xFFE65100)
    )
    "scheduled"  -> StatusColors(
        Color(0xFFF3E5F5),
        Color(0xFF9C27B0),
        Color(0xFF6A1B9A)
    )
    "cancelled"  -> StatusColors(
        Color(0xFFFFEBEE),
        Color(0xFFF44336),
        Color(0xFFC62828)
    )
    "in progress" -> StatusColors(
        Color(0xFFE3F2FD),
        blue,
        blue
    )
    else         -> StatusColors(
        Color(0xFFE3F2FD),
        blue,
        blue
    )
}

/**
 * Parses a 24-hour "HH:mm:ss" string and prints it in 12-hour "h:mm a" form, using the default
 * locale for both. For example, "09:05:00" gives "9:05 AM" in an English locale. Input it cannot
 * parse, such as "09:05" without seconds, throws inside the try and is returned unchanged.
 */
internal fun formatTimeSlot(raw: String): String {
    return try {
        val input  = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val output = SimpleDateFormat("h:mm a", Locale.getDefault())
        // DateFormat.parse(String) reads from the start and may ignore trailing text, so
        // "09:05:00Z" still formats as "9:05 AM". A null result also returns the input as is.
        val date   = input.parse(raw) ?: return raw
        output.format(date)
    } catch (e: Exception) { raw }
}
