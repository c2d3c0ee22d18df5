/*
 * Returns a new Compose boolean state that starts as true, so this flag is on by default.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ScholarBookRideScreenIsRoundTripInitializer : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
