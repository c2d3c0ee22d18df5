/*
 * Draws a white back-arrow icon button that closes the given activity when tapped. It renders
 * wherever the instance is called inside a composable, through the invoke operator.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

private class BackIconContent(
    private val activity: ScholarActivity?,
) {
    @Composable
    operator fun invoke() {
        // A null activity makes the tap do nothing rather than throw.
        IconButton(onClick = { activity?.finish() }) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = Color.White,
            )
        }
    }
}
