/*
 * Text change callback that stores each edit of the holder name unchanged, with no trimming,
 * filtering or length limit.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class CardHolderNameChanged(
    private val cardHolderName: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        cardHolderName.value = value
    }
}
