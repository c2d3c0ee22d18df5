/*
 * Draws a back-arrow icon button that pops the current destination off the given NavController's
 * back stack when tapped.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
private fun ScholarBackButton(navController: NavController) {
    // popBackStack returns false and does nothing when there is no entry to pop.
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
