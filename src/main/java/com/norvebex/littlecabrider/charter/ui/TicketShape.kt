/*
 * Builds a Compose outline shaped like a ticket: a rounded rectangle filling the given size, with
 * a row of circular notches cut along its bottom edge. The rectangle and the circles go into
 * separate paths and are subtracted only at the end, so the outline is rebuilt from the current
 * size on every createOutline call.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TicketShape(
    private val cornerRadius: Float = 40f,   // rounding of the outer corners
    private val cutoutRadius: Float = 20f      // radius of each circular cutout along the bottom edge
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val cutouts = Path()
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(0f, 0f, size.width, size.height),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                )
            )

            val spacing = cutoutRadius * 2.5f   // horizontal spacing between circles
            // Centres sit exactly on the bottom edge, so only the upper half of each circle bites
            // into the shape.
            val yCenter = size.height

            // The first centre is one radius in, so its circle touches x = 0; with the defaults,
            // centres fall at 20, 70, 120 and so on, 50 apart.
            var x = cutoutRadius
            while (x < size.width) {
                cutouts.addOval(
                    Rect(
                        left = x - cutoutRadius,
                        top = yCenter - cutoutRadius,
                        right = x + cutoutRadius,
                        bottom = yCenter + cutoutRadius
                    )
                )
                x += spacing
            }
        }
        // Difference removes every circle's area from the rounded rectangle.
        return Outline.Generic(Path.combine(PathOperation.Difference, path, cutouts))
    }
}
