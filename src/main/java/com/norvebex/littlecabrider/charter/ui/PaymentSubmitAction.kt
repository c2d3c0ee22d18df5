/*
 * Decides what the charter payment button does, as a callable built from flags and shared Compose
 * state. Branches are checked in order: Little Sky retail, then paying an existing application,
 * then paying with a new booking, then a plain booking. The wallet branches look up the selected
 * wallet and store it both in capturedWalletState and on the activity. If no wallet is selected,
 * they stop with an error dialog. The branches for an existing application record its ID in
 * pendingApplicationIdState before they open the card sheet or call triggerPayment.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.charter.CharterActivity
import com.norvebex.littlecabrider.charter.CharterViewModel
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.models.WalletsModel

internal class PaymentSubmitAction(
    private val isLittleSky: Boolean,
    private val isRetail: Boolean,
    private val canMakeNewBooking: Boolean,
    private val vm: CharterViewModel,
    private val activity: CharterActivity,
    private val charterApplicationDetails: CharterBookingDetails,
    private val canPayExistingLittleSky: Boolean,
    private val canPayExisting: Boolean,
    private val canPay: Boolean,
    private val pendingApplicationIdState: MutableState<String>,
    private val showCardPaymentSheetState: MutableState<Boolean>,
    private val capturedWalletState: MutableState<WalletsModel?>,
    private val TAG: String,
    private val isMpesaPaymentRef: MutableState<Boolean>,
    private val totalAmount: Double?,
    private val viewModel: CharterApplicationViewModel,
    private val merchantCode: String,
) : () -> Unit {
    override fun invoke() {
        // Only the first matching branch runs. For example, when isLittleSky and isRetail are both
        // true, canPayExisting and canPay are never checked. If neither canMakeNewBooking nor
        // canPayExistingLittleSky holds, nothing happens.
        when {
            // Little Sky retail: new bookings go straight through, existing ones open the card sheet
            isLittleSky && isRetail -> {
                if (canMakeNewBooking) {
                    vm.makeBooking(activity, charterApplicationDetails)
                } else if (canPayExistingLittleSky) {
                    // A null applicationId becomes an empty string, so pendingApplicationIdState
                    // always receives a non-null value.
                    val applicationId = charterApplicationDetails.applicationId ?: ""
                    pendingApplicationIdState.value = applicationId
                    showCardPaymentSheetState.value = true
                }
            }
            canPayExisting -> {
                // getOrNull returns null instead of throwing when selectedPaymentMode is out of
                // range, such as -1 or an index past the end of the list.
                val wallet = activity.arrWalletsModel.getOrNull(activity.selectedPaymentMode)
                if (wallet == null) {
                    showErrorDialog(activity, "Please select a payment method.")
                    return
                }
                capturedWalletState.value = wallet
                activity.paymentWalletModel = wallet
                val applicationId = charterApplicationDetails.applicationId ?: ""
                pendingApplicationIdState.value = applicationId
                triggerPayment(
                    activity,
                    TAG,
                    isMpesaPaymentRef,
                    totalAmount,
                    viewModel,
                    merchantCode,
                    capturedWalletState,
                    applicationId
                )
            }
            canPay -> {
                val wallet = activity.arrWalletsModel.getOrNull(activity.selectedPaymentMode)
                if (wallet == null) {
                    showErrorDialog(activity, "Please select a payment method.")
                    return
                }
                capturedWalletState.value = wallet
                activity.paymentWalletModel = wallet
                vm.makeBooking(activity, charterApplicationDetails)
            }
            else -> {
                vm.makeBooking(activity, charterApplicationDetails)
            }
        }
    }
}
