/*
 * Stateless draw callback that a Compose canvas can invoke to paint one grey dashed divider line
 * spanning the full canvas height.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Vertical dashed line through the horizontal centre of the canvas.
internal object CenterDashLineDrawer : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Sizes are converted from dp inside the canvas receiver, so the line stays 1.5dp thick
        // with 4dp dashes and 3.5dp gaps at any screen density.
        canvas.drawLine(
            color = Color(0xFFBBBBBB),
            start = Offset(canvas.size.width / 2f, 0f),
            end = Offset(canvas.size.width / 2f, canvas.size.height),
            strokeWidth = canvas.run { 1.5f.dp.toPx() },
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    canvas.run { 4.dp.toPx() },
                    canvas.run { 3.5f.dp.toPx() },
                ),
            ),
        )
    }
}
