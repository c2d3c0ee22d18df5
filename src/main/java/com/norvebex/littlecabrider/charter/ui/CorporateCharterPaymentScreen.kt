/*
 * Shows a charter booking's summary and, depending on its state, submits it as a new application
 * or pays its quote. Flags derived from the booking choose the action: no application id means a
 * new booking, a quote with an open status means payable, and a Little Sky retail charter is kept
 * off the wallet list. Keyed effects react to the view-model states for the booking result,
 * payment options, payment result, application-id confirmation and card authentication. An M-Pesa
 * payment finishes on resume through an observer on LiveBooleanActivityResumed. A card payment
 * goes through the bottom sheet, then a web page, then sendApplicationId.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.CharterActivity
import com.norvebex.littlecabrider.charter.CharterViewModel
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.model.EmailNotificationDto
import com.norvebex.littlecabrider.charter.toWalletsModel
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.charter.ui.composables.CardPaymentBottomSheet
import com.norvebex.littlecabrider.charter.ui.composables.CardPaymentWebView
import com.norvebex.littlecabrider.charter.ui.composables.RentalDetailsCard
import com.norvebex.littlecabrider.charter.ui.composables.formatValidAmount
import com.norvebex.littlecabrider.models.WalletsModel
import com.norvebex.littlecabrider.utils.AppPreferences

/**
 * Route "individual_payment/{json}": the booking's summary. A new booking is submitted from here;
 * a quoted application (opened from the bookings list) is paid from a wallet, or by card for a
 * Little Sky retail charter. viewOnly (route "ViewCharterApplicationScreenOnly/{json}", a booking
 * tapped in the list) shows the summary alone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CorporateCharterPaymentScreen(
    charterApplicationDetails: CharterBookingDetails,
    vm: CharterViewModel,
    viewModel: CharterApplicationViewModel,
    navController: NavController,
    viewOnly: Boolean = false
) {
    val TAG = "CorporateCharterPaymentScreen"
    // The cast throws if another activity hosts the screen. The activity also holds shared payment
    // state: selectedPaymentMode, arrWalletsModel and allowAutoPaying.
    val activity = LocalContext.current as CharterActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    val littleBlue = colorResource(R.color.blue_primary)
    // Each collected state recomposes the screen when it changes and restarts any LaunchedEffect
    // keyed on it.
    val makeBookingUiState by vm.makeBookingUiState.collectAsState()
    val paymentOptionsUiState by viewModel.paymentOptionsUiState.collectAsState()
    val paymentUiState by viewModel.paymentUiState.collectAsState()
    val sendApplicationIdUiState by viewModel.sendApplicationIdUiState.collectAsState()
    val authenticateCardUiState by viewModel.authenticateCardUiState.collectAsState()

    // Either name counts, ignoring case. The result sets the merchant code for every payment on
    // this screen and, together with isRetail, decides whether wallets are offered.
    val isLittleSky = charterApplicationDetails.vehicleType.equals("Little Sky", true) ||
        charterApplicationDetails.vehicleType.equals("Air charter", true)
    val merchantCode = if (isLittleSky) "797979" else "03099990"
    val isRetail = charterApplicationDetails.priceCategory.equals("RETAIL", true)
    val isNew = charterApplicationDetails.applicationId.isNullOrEmpty()
    // A null status passes this check because null is not in the list. For example, an application
    // with an id, a quote of 5000.0 and status "pending" is quoted; the same application with
    // status "paid" is not.
    val isQuoted = !isNew && charterApplicationDetails.quoteAmount != null &&
        charterApplicationDetails.status?.uppercase() !in listOf("PAID", "CANCELLED", "DECLINED")
    val canMakeNewBooking = isNew
    val canPayExistingLittleSky = isQuoted
    // A quoted Little Sky retail charter still gets the Pay button but no wallet list;
    // canPayExistingLittleSky, equal to isQuoted, goes to the submit action as well.
    val canPayExisting = isQuoted && !(isLittleSky && isRetail)

    // Id of the application awaiting payment. It is empty when there is none, and the resume
    // observer does nothing while it is empty; the card result also sends it.
    val pendingApplicationId = remember { mutableStateOf("") }
    val showCardPaymentSheet = remember { mutableStateOf(false) }
    // Handed to the submit action; null means no wallet has been captured.
    val capturedWallet = remember { mutableStateOf<WalletsModel?>(null) }
    val isMpesaPayment = remember { mutableStateOf(false) }
    // Seeded from the activity so an earlier choice stays selected; every tap below updates both
    // copies.
    val selectedWallet = remember { mutableIntStateOf(activity.selectedPaymentMode) }

    // Runs once when the screen enters composition and loads wallets only when the wallet list
    // will be shown.
    LaunchedEffect(Unit) {
        if (canPayExisting && !viewOnly) refreshWallet(viewModel, activity)
    }
    // The wallets the backend offers become the activity's payment wallets.
    LaunchedEffect(paymentOptionsUiState.wallets) {
        // Cleared and then refilled in the same order, so the indexes of activity.arrWalletsModel
        // match the radio buttons below and an empty list leaves no stale wallets.
        activity.arrWalletsModel.clear()
        paymentOptionsUiState.wallets.forEach { activity.arrWalletsModel.add(it.toWalletsModel()) }
    }
    // A submitted booking: tell the rider, mail the booking details, go to the bookings list.
    LaunchedEffect(makeBookingUiState) {
        // The effect restarts on each state change; while a request is loading it waits for the
        // next one.
        if (makeBookingUiState.isLoading) return@LaunchedEffect
        val response = makeBookingUiState.makeBookingResponse
        // "000" is the success status. Anything else falls to the branch below, which shows a
        // dialog only when errorMessage is set.
        if (response != null && response.Status == "000") {
            val pref = AppPreferences(activity)
            // A missing first name or end date is sent as an empty string.
            vm.sendEmailNotification(
                activity, EmailNotificationDto(
                    userName = pref.firstName ?: "",
                    handoverAddress = charterApplicationDetails.pickupLocation,
                    dropOffAddress = charterApplicationDetails.dropoffLocation,
                    fromDate = charterApplicationDetails.fromDateTime,
                    toDate = charterApplicationDetails.toDateTime ?: "",
                    vehicleType = charterApplicationDetails.vehicleType,
                    vehicleSeats = charterApplicationDetails.numberOfSeats,
                    applicationId = response.ApplicationID,
                    passengerDetails = charterApplicationDetails.numberOfPAX
                )
            )
            vm.clear()
            SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Application sent")
                .setContentText("Your charter application ${response.ApplicationID} was received. You will get a quote soon.")
                .setConfirmText("OK")
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    // NavigateToApplications returns the navigation action, which runs only after
                    // the rider taps OK.
                    NavigateToApplications(navController).invoke()
                }
                .show()
        } else if (makeBookingUiState.errorMessage != null) {
            showErrorDialog(activity, makeBookingUiState.errorMessage!!)
        }
    }
    // A response with status "000" shows nothing here; a failing status shows the server's
    // message, and a request error shows its text.
    LaunchedEffect(paymentUiState) {
        if (paymentUiState.isLoading) return@LaunchedEffect
        val response = paymentUiState.response
        if (response != null && response.status != "000") {
            showErrorDialog(activity, response.message)
        } else if (paymentUiState.error != null) {
            showErrorDialog(activity, paymentUiState.error!!)
        }
    }
    LaunchedEffect(sendApplicationIdUiState) {
        if (sendApplicationIdUiState.isSuccess) {
            // Read before the resets, since they replace this state.
            val message = sendApplicationIdUiState.message
            viewModel.resetSendApplicationIdState()
            viewModel.resetPaymentState()
            SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Payment received")
                .setContentText(message ?: "Your charter is paid.")
                .setConfirmText("OK")
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    NavigateToApplications(navController).invoke()
                }
                .show()
        }
    }
    // Back from the M-Pesa prompt: pay the armed application once.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Boolean> {
            // All three must hold: the flag armed by triggerPayment, an M-Pesa payment and a
            // pending application id.
            if (activity.allowAutoPaying && isMpesaPayment.value && pendingApplicationId.value.isNotEmpty()) {
                // Cleared before paying, so repeated resume events pay at most once for each
                // arming.
                activity.allowAutoPaying = false
                // The common wallet id fills both the wallet ID and the unique ID; a missing quote
                // is sent as "0.0".
                viewModel.payForCharter(
                    activity, "ADDMERCHANTTRX", (charterApplicationDetails.quoteAmount ?: 0.0).toString(),
                    activity.getCommonWalletID(activity), activity.getCommonWalletID(activity),
                    merchantCode, pendingApplicationId.value
                )
            }
        }
        activity.LiveBooleanActivityResumed.observe(lifecycleOwner, observer)
        // Cleanup is handed to ActivityObserverDisposable when the effect leaves composition or
        // the lifecycle owner changes.
        ActivityObserverDisposable(activity, observer).let { disposable -> onDispose { disposable.dispose() } }
    }

    // Rebuilt on every recomposition from the current flags and state holders; the literal false
    // is passed as one of its inputs.
    val submit = PaymentSubmitAction(
        isLittleSky, isRetail, canMakeNewBooking, vm, activity, charterApplicationDetails,
        canPayExistingLittleSky, canPayExisting, false, pendingApplicationId, showCardPaymentSheet,
        capturedWallet, TAG, isMpesaPayment, charterApplicationDetails.quoteAmount, viewModel, merchantCode
    )
    // The currency code followed by the formatted quote, used by both the Pay label and the card
    // sheet.
    val amountText = "${charterApplicationDetails.currency} ${formatValidAmount(charterApplicationDetails.quoteAmount)}"

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Car Rentals", color = Color.White, fontFamily = starboy) },
                navigationIcon = { BackButtonContent(navController)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = littleBlue, navigationIconContentColor = Color.White)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            RentalDetailsCard(application = charterApplicationDetails, littleBlue = littleBlue)
            // Wallets are offered only for a payable application that is not Little Sky retail and
            // is not opened view-only.
            if (canPayExisting && !viewOnly) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Pay with", fontFamily = starBoyMedium, modifier = Modifier.weight(1f))
                    TextButton(onClick = RefreshWalletAction(viewModel, activity)) { Text("Refresh", color = littleBlue) }
                }
                // The list index is the selection and is stored on the activity, so it relies on
                // this list having the same order as activity.arrWalletsModel.
                paymentOptionsUiState.wallets.forEachIndexed { index, wallet ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                selectedWallet.intValue = index
                                activity.selectedPaymentMode = index
                            }
                    ) {
                        RadioButton(selected = selectedWallet.intValue == index, onClick = {
                            selectedWallet.intValue = index
                            activity.selectedPaymentMode = index
                        })
                        Text("${wallet.walletName} (${wallet.currency} ${formatValidAmount(wallet.balance)})", fontFamily = starBoyMedium)
                    }
                }
                paymentOptionsUiState.error?.let { Text(it, color = Color.Red) }
            }
            // viewOnly takes precedence over the other cases. A new booking submits and a quoted
            // one pays; any other application (paid, cancelled, declined or unquoted) gets no
            // button.
            val label = when {
                viewOnly -> null
                canMakeNewBooking -> "Submit Application"
                isQuoted -> "Pay $amountText"
                else -> null
            }
            if (label != null) {
                // Disabled while a booking or a payment request is loading, which blocks a second
                // submit.
                Button(
                    onClick = submit,
                    enabled = !makeBookingUiState.isLoading && !paymentUiState.isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = littleBlue)
                ) {
                    Text(label, color = Color.White, fontSize = 16.sp, fontFamily = starBoyMedium)
                }
            }
        }
    }

    // The sheet shows while showCardPaymentSheet is true. Its submit action also gets the rider's
    // saved email, or an empty string when none is saved.
    if (showCardPaymentSheet.value) {
        CardPaymentBottomSheet(
            amountText = amountText,
            littleBlue = littleBlue,
            onDismiss = HideCardPaymentSheetAction(showCardPaymentSheet),
            onSubmit = CardPaymentSubmitAction(
                AppPreferences(activity).emailAddress ?: "", charterApplicationDetails, viewModel, activity, showCardPaymentSheet
            )
        )
    }
    val paymentUrl = authenticateCardUiState.paymentUrl
    // A non-empty URL from card authentication covers the whole screen with the payment page.
    if (!paymentUrl.isNullOrEmpty()) {
        Box(modifier = Modifier.fillMaxSize()) {
            CardPaymentWebView(
                url = paymentUrl,
                onResult = { status, reference, message ->
                    viewModel.resetAuthenticateCardState()
                    if (status.equals("success", true) || status == "000") {
                        // Confirms the card payment for the pending application; the success
                        // dialog then comes from the sendApplicationIdUiState effect.
                        viewModel.sendApplicationId(
                            activity, com.norvebex.littlecabrider.charter.model.SendApplicationIdRequest(
                                status = "000", message = message, merchantReference = reference,
                                applicationID = pendingApplicationId.value, merchantID = merchantCode
                            )
                        )
                    } else {
                        // An empty message falls back to a generic text.
                        showErrorDialog(activity, message.ifEmpty { "Card payment failed" })
                    }
                },
                onDismiss = { viewModel.resetAuthenticateCardState() },
                onError = { showErrorDialog(activity, it) }
            )
        }
    }
}
