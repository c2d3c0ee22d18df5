/*
 * Starts an M-Pesa payment from a wallet by opening the phone dialer with the wallet's ActionData.
 * triggerMpesaFlow first rejects wallets whose ActionType is neither DIAL nor FORMID. Otherwise it
 * shows a confirmation dialog whose confirm button calls launchMpesaUssd. Errors in either step
 * are shown in an error dialog instead of being thrown to the caller.
 */
package com.norvebex.littlecabrider.charter

import android.app.Activity
import android.content.Intent
import android.net.Uri

import cn.pedant.SweetAlert.SweetAlertDialog

import com.norvebex.littlecabrider.models.WalletsModel
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.AppPreferences

class PaymentsHelperCore(private val activity: Activity) {

    /**
     * The try covers only building and showing the dialogs. The confirm listener runs later, so
     * launchMpesaUssd catches dialer errors itself.
     */
    fun triggerMpesaFlow(wallet: WalletsModel, amount: Double) {
        try {
            val preferences = AppPreferences(activity.applicationContext)

            // Only wallets whose ActionType is DIAL or FORMID can trigger M-Pesa
            if (!wallet.ActionType.equals("DIAL", ignoreCase = true) &&
                !wallet.ActionType.equals("FORMID", ignoreCase = true)) {

                // The match ignores case, so "dial" or "FormId" also pass; any other type stops
                // here after this dialog.
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Unsupported Payment")
                    .setContentText("This payment method cannot trigger M-Pesa.")
                    .setConfirmText("OK")
                    .show()
                return
            }

            // Show payment confirmation dialog
            SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Triggering M-Pesa UI")
                .setContentText("Launching M-Pesa payment flow...")
                .setConfirmClickListener {
                    it.dismissWithAnimation()

                    // ActionData is read only when the user confirms, so any later change to the
                    // wallet is picked up.
                    val ussdString = wallet.ActionData

                    // Open the dialer with the wallet's USSD string
                    launchMpesaUssd(ussdString)
                }
                .show()

        } catch (e: Exception) {
            AppUtils2.log("PaymentsHelperCore", "Error triggering M-Pesa: ${e.localizedMessage}")

            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Payment Error")
                .setContentText("Failed to trigger M-Pesa: ${e.localizedMessage}")
                .setConfirmText("OK")
                .show()
        }
    }

    private fun launchMpesaUssd(ussd: String) {
        try {
            // Format the USSD string for triggering the dialer
            val intent = Intent(Intent.ACTION_DIAL)
            // Uri.encode escapes '#', which a URI would otherwise read as the start of a fragment;
            // for example, *123# becomes tel:*123%23.
            intent.data = Uri.parse("tel:${Uri.encode(ussd)}")
            // ACTION_DIAL only fills in the dialer, and the user still places the call. With no
            // dialer app this throws, and the catch shows an error.
            activity.startActivity(intent)
        } catch (e: Exception) {
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Launch Error")
                .setContentText("Unable to open M-Pesa dialer: ${e.localizedMessage}")
                .setConfirmText("OK")
                .show()
        }
    }

}
