package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The chrome's back arrow; its `onClick` is a
 * [PopBackStackAction] bound to this screen's [NavController].
 */
internal fun vacantHouseOptionsBackButton(navController: NavController): @Composable () -> Unit = {
    IconButton(onClick = PopBackStackAction(navController = navController)) {
        // AutoMirrored flips the arrow in right-to-left layouts; "Back" is what screen readers
        // announce for this icon-only button.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
