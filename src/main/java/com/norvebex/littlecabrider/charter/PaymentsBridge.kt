/*
 * Sends a wallet payment request to a callback and converts charter wallets into WalletsModel
 * objects. startPaymentFlow runs PaymentsHelper's M-Pesa check on the amount and reports through
 * exactly one callback method. closePaymentDialogs dismisses the helper's payment dialogs.
 */
package com.norvebex.littlecabrider.charter

import android.app.Activity

import com.norvebex.littlecabrider.charter.model.CharterWallet
import com.norvebex.littlecabrider.models.WalletsModel
import com.norvebex.littlecabrider.utils.PaymentsHelper

class PaymentsBridge(private val activity: Activity) {

    private val paymentsHelper = PaymentsHelper()

    fun startPaymentFlow(
        wallet: WalletsModel,
        amount: Double,
        callback: PaymentCallback
    ) {
        // A fresh PaymentsHelper is built here, and only this check's Boolean decides which
        // callback runs.
        if (PaymentsHelper().validateRidePaymentIsMpesa(true, amount)) {
            // Simulated success with a fixed transaction reference
            callback.onSuccess("TXN_REF_12345")
        } else {
            callback.onFailure("Payment failed")
        }
    }

    fun closePaymentDialogs(){
        paymentsHelper.removeBottomSheetPaymentsDialog()
        paymentsHelper.closeCardPaymentAuthDialog()
    }
}

/**
 * Copies the wallet's IDs, name and balance. The fixed ActionType FORMID lets PaymentsHelperCore
 * accept the converted wallet.
 */
fun CharterWallet.toWalletsModel(): WalletsModel {
    val model = WalletsModel()
    model.WalletUniqueID = walletUniqueID
    model.WalletID = walletID
    model.WalletName = walletName
    model.WalletBalance = balance
    model.ActionType = "FORMID"
    model.ActionData = ""
    model.ActionClass = "JSONDATA"
    model.ActionMessage = ""
    return model
}
