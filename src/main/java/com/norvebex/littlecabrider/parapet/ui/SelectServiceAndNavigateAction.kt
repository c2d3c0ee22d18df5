package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

/**
 * Captures its dependencies (the business-state [model], the [navController], and the
 * selected [serviceType] state). A single tap both records the service type and navigates.
 */
internal class SelectServiceAndNavigateAction(
    private val model: ParapetServicesViewModel,
    private val navController: NavController,
    private val serviceType: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val vacantHouseServiceType = serviceType.value
        // A null selection is passed as an empty string, so the model always gets a value and
        // navigation still happens.
        model.selectVacantServiceType(vacantHouseServiceType ?: "")
        // Runs after the type is recorded, so it is set before the route changes.
        navController.navigate("date_screen")
    }
}
