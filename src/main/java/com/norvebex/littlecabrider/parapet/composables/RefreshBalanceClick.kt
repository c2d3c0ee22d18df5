/*
 * Click handler that adds a full 360-degree turn to the shared rotation state, then calls the
 * refresh callback.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.runtime.MutableState

class RefreshBalanceClick(private val onRefreshBalance: () -> Unit,
                          private val rotation: MutableState<Float> ): () -> Unit {
    override fun invoke() {
        rotation.value += 360f
        onRefreshBalance()
    }


}
