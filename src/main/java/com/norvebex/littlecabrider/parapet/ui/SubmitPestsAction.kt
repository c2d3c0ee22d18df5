/*
 * Turns the user's pest choices, a map from insect to infestation level, into view-model updates,
 * then moves to the date screen.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.data.Insect
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

class SubmitPestsAction(
    private val servicesViewModel: ParapetServicesViewModel,
    private val navController: NavController,
    private val selectedPests: MutableState<Map<Insect, String>>
) : () -> Unit {
    override fun invoke() {
        // Select pests
        val selectedPestList = selectedPests.value.keys.toList()
        // Only the map keys form the selection; each level follows separately, keyed by
        // insectName, in map iteration order.
        servicesViewModel.selectPests(selectedPestList)
        // Update infestation levels
        selectedPests.value.forEach { (insect, level) ->
            servicesViewModel.updateInfestationLevel(insect.insectName, level)
        }
        // Proceed to the next screen
        navController.navigate("date_screen")
    }
}
