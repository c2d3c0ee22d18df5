/*
 * Lets the user pick a service date on a calendar and then a time slot for that date, storing both
 * picks in the shared view model and moving on to confirmation once both are set. Picking a day
 * selects it, clears the chosen time and asks the view model for that day's times. The resulting
 * availableTimesUiState drives two things: a side effect that shows or dismisses SweetAlert
 * dialogs, and the slot list, which shows either the times or an empty message. Helpers below
 * format dates and time strings and build the dialogs.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.parapet.composables.CalendarView
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateScreen(navController: NavController, serviceViewModel: ParapetServicesViewModel) {
    val context = LocalContext.current
    // The dialogs need a ParapetActivity, so in any other context the screen returns early and
    // draws nothing.
    val activity = context as? ParapetActivity ?: return

    val primaryColor = colorResource(id = R.color.blue_primary)

    // Both flows are collected as state, so every new booking or availability value recomposes the
    // screen and recomputes the derived values below.
    val bookingState = serviceViewModel.booking.collectAsState()
    val availableTimesState = serviceViewModel.availableTimesUiState.collectAsState()

    val selectedServiceDate = bookingState.value.selectedServiceDate
    val selectedServiceTime = bookingState.value.selectedServiceTime

    val today = LocalDate.now()
    // Remembered so the month shown on the calendar survives recomposition; it starts at the
    // current month and changes only through the calendar's month callback.
    val currentMonth = remember { mutableStateOf(YearMonth.now()) }

    // Data is null before the first fetch and after an error, so the list falls back to empty here
    // rather than handling null further down.
    val timings = availableTimesState.value.data?.timings ?: emptyList()

    // Keeps a handle to the shown progress dialog so later states can dismiss it; remember keeps
    // the handle across recompositions.
    val progressDialog = remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Keyed on the state value, so the effect reruns whenever a new state arrives. Branch order
    // matters: loading wins even if stale data or an error is present, and error is checked before
    // data.
    LaunchedEffect(availableTimesState.value) {
        val state = availableTimesState.value
        when {
            state.isLoading -> {
                progressDialog.value = showProgressDialog(activity, "Loading", "Fetching available time slots...")
            }
            state.error != null -> {
                // Dismissing first keeps the progress spinner from staying under the error dialog;
                // the safe call covers the case where no progress dialog was shown.
                progressDialog.value?.dismissWithAnimation()
                showErrorDialog(activity, state.error)
            }
            state.data != null -> {
                progressDialog.value?.dismissWithAnimation()
            }
        }
    }

    Scaffold(
            topBar = {
                Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                    TopAppBar(
                            title = { },
                            navigationIcon = {
                              IconButton(onClick = { navController.popBackStack() }) {}
                            },
                            actions = {},
                            colors =
                                    TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                    )

                    // Divider below the toolbar
                    Divider(
                            thickness = 1.dp,
                            color = Color.LightGray.copy(alpha = 0.5f)
                    )
                }
            },
            bottomBar = {
                Surface(color = Color.White, tonalElevation = 4.dp, shadowElevation = 8.dp) {
                    Column(
                            modifier =
                                    Modifier.fillMaxWidth()
                                            .padding(
                                                    horizontal = 16.dp,
                                                    vertical = 16.dp
                                            ),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Enabled only when both picks exist. For example, right after a new day
                        // is chosen the time is null, so the button stays disabled until a slot is
                        // tapped.
                        Button(
                                onClick = {

                                        navController.navigate("confirmation_screen")

                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled =
                                        (selectedServiceDate != null &&
                                                !selectedServiceTime.isNullOrEmpty()),
                                colors =
                                        ButtonDefaults.buttonColors(
                                                containerColor = primaryColor,
                                                contentColor = Color.White
                                        ),
                                shape = RoundedCornerShape(16.dp)
                        ) {
                            Text(
                                    text = "NEXT",
                                    modifier = Modifier.padding(vertical = 8.dp)
                            )
                        }

                            // Does the same as the top bar icon: it pops this screen off the back
                            // stack.
                            Button(
                                onClick = {
                                    navController.popBackStack()

                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = true,
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = Color.White,
                                        contentColor = primaryColor
                                    ),
                                shape = RoundedCornerShape(16.dp),
                                border = BorderStroke(1.dp, primaryColor)
                            ) {
                                Text(
                                    text = "Back",
                                    modifier = Modifier.padding(vertical = 8.dp)
                                )
                            }

                    }
                }
            }
    ) { paddingValues ->
        LazyColumn(
                modifier =
                        Modifier.fillMaxSize()
                                .background(Color(0xFFF4F7FE))
                                .padding(paddingValues)
                                .padding(horizontal = 16.dp)
        ) {
            // Date selection: a new day drops the chosen time and fetches that day's slots
            item {
                // The third argument handles a picked day and the fourth stores the month the
                // calendar moved to.
                CalendarView(currentMonth.value, selectedServiceDate, { date ->
                    serviceViewModel.selectServiceDate(date)
                    // Clearing the time stops a slot chosen for the previous day from being
                    // carried over, which would otherwise keep NEXT enabled for a time the new day
                    // may not offer.
                    serviceViewModel.selectServiceTime(null)
                    // This fetch updates availableTimesUiState, which the LaunchedEffect above
                    // turns into the progress and error dialogs.
                    serviceViewModel.getAvailableServiceTimes(date, activity)
                }, { currentMonth.value = it })
            }
            item {
                // With no date picked the label reads just "Day: ".
                Text(
                        text = "Day: " + (selectedServiceDate?.let { formatDate(it) } ?: ""),
                        style =
                                TextStyle(
                                        color = Color.Black,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 18.sp
                                ),
                        modifier = Modifier.padding(bottom = 4.dp).padding(top = 64.dp)
                )
            }

            // Available times
            item {
                Text(
                        text = "Time: ",
                        style =
                                TextStyle(
                                        color = Color.Black,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 18.sp
                                ),
                        modifier = Modifier.padding(bottom = 16.dp)
                )
            }

            item {
                // The loading check keeps the empty message from flashing while a fetch is in
                // flight; in that case the selector renders with an empty list instead. The
                // message still shows before any fetch and after an error, since timings is empty
                // then.
                if (timings.isEmpty() && !availableTimesState.value.isLoading) {
                    Text(
                            text = "No available time slots found",
                            modifier = Modifier.padding(16.dp),
                            color = Color.Red
                    )
                } else {
                    // A tap stores only the slot's timeSlot string; the booking's selected time
                    // then flows back in as selectedTime on the next recomposition.
                    NeopopTimeSelector(
                            availableTimings = timings,
                            selectedTime = selectedServiceTime,
                            onTimeSelected = { timeSlot ->
                                serviceViewModel.selectServiceTime(timeSlot.timeSlot)
                            },
                            primaryColor = primaryColor,
                            backgroundColor = Color(0xFFfff)
                    )
                }
            }
        }
    }
}

/**
 * Uses the default locale and no zero padding on the day, so the fifth of March formats as "March
 * 5" in an English locale. A new formatter is built on each call.
 */
fun formatDate(date: LocalDate): String {
    val formatter = DateTimeFormatter.ofPattern("MMMM d")
    return date.format(formatter)
}

/**
 * Builds a spinner dialog with no cancel button, shows it right away and returns it so the caller
 * can dismiss it when loading ends.
 */
private fun showProgressDialog(activity: ParapetActivity, title: String, content: String): SweetAlertDialog {
    val dialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
        .setTitleText(title)
        .setContentText(content)
        .showCancelButton(false)
    dialog.show()
    return dialog
}

/**
 * The confirm button dismisses the dialog with its animation and then runs onConfirm.
 */
private fun showSuccessDialog(activity: ParapetActivity, message: String, onConfirm: () -> Unit) {
    SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
        .setTitleText("Success")
        .setContentText(message)
        .setConfirmText("OK")
        .setConfirmClickListener { sweetAlertDialog ->
            sweetAlertDialog.dismissWithAnimation()
            onConfirm()
        }
        .show()
}

/**
 * Shows the error text from the state with a single OK button and sets no confirm listener.
 */
private fun showErrorDialog(activity: ParapetActivity, message: String) {
    SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
        .setTitleText("Error")
        .setContentText(message)
        .setConfirmText("OK")
        .show()
}

/**
 * Converts a 24-hour "HH:mm:ss" string to a 12-hour form. For example, "14:30:00" becomes "2:30
 * PM", with the AM/PM text following the default locale. Any input that cannot be parsed is
 * returned unchanged.
 */
internal fun formatTimeSlot(raw: String): String {
    return try {
        val inFmt = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val outFmt = SimpleDateFormat("h:mm a", Locale.getDefault())
        // Input that does not match the pattern throws and is caught below. For example, "14:30"
        // has no seconds, so it comes back as "14:30"; a null parse result also falls back to the
        // raw text.
        val date = inFmt.parse(raw)
        date?.let { outFmt.format(it) } ?: raw
    } catch (e: Exception) {
        raw
    }
}
