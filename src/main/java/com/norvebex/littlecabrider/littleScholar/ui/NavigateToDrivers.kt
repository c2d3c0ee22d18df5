package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Named Function0 subclass that navigates to the drivers screen for the selected category.
 */
internal class NavigateToDrivers(
    private val navController: NavController,
    private val selectedCategoryIdState: MutableState<String>
) : () -> Unit {
    /**
     * The route uses the state value at click time. An empty id leaves nothing after the slash.
     */
    override fun invoke() =
        navController.navigate("scholar_drivers/${selectedCategoryIdState.value}")
}
