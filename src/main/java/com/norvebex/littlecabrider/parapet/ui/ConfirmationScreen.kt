/*
 * Shows a booking for review from the shared view model, with a free-text notes field, and on
 * Continue asks the view model for the service amount. The booking flow supplies the displayed
 * fields. The amount flow drives three keyed effects: a blocking progress dialog while loading, an
 * error dialog offering retry, and navigation to the payment route once data arrives. Notes stay
 * in local state until Continue passes them to the view model, which happens before the amount
 * request starts. Tapping a field in the card goes back to the screen where that value was chosen.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.parapet.composables.BookingDetailsCard
import com.norvebex.littlecabrider.parapet.ui.composables.ParapetAdditionalInfo
import com.norvebex.littlecabrider.utils.AppUtils2

@Suppress("UnusedBoxWithConstraintsScope")
@OptIn(ExperimentalMaterial3Api::class)
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ConfirmationScreen(
    navController: NavController,
    serviceViewModel: ParapetServicesViewModel
) {

    // Taking .value here makes the whole screen recompose on every change to the amount state, and
    // the effects below are keyed on individual fields of this snapshot.
    val getServiceAmountUiState = serviceViewModel.getAmountUiState.collectAsState().value

    // Holds the progress dialog currently on screen across recompositions so a later run of the
    // loading effect can dismiss it; null means no dialog is showing.
    val progressDialog = remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Kept as State rather than unwrapped so that click handlers and the retry listener read
    // bookingDetails.value when they run and get the latest booking, not one captured at
    // composition.
    val bookingDetails = serviceViewModel.booking.collectAsState()
    val selectedUnit = bookingDetails.value.selectedUnitDetails
    val selectedProperty = bookingDetails.value.selectedPropertyDetails
    val selectedPests = bookingDetails.value.selectedPests
    val serviceTime = bookingDetails.value.selectedServiceTime
    val serviceDate = bookingDetails.value.selectedServiceDate
    val roomNo = bookingDetails.value.selectedRoomNumber

    val bookingCreateState = serviceViewModel.bookingUiState.collectAsState()
    val bookingResponse = bookingCreateState.value.data
    val isCreateLoading = bookingCreateState.value.isLoading
    val createBookingError = bookingCreateState.value.error

    val context = LocalContext.current

    // The dialogs need this activity; if the context is anything else the composable returns here
    // and draws nothing, after the remembered state above has already been created.
    val parapetActivity = context as? ParapetActivity ?: return

    // Plain remember, so the text is dropped when this screen leaves composition; it reaches the
    // view model only when Continue is pressed.
    val additionalNotes = remember { mutableStateOf("") }


    // The property counts as vacant once a vacancy type service has been selected
    val isPropertyVacant: Boolean =
        bookingDetails.value.selectedVacancyTypeService != null
    // These calls sit in the composable body, so they run on every recomposition, not once per
    // visit.
    AppUtils2.log("BookingConfirmationScreen", "Booking details: ${bookingDetails.value}")
    AppUtils2.log("BookingConfirmationScreen", "Property vacancy: ${bookingDetails.value.selectedVacancyTypeService}")
    AppUtils2.log("BookingConfirmationScreen", "IsPropertyVacant: $isPropertyVacant")

    // Restarts only when isLoading flips. On true it dismisses any earlier dialog before showing a
    // new one, so at most one progress dialog is tracked. On false it dismisses and forgets it. On
    // first composition with isLoading false the reference is still null and nothing happens.
    LaunchedEffect(getServiceAmountUiState.isLoading) {
        if (getServiceAmountUiState.isLoading) {
            progressDialog.value?.dismiss()
            val dialog = SweetAlertDialog(parapetActivity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Loading")
            // Not cancelable, so a back press or an outside tap cannot hide the spinner while the
            // request is still running.
            dialog.setCancelable(false)
            dialog.show()
            progressDialog.value = dialog
        } else {
            progressDialog.value?.dismissWithAnimation()
            progressDialog.value = null
        }

    }

    // Runs when the error value changes and shows a dialog only for a settled failure: error set
    // and loading finished. An unchanged error value across recompositions does not reopen it.
    LaunchedEffect(getServiceAmountUiState.error) {

        if (getServiceAmountUiState.error != null && !getServiceAmountUiState.isLoading) {
            SweetAlertDialog(parapetActivity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText("Something went wrong")
                .setConfirmText("Retry")
                .setConfirmClickListener { sDialog ->
                    serviceViewModel.clearServiceChargeState()
                    // The dialog is dismissed before the new request starts, so the loading
                    // effect's spinner is not shown on top of it.
                    sDialog.dismissWithAnimation()
                    // Reads bookingDetails.value at tap time, so any edits made since the failure
                    // are included in the retried request.
                    serviceViewModel.getServiceAmount(
                        parapetActivity,
                        bookingDetails.value
                    )

                }.setCancelText("Cancel")
                .setCancelClickListener { sDialog ->
                    serviceViewModel.clearServiceChargeState()
                    sDialog.dismissWithAnimation()
                }
                .show()
        }
    }

    // Navigate to payment screen once the service amount has been fetched
    LaunchedEffect(getServiceAmountUiState.data) {
        // All three must hold. For example, data present with a non-null error does not navigate.
        // If data were still set when this screen re-enters composition, this effect's first run
        // would navigate again, which is why the clear call follows the navigate.
        if (getServiceAmountUiState.data != null && !getServiceAmountUiState.isLoading && getServiceAmountUiState.error == null) {
            navController.navigate("payment_screen")
            // Clear the service charge state after navigation
            serviceViewModel.clearServiceChargeState()
        }
    }


    // Scaffold's paddingValues are applied first in the content modifier chain, so the tinted
    // background and scrolling area start below the top bar and stop above the bottom bar.
    Scaffold(
        topBar = {
            Column(  ) {
                TopAppBar(
                    title = {
                        Text(
                            text = "Confirm Details",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            navController.navigate(ParapetActivity.PARAPET_HOME_SCREEN) {
                                // popUpTo(0) with inclusive pops the entire back stack, so home
                                // becomes the only entry and back from there does not return here.
                                popUpTo(0) { inclusive = true }
                            }
                        }) {
                            // The auto-mirrored icon flips for right-to-left layouts.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                                contentDescription = "Back to Home"
                            )
                        }
                    },
                    actions = {},

                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )

                // The divider sits in the topBar column, so it stays fixed under the app bar while
                // the content scrolls.
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
            }
        },
        bottomBar = {
            Surface(
                color = Color.White, // Same white color as top bar
                tonalElevation = 4.dp,
                shadowElevation = 8.dp
            ) {
                // The divider and row are stacked inside the surface so its elevation shadow
                // covers both.
                Column {
                    // Add a subtle divider line at the top
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color.LightGray.copy(alpha = 0.5f)
                    )

                    // navigationBarsPadding keeps the price and button above the system navigation
                    // bar. The two 0.5f weights split the width evenly between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 14.dp)
                            .navigationBarsPadding(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Total Price section
                        Column(
                            modifier = Modifier.weight(0.5f)
                        ) {
                            // The label is dimmed gray so the bold amount below stands out.
                            Text(
                                text = "Total Price",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color.Gray
                            )
                            Text(
                                text = "KSH.1500",
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.Black
                            )
                        }
                        // Continue button
                        Button(
                            onClick = {
                                // Set additional notes before creating payload
                                serviceViewModel.submitAdditionalNotes(additionalNotes.value)

                                if (bookingDetails.value.selectedPropertyDetails != null && bookingDetails.value.selectedUnitDetails != null){
                                    // If property or unit is missing, the tap only stores the
                                    // notes and sends no request, so no dialog or navigation
                                    // follows.
                                    serviceViewModel.getServiceAmount(parapetActivity, bookingDetails.value)

                            }
                            },
                            modifier = Modifier.weight(0.5f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black
                            ),
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(vertical = 14.dp)
                        ) {
                            // White text on the black container set by the button colors above.
                            Text(
                                text = "Continue",
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(Color(0xFFF4F7FE))
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {

                // Property and location both route to the same combined screen; dates and pests
                // each return to their own selection screen.
                BookingDetailsCard(
                    location = (selectedProperty?.housingUnit+", "+roomNo),
                    selectedPests = selectedPests,
                    propertyName = isPropertyVacant,
                    date = "$serviceDate at $serviceTime",
                    time = bookingDetails.value.serviceLocationDisplay,
                    onDateClick = { navController.navigate("date_screen") },
                    onPropertyNameClick = { navController.navigate("combined_booking_screen") },
                    onLocationClick = { navController.navigate("combined_booking_screen") },
                    onPestsClick = { navController.navigate("pests_screen") },
                )

                // Inside the content lambda, these logs run each time the content recomposes, for
                // example on every keystroke in the notes field below.
                AppUtils2.log("BookingConfirmationScreen", "BookingConfirmationScreen: ${bookingDetails.value}")
                AppUtils2.log("BookingConfirmationScreen", "Booking confirmation: $selectedUnit")
                AppUtils2.log("BookingConfirmationScreen", "Booking confirmation: $selectedProperty")

                // Separates the card from the notes field inside the scrolling column.
                Spacer(Modifier.height(20.dp))

              // Controlled field: it shows additionalNotes.value and every keystroke writes back
              // to it, which recomposes the field with the new text.
              ParapetAdditionalInfo(
                  value = additionalNotes.value,
                  onValueChange = { newValue -> additionalNotes.value = newValue }
              )

            }
        }
    )
}
