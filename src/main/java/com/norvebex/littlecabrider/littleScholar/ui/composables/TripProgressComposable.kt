/*
 * Draws one row of a vertical trip timeline. A 28dp left rail holds a status marker and, on every
 * row except the last, a connector line running down to the next row. Beside it, a text column
 * shows the step's label and subtitle. The step's status sets the marker shape, the connector
 * tint, the text colours and the label's font weight. The caller passes the step, whether it is
 * the last one, and the two accent colours. Rows are meant to be stacked so that each connector
 * meets the marker below it.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.ui.TripStep
import com.norvebex.littlecabrider.littleScholar.ui.TripStepStatus

@Composable
fun TripProgressComposable(
    step: TripStep,
    isLast: Boolean,
    primaryBlue: Color,
    littleGreen: Color,
) {
    // IntrinsicSize.Min caps the row's height at its tallest child's intrinsic height, which in
    // practice is the text column. That gives the rail's fillMaxHeight and the connector's weight
    // a finite height to fill, so the line stretches to match the text.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.width(28.dp).fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            when (step.status) {
                TripStepStatus.DONE -> Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = littleGreen,
                    modifier = Modifier.size(22.dp)
                )
                // An active step shows a solid primaryBlue disc with an 8dp white dot in its
                // centre. This sets it apart from the green check used for done steps.
                TripStepStatus.ACTIVE -> Box(
                    modifier = Modifier.size(22.dp).clip(CircleShape).background(primaryBlue),
                    contentAlignment = Alignment.Center
                ) {
                    Box(Modifier.size(8.dp).background(Color.White, CircleShape))
                }
                // A pending step shows a hollow white circle with a light grey 2dp border.
                TripStepStatus.PENDING -> Box(
                    modifier = Modifier
                        .size(22.dp).clip(CircleShape).background(Color.White)
                        .border(2.dp, Color(0xFFDDDDDD), CircleShape)
                )
            }
            // The connector takes weight(1f), so it fills the rail below the 22dp marker down to
            // the bottom of the row. It is green at 25% alpha after a done step and pale grey
            // otherwise.
            if (!isLast) {
                // Connector line down to the next step
                Box(
                    Modifier
                        .width(2.dp)
                        .weight(1f)
                        .background(
                            if (step.status == TripStepStatus.DONE)
                                littleGreen.copy(alpha = 0.25f)
                            else Color(0xFFEEEEEE)
                        )
                )
            }
        }

        Spacer(Modifier.width(12.dp))

        // On rows other than the last, the 20dp bottom padding adds to the row's height, and the
        // connector stretches across that gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 2.dp, bottom = if (isLast) 0.dp else 20.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // The label is greyed out while pending and uses the bold font only for the active
            // step.
            Text(
                text = step.label,
                fontSize = 13.sp,
                color = if (step.status == TripStepStatus.PENDING) Color(0xFFAAAAAA) else Color(
                    0xFF1A1A2E
                ),
                fontFamily = if (step.status == TripStepStatus.ACTIVE) starboyBold else starBoyMedium
            )
            // The subtitle is highlighted in primaryBlue only when the step is active, and is grey
            // otherwise.
            Text(
                step.subtitle,
                fontSize = 11.sp,
                color = if (step.status == TripStepStatus.ACTIVE) primaryBlue else Color(0xFFAAAAAA),
                fontFamily = starboy
            )
        }
    }
}
