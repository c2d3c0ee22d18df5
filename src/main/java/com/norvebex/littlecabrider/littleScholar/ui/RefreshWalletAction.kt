/*
 * Packages the activity, view model and route state holders into a no-argument callback that calls
 * refreshWallet with them. The holders are passed as references, so refreshWallet gets the live
 * form state at call time rather than a snapshot.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

import kotlin.Pair

/** Refresh wallet (delegates to refreshWallet function). */
internal class RefreshWalletAction(
    private val activity: ScholarActivity,
    private val viewModel: ScholarBookRideViewModel,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val dropoffs: MutableState<List<ScholarStop>>,
    private val walletUniqueIDBeforeRefresh: MutableState<String>,
    private val pickupAddress: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // The arguments are positional, so their order must match refreshWallet's parameter list,
        // with pickupAddress last.
        refreshWallet(
            activity, viewModel, pickupLatLng, dropoffs,
            walletUniqueIDBeforeRefresh, pickupAddress
        )
    }
}
