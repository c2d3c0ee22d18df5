/*
 * Shows the payment step for a parapet service booking and drives the payment through the view
 * model's state flows. Pay either books the service first, and a successful booking reply hands an
 * application ID to triggerPayment, or it pays a booking chosen from the history at once. The
 * payment reply then sends the payment update, and a successful update shows a dialog and moves on
 * to the success screen. pendingApplicationId and progressDialog are shared across these
 * LaunchedEffect steps, and whichever step ends the flow dismisses the progress dialog. M-Pesa
 * payments are not sent at once: triggerPayment arms the activity's allowAutoPaying flag, and an
 * observer on the activity's LiveBooleanActivityResumed sends the payment. Merchant wallets are
 * fetched on entry and on refresh, handed to the activity as payment modes and pushed into a
 * WebView.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.content.Intent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.norvebex.littlecabrider.LoadCashActivity
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.composables.PriceCard
import com.norvebex.littlecabrider.parapet.composables.TotalAmountCard
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONObject

/**
 * Each step is a LaunchedEffect keyed on one UI state, so it runs again whenever that state object
 * changes. The steps are not called directly; each reacts to the reply the step before it
 * triggered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(navController: NavController, viewModel: ParapetServicesViewModel) {
    val context = LocalContext.current
    // Outside a ParapetActivity the screen emits nothing, because this return comes before any
    // effect or UI is set up.
    val activity = context as? ParapetActivity ?: return
    val lifecycleOwner = LocalLifecycleOwner.current

    // --- State from ViewModel ---
    val updatePaymentUiState by viewModel.updateServicePaymentState.collectAsState()
    // Book, pay and update each expose their own state; the three effects below chain through them
    // in that order.
    val bookingUiState by viewModel.bookingUiState.collectAsState()
    val paymentUiState by viewModel.paymentUiState.collectAsState()
    val merchantWalletsUiState by viewModel.merchantWalletsUiState.collectAsState()
    val booking by viewModel.booking.collectAsState()
    val summaryAmount by viewModel.serviceAmountSummary.collectAsState()
    // Without a selected merchant the screen also renders nothing. merchantID is read at each
    // composition, but the resume observer keeps the value from its first run.
    val merchantID = booking.selectedMerchant?.merchantID ?: return

    // --- Local state for dialogs and loading ---
    var progressDialog by remember { mutableStateOf<cn.pedant.SweetAlert.SweetAlertDialog?>(null) }

    // Carries the application ID from a successful booking, or the history booking paid with Pay
    // Now, to the payment-update step and to the resume observer; it stays null until then.
    var pendingApplicationId by remember { mutableStateOf<String?>(null) }

    // Last wallets JSON pushed to the view
    var lastWalletsJson by remember { mutableStateOf("") }


    // --- Step 1: Handle Booking Submission Response ---
    LaunchedEffect(bookingUiState) {
        // Only the booking step opens the progress dialog, and only when none is open yet, so
        // repeated loading states don't stack dialogs. The payment and update steps just return
        // while loading and reuse this dialog.
        if (bookingUiState.isLoading) {
            if (progressDialog == null) {
                progressDialog = showProgressDialog(activity, "Processing", "Please wait...")
            }
            return@LaunchedEffect
        }
        val bookingData = bookingUiState.data
        // A state with neither data nor error (for example the idle start) does nothing. Only a
        // reported error closes the dialog and shows it.
        if (bookingData == null) {
            bookingUiState.error?.let {
                progressDialog?.dismissWithAnimation()
                progressDialog = null
                showErrorDialog(activity, it)
            }
            return@LaunchedEffect
        }
        // Status "000" is taken as success; any other status shows the state's error, or "Booking
        // failed" when there is none.
        if (bookingData.status == "000") {
            // The view model hands out the pending ID only once, so a success state seen again
            // after the screen composes anew starts no second payment.
            val appId = viewModel.getAndClearPendingApplicationId()
            // No pending ID means this success was already handled, so only the dialog is closed
            // and no payment starts.
            if (appId == null) {
                progressDialog?.dismissWithAnimation()
                progressDialog = null
                return@LaunchedEffect
            }
            // The ID is stored before triggerPayment so the payment step and the resume observer
            // can find it when their replies arrive.
            pendingApplicationId = appId
            triggerPayment(activity, viewModel, merchantID, summaryAmount, appId)
        } else {
            progressDialog?.dismissWithAnimation()
            progressDialog = null
            showErrorDialog(activity, bookingUiState.error ?: "Booking failed")
        }
    }

    // --- Step 3: Handle Payment Response ---
    LaunchedEffect(paymentUiState) {
        // While the payment request runs the booking step's dialog stays up. A history payment
        // never opened one, so there is none to show.
        if (paymentUiState.isLoading) {
            return@LaunchedEffect
        }
        val paymentResponse = paymentUiState.paymentResponse
        if (paymentResponse == null) {
            paymentUiState.errorMessage?.let {
                progressDialog?.dismissWithAnimation()
                progressDialog = null
                showErrorDialog(activity, it)
            }
            return@LaunchedEffect
        }
        if (paymentResponse.status == "000") {
            // Without an application ID (from booking or Pay Now), the update request is not sent.
            val appId = pendingApplicationId ?: return@LaunchedEffect
            // The same total that was paid is sent with the merchant reference. A missing summary
            // sends 0.0.
            viewModel.updateMerchantServicePayment(activity, appId, paymentResponse.merchantReference, summaryAmount?.totalAmount ?: 0.0)
        } else {
            progressDialog?.dismissWithAnimation()
            progressDialog = null
            showErrorDialog(activity, paymentResponse.message ?: "Payment failed")
        }
    }

    // --- Step 4: Handle Update Payment Response ---
    LaunchedEffect(updatePaymentUiState) {
        // Only data marks success here. A state with no data and no error, such as the start
        // value, leaves everything as it is.
        if (updatePaymentUiState.isLoading) {
            return@LaunchedEffect
        }
        if (updatePaymentUiState.data == null) {
            updatePaymentUiState.error?.let {
                progressDialog?.dismissWithAnimation()
                progressDialog = null
                showErrorDialog(activity, it)
            }
            return@LaunchedEffect
        }
        // Success
        progressDialog?.dismissWithAnimation()
        progressDialog = null
        // Navigation waits for the user to confirm the dialog, so the success screen only opens
        // after OK is tapped.
        showSuccessDialog(activity, "Payment completed successfully!") {
            // Popping up to "parapet_landing" removes every booking step above it, so back does
            // not return to this payment flow.
            navController.navigate("success_screen") {
                // popUpTo without inclusive keeps "parapet_landing" itself on the stack, so back
                // from the success screen lands there.
                popUpTo("parapet_landing")
            }
        }
    }

    // --- Lifecycle/Observer Logic ---
    val latestSummaryAmount by rememberUpdatedState(summaryAmount)
    // Keyed on Unit, the observer is registered once for the screen's life. This is why the total
    // is read through rememberUpdatedState and the ID through the remembered state, which are both
    // current on each emission.
    DisposableEffect(Unit) {
        // The emitted value is not consulted; any emission runs the check.
        val observer = Observer<Boolean> { resumed ->
            // Read on each emission, so the latest summary total is used.
            val amountToPay = latestSummaryAmount?.totalAmount ?: 0.0
            // Both conditions must hold. allowAutoPaying is set only by the M-Pesa branch of
            // triggerPayment, so other wallets never pay from here.
            if (activity.allowAutoPaying && activity.validatePaymentIsMPesaOrBank(false, amountToPay)) {
                // With no application ID yet the flag stays armed, and a later emission can still
                // pay once the ID is set.
                val appId = pendingApplicationId ?: return@Observer
                // The flag is cleared before the request so a further emission cannot send the
                // same payment twice.
                activity.allowAutoPaying = false
                viewModel.payForParapetService(
                    activity,
                    "ADDMERCHANTTRX",
                    "",
                    amountToPay.toString(),
                    activity.getCommonWalletID(activity)!!,
                    activity.getCommonWalletID(activity)!!,
                    merchantID,
                    appId
                )
            }
        }
        // Tying the observer to lifecycleOwner means emissions are delivered only while that owner
        // is at least started.
        activity.LiveBooleanActivityResumed.observe(lifecycleOwner, observer)
        onDispose {
            // Removing the observer on dispose stops a left screen from paying with stale captured
            // values.
            activity.LiveBooleanActivityResumed.removeObserver(observer)
        }
    }

    // --- Initial load: fetch merchant wallets ---
    LaunchedEffect(Unit) {
        // Runs once on entry; the Refresh Balance row calls the same fetch again later.
        viewModel.getMerchantWallets(activity, merchantID)
    }

    val walletsJson = merchantWalletsUiState.walletsJson
    // The reply's wallets become the activity's payment modes, which triggerPayment pays from.
    LaunchedEffect(walletsJson) {
        // The empty start value is skipped, so the activity's payment modes change only once a
        // real reply arrives. A refresh replaces them again.
        if (walletsJson.isNotEmpty()) activity.getWallets(walletsJson, null)
    }

    // The same flag drives the spinning refresh icon, so it turns for as long as any wallet fetch
    // runs, including the first one.
    val isLoading = merchantWalletsUiState.isLoading

// Enhanced rotation animation with AnimationSpec
    val rotation by animateFloatAsState(
        targetValue = if (isLoading) 360f else 0f,
        animationSpec = if (isLoading) {
            // While loading, the icon spins 0 to 360 degrees every 800 ms and restarts each turn.
            // When loading ends, a 300 ms tween returns it to 0.
            infiniteRepeatable(
                animation = tween(durationMillis = 800),
                repeatMode = RepeatMode.Restart
            )
        } else {
            tween(durationMillis = 300)
        },
        label = "rotation"
    )

    // The top bar holds the title and back, the bottom bar holds the price lines and Pay, and the
    // body holds the total, the wallet WebView and the wallet actions.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {
                        Text(
                            text = "Payment Details",
                            fontFamily = starBoyMedium,
                            fontSize = 16.sp,
                            color = Color.Black
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            // Back only pops this destination and doesn't cancel a request that is
                            // already running.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = Color.Black
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = {  }) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_little_work),
                                contentDescription = "User Profile",
                                modifier = Modifier.size(32.dp)
                            )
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
                color = Color.White,
                tonalElevation = 4.dp,
                shadowElevation = 8.dp
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The callback stores the history booking ID in pendingApplicationId before
                    // triggerPayment runs, so the payment step can send the update.
                    PaymentSummaryCardContent(activity, viewModel, merchantID, summaryAmount, booking) { pendingApplicationId = it }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF4F7FE)) // Light background
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Total Amount Header Card
            TotalAmountCard(summaryAmount?.totalAmount ?: 0.0)

            Spacer(modifier = Modifier.height(16.dp))

            // Payment Methods Section
            Column {
                Text(
                    text = "Payment Methods",
                    fontSize = 18.sp,
                    fontFamily = starBoyMedium,
                    color = Color.DarkGray,
                    modifier = Modifier.padding(bottom = 12.dp)
                )

                // Payment Method Item (for other payment methods like M-Pesa, Cards, etc.)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                        .border(
                            width = 1.dp,
                            color = Color(0xFFE0E0E0),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(id = R.drawable.icon_little_work),
                        contentDescription =  null,
                        modifier = Modifier
                            .size(32.dp)
                            .padding(end = 8.dp)
                    )

                    Column(
                        modifier = Modifier
                            .weight(1F),
                        ) {
                        // The factory runs once per WebView. Later wallet changes reach the page
                        // only through the update block below.
                        AndroidView(
                            factory = { ctx ->
                                android.webkit.WebView(ctx).apply {
                                    // JavaScript must be on for updateWalletsScript to run. The
                                    // activity is exposed to page scripts under the name
                                    // "Android".
                                    settings.javaScriptEnabled = true
                                    addJavascriptInterface(activity, "Android")
                                    // Call updateWallets after page loads
                                    webViewClient = object : android.webkit.WebViewClient() {
                                        // After a page finishes loading, the wallets are pushed
                                        // again so a freshly loaded page also gets them.
                                        override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                                            // Add a small delay to ensure JS is ready
                                            view?.postDelayed({
                                                // The 300 ms delay can outlast the view, so the
                                                // script runs only if the WebView is still attached.
                                                if (this@apply.isAttachedToWindow) {
                                                    this@apply.evaluateJavascript(
                                                        updateWalletsScript(walletsJson),
                                                        null
                                                    )
                                                }
                                            }, 300L)
                                        }
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            update = { webView ->
                                if (walletsJson != lastWalletsJson) {
                                    lastWalletsJson = walletsJson

                                    webView.postDelayed({
                                        webView.evaluateJavascript(
                                            updateWalletsScript(walletsJson),
                                            null
                                        )
                                    }, 300L)
                                }
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Load wallet and Refresh Balance
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1F)
                            .clickable {
                                // Opens LoadCashActivity on top. When the user comes back, the
                                // resume observer may fire if an M-Pesa payment is armed.
                                loadWallet(activity)
                            },
                        text = "+ Load Wallet",
                        fontSize = 14.sp,
                        fontFamily = starBoyMedium,
                        color = Color.DarkGray,
                        maxLines = 1,
                    )

                    Row(
                        modifier = Modifier
                            .clickable { refreshWallet(viewModel, activity, merchantID) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {

                        Image(
                            painterResource(id = R.mipmap.icon_refresh),
                            contentDescription =  null,
                            modifier = Modifier
                                .size(22.dp)
                                .padding(end = 5.dp)
                                .rotate(rotation)
                        )

                        Text(
                            text = "Refresh Balance",
                            fontSize = 14.sp,
                            fontFamily = starBoyMedium,
                            color = Color.DarkGray,
                            maxLines = 1,
                        )

                    }
                }

            }

        }
    }

}

// --- Helper Functions ---
private fun updateWalletsScript(walletsJson: String): String {
    // An empty or blank JSON calls updateWallets with no argument. Any other text is passed as a
    // quoted string literal and parsed by the page. Example: [{"a":1}] becomes
    // updateWallets(JSON.parse("[{\"a\":1}]")).
    val argument = if (walletsJson.isBlank()) "" else "JSON.parse(${JSONObject.quote(walletsJson)})"
    // The typeof guard makes the script do nothing on a page that defines no updateWallets
    // function.
    return "if (typeof updateWallets === 'function') updateWallets($argument);"
}

/**
 * The dialog is shown at once and returned so the caller can keep it and dismiss it later. Without
 * a cancel button it stays until code dismisses it.
 */
private fun showProgressDialog(activity: ParapetActivity, title: String, message: String): cn.pedant.SweetAlert.SweetAlertDialog {
    val dialog = cn.pedant.SweetAlert.SweetAlertDialog(activity, cn.pedant.SweetAlert.SweetAlertDialog.PROGRESS_TYPE)
        .setTitleText(title)
        .setContentText(message)
        .showCancelButton(false)
    dialog.show()
    return dialog
}

/**
 * onConfirm runs only from the OK button, after the dialog starts its dismiss animation.
 */
private fun showSuccessDialog(activity: ParapetActivity, message: String, onConfirm: () -> Unit) {
    cn.pedant.SweetAlert.SweetAlertDialog(activity, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE)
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
 * No confirm listener is set, so OK only uses the dialog's default handling.
 */
private fun showErrorDialog(activity: ParapetActivity, message: String) {
    cn.pedant.SweetAlert.SweetAlertDialog(activity, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
        .setTitleText("Error")
        .setContentText(message)
        .setConfirmText("OK")
        .show()
}

// --- Wallet Helper Functions ---
private fun loadWallet(activity: ParapetActivity) {
    val intent = Intent(activity, LoadCashActivity::class.java)
    // The amount is passed to LoadCashActivity as the string "1", not as a number.
    intent.putExtra("passed_amount", "1")
    activity.startActivity(intent)
}

private fun refreshWallet(viewModel: ParapetServicesViewModel, activity: ParapetActivity, merchantID: String) {
    // Only the fetch is started here; its reply is handled through merchantWalletsUiState in
    // PaymentScreen.
    viewModel.getMerchantWallets(activity, merchantID)
}

private fun triggerPayment(
    activity: ParapetActivity,
    viewModel: ParapetServicesViewModel,
    merchantID: String,
    summaryAmount: com.norvebex.littlecabrider.parapet.parapetActivity.ServiceAmountSummary?,
    appId: String
) {
    // selectedPaymentMode is an index into arrWalletsModel, which getWallets fills. A negative or
    // too-large index, or an empty list, gives null and shows the error.
    val walletIndex = activity.selectedPaymentMode
    val selectedWallet = activity.arrWalletsModel.getOrNull(walletIndex)
    if (selectedWallet == null) {
        showErrorDialog(activity, "Please select a payment method.")
        return
    }
    AppUtils2.log("PaymentScreen", "Selected wallet: ID=${selectedWallet.WalletID}")
    // The chosen wallet is stored on the activity before any check, so the activity's validation
    // calls can see it.
    activity.paymentWalletModel = selectedWallet
    // The match ignores case, so "mpesa" and "MPESA" both take the M-Pesa branch.
    val isMpesa = selectedWallet.WalletID.equals("MPESA", ignoreCase = true)
    val totalAmount = summaryAmount?.totalAmount ?: 0.0
    if (isMpesa) {
        // No request is sent for M-Pesa. A passing check arms allowAutoPaying, and PaymentScreen's
        // observer sends the payment on a later LiveBooleanActivityResumed emission. A failing
        // check leaves the flag unset.
        val passed = activity.validateRidePaymentIsMpesa(true, totalAmount)
        if (passed) {
            activity.allowAutoPaying = true
        }
    } else {
        // Clearing the flag keeps an earlier M-Pesa attempt from also paying through the observer.
        activity.allowAutoPaying = false
        activity.validatePaymentIsMPesaOrBank(false, totalAmount)
        // The wallet's unique ID fills both wallet slots and must not be null. The total is sent
        // as its Double text, for example 1500.0 becomes "1500.0".
        viewModel.payForParapetService(
            activity,
            "ADDMERCHANTTRX",
            "",
            totalAmount.toString(),
            selectedWallet.WalletUniqueID!!,
            selectedWallet.WalletUniqueID!!,
            merchantID,
            appId
        )
    }
}

/**
 * The price lines and the Pay button. A booking chosen from the history (Pay Now) is paid as it
 * stands, its id handed back for the payment update; otherwise Pay books the service first and the
 * booking reply starts the payment.
 */
@Composable
private fun PaymentSummaryCardContent(
    activity: ParapetActivity,
    viewModel: ParapetServicesViewModel,
    merchantID: String,
    summaryAmount: com.norvebex.littlecabrider.parapet.parapetActivity.ServiceAmountSummary?,
    booking: ServiceBookingData,
    onHistoryPayment: (String) -> Unit
) {
    // Horizontal padding is applied before the top padding, so both insets add up around the price
    // card and button.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp)) {
        // Each missing summary field shows 0.0, but the button below stays disabled until a
        // summary exists.
        PriceCard(
            summaryAmount?.serviceCharge ?: 0.0,
            summaryAmount?.commissionCharge ?: 0.0,
            summaryAmount?.totalAmount ?: 0.0
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Pay is disabled while the summary is null, so triggerPayment never runs with the 0.0
        // fallback from this button.
        ParapetButton(
            text = "Pay",
            enabled = summaryAmount != null,
            onClick = {
                val historyBookingId = viewModel.getAndClearHistoryBookingId()
                if (historyBookingId != null) {
                    // The ID is handed back before payment starts so the payment reply can pair
                    // with it. Clearing it in the view model means the next tap books a new
                    // service instead.
                    onHistoryPayment(historyBookingId)
                    triggerPayment(activity, viewModel, merchantID, summaryAmount, historyBookingId)
                } else {
                    // Booking only starts the request. The payment follows from the booking reply
                    // handled in PaymentScreen's first step, which also opens the progress dialog.
                    viewModel.bookService(activity, booking)
                }
            }
        )
    }
}
