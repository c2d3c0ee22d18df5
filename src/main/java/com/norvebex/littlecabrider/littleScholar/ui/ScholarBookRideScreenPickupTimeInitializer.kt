/*
 * Returns a new Compose string state that starts empty, so no pickup time is chosen at first.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ScholarBookRideScreenPickupTimeInitializer : (() -> MutableState<String>) {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
