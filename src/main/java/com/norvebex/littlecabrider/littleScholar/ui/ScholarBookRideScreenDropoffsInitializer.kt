/*
 * Returns a fresh Compose state holding an empty stop list on each call, so the drop-off list
 * starts with no stops.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop

private object ScholarBookRideScreenDropoffsInitializer : (() -> MutableState<List<ScholarStop>>) {
    override fun invoke(): MutableState<List<ScholarStop>> {
        return mutableStateOf(emptyList())
    }
}
