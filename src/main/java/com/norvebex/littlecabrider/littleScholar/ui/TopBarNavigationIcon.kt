/*
 * Back arrow button that finishes the given activity when tapped. Because of the safe call, a null
 * activity makes the tap do nothing.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

@Composable
private fun TopBarNavigationIcon(activity: ScholarActivity?) {
    IconButton(onClick = { activity?.finish() }) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
