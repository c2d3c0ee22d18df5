/*
 * Wraps refreshWallet as a no-argument callback, holding the view model and activity it needs
 * until invoked.
 */
package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.CharterActivity
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel

class RefreshWalletAction(
    private val viewModel: CharterApplicationViewModel,
    private val activity: CharterActivity
) : () -> Unit {
    override fun invoke() {
        refreshWallet(viewModel, activity)
    }
}
