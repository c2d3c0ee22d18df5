/*
 * Shared pieces of the charter screens: the vehicle-type picker row and its cards, the top-bar
 * bookings link, a date reformatter, the Places search launcher, an error dialog and the wallet
 * payment step. triggerPayment is the payment path. It reads the wallet captured by the payment
 * screen. For M-Pesa it records the payment and may arm the activity's allowAutoPaying flag; for
 * any other wallet it clears that flag and calls payForCharter on the application view model at
 * once. The flag and isMpesaPaymentRef are state shared with the payment screen's resume observer,
 * which pays only when both are set.
 */
package com.norvebex.littlecabrider.charter.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.norvebex.littlecabrider.charter.CharterActivity
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.charter.utils.dateFormatter
import com.norvebex.littlecabrider.models.WalletsModel
import com.norvebex.littlecabrider.utils.AppUtils2

/** The vehicle types as a scrolling row of cards; tapping one selects it and scrolls it into view. */
@Composable
fun VehiclesRow(
    vehicles: List<CharterVehicleTypeResponse>,
    selectedVehicle: Int,
    onVehicleSelected: (Int) -> Unit,
    primaryColor: Color
) {
    // Remembered so the scroll position and the scope outlive recompositions; both go to
    // VehicleRowItems with the selection and its callback, and that function builds the row's
    // content.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = VehicleRowItems(vehicles, selectedVehicle, onVehicleSelected, coroutineScope, listState)
    )
}

/** One vehicle type: its picture (Glide) and name, outlined in blue when selected. */
@Composable
fun VehicleCard(vehicle: CharterVehicleTypeResponse, selected: Boolean, onClick: () -> Unit) {
    // Selection changes the border width (2dp against 1dp), the border colour and the fill. The
    // fixed 120x110dp size matches the VehicleRowShimmer placeholders, so the row keeps its shape
    // when loading ends.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF1565C0) else Color(0xFFE0E0E0)),
        colors = CardDefaults.cardColors(containerColor = if (selected) Color(0xFFE3F2FD) else Color.White),
        modifier = Modifier.size(width = 120.dp, height = 110.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory creates the native image view once; update runs again on recomposition,
            // so the picture follows the card's current vehicle.
            AndroidView(
                factory = VehicleCardImageFactory,
                update = VehicleCardImageLoader(vehicle),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
            Text(
                text = vehicle.vehicleType,
                fontFamily = starBoyMedium,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                color = Color.DarkGray
            )
        }
    }
}

/** The top bar's link to the rider's charter applications. */
@Composable
fun ViewApplicationsButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text("My Bookings", color = Color.White, fontSize = 12.sp, fontFamily = starboyBold)
    }
}

/** "dd/MM/yyyy HH:mm" as the date pickers give it, in the backend's "yyyy-MM-dd HH:mm:ss"; "" when unset. */
fun formatDateTime(dateTime: String): String {
    // Trims only the ends, then splits on single spaces: the first part is the date, the second
    // the time, and any further parts are ignored. An inner double space gives an empty time part,
    // since split keeps empty strings.
    val parts = dateTime.trim().split(" ")
    // A blank input splits to one empty part, and a date with no time to one part, so both return
    // the empty string.
    if (parts.size < 2) return ""
    // dateFormatter turns the separate date and time parts into the backend form.
    return dateFormatter(parts[0], parts[1])
}

/** Opens the Places search (Kenya) for a pickup or drop-off; the launcher receives the chosen place. */
fun openPlaces(context: Context, launcher: ActivityResultLauncher<Intent>) {
    // Places is initialized only on the first call, with the application context; later calls
    // reuse the existing setup.
    if (!Places.isInitialized()) {
        Places.initialize(context.applicationContext, "YOUR_PLACES_API_KEY")
    }
    // The chosen place comes back with only these four fields: id, name, address and coordinates.
    val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
    // FULLSCREEN mode, and setCountry restricts predictions to a single country code.
    val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
        .setCountry("KE")
        .build(context)
    // Nothing is returned here; the result arrives in the launcher's own callback.
    launcher.launch(intent)
}

/**
 * Shows a modal SweetAlert error with the given message and a single OK button. The activity must
 * still be showing for the dialog to appear.
 */
fun showErrorDialog(activity: Activity, message: String) {
    SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
        .setTitleText("Error")
        .setContentText(message)
        .setConfirmText("OK")
        .show()
}

/** Reloads the rider's wallets and payment modes for the payment screen. */
fun refreshWallet(viewModel: CharterApplicationViewModel, activity: CharterActivity) {
    // The result arrives through the view model's paymentOptionsUiState, which the payment screen
    // collects to rebuild its wallet list.
    viewModel.getPaymentOptions(activity)
}

/**
 * Pays a quoted application from the chosen wallet. M-Pesa only arms the auto-pay that runs when
 * the rider comes back to the app (the screen's resume observer); any other wallet pays at once.
 */
fun triggerPayment(
    activity: CharterActivity,
    TAG: String,
    isMpesaPaymentRef: MutableState<Boolean>,
    totalAmount: Double?,
    viewModel: CharterApplicationViewModel,
    merchantCode: String,
    capturedWalletState: MutableState<WalletsModel?>,
    applicationId: String
) {
    // The wallet the rider picked, captured by the payment screen; with none picked, nothing is
    // paid.
    val wallet = capturedWalletState.value
    if (wallet == null) {
        showErrorDialog(activity, "Please select a payment method.")
        return
    }
    // A missing total is sent as 0.0.
    val amount = totalAmount ?: 0.0
    AppUtils2.log(TAG, "Paying $amount for $applicationId from ${wallet.WalletID}")
    // The wallet ID picks the path and is compared ignoring case, so "mpesa" also takes the M-Pesa
    // branch.
    if (wallet.WalletID.equals("MPESA", ignoreCase = true)) {
        // Set whatever the validation returns; auto-pay stays unarmed unless
        // validateRidePaymentIsMpesa returns true.
        isMpesaPaymentRef.value = true
        if (activity.validateRidePaymentIsMpesa(true, amount)) {
            // Arms the single payment that the screen's resume observer makes when the rider
            // returns.
            activity.allowAutoPaying = true
        }
    } else {
        // Both flags are cleared so that a resume after a wallet payment cannot also trigger the
        // M-Pesa auto-pay.
        isMpesaPaymentRef.value = false
        activity.allowAutoPaying = false
        // Pays directly with the transaction type, the amount as text (a 1500.0 total is sent as
        // "1500.0"), the wallet's ID and unique ID, the merchant code and the application id.
        viewModel.payForCharter(
            activity,
            "ADDMERCHANTTRX",
            amount.toString(),
            wallet.WalletID,
            wallet.WalletUniqueID,
            merchantCode,
            applicationId
        )
    }
}
