/*
 * Builds the body of a time-picker card: a title, the formatted time, an hour wheel, a minute
 * wheel, an AM/PM toggle and a row with Cancel and Confirm buttons. The caller owns the hour,
 * minute and AM state. The wheels and the toggle write the user's choice back into those state
 * holders through callbacks, and the next recomposition reads the new values to position the
 * wheels. Confirm returns the displayTime string this call received. Nothing here formats a time
 * from the wheel values, so displayTime changes only when the caller passes a new one.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold

@Composable
internal fun ColumnScope.ScholarTimePickerDialogCardContent(
    title: String, primaryBlue: Color, displayTime: String,
    selectedHour: MutableIntState, selectedMinute: MutableIntState,
    isAm: MutableState<Boolean>, onDismiss: () -> Unit, onConfirm: (String) -> Unit
) {
    Column(modifier = Modifier.padding(20.dp)) {
        Text(title, color = primaryBlue, fontSize = 16.sp, fontFamily = starboyBold)
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            displayTime,
            color = Color.DarkGray,
            fontSize = 13.sp,
            fontFamily = starboy
        )

        Spacer(modifier = Modifier.height(14.dp))
        Divider(color = Color(0xFFEEEEEE))
        Spacer(modifier = Modifier.height(8.dp))

        // The hour, colon, minute and toggle sit centred in one row. A stored hour of 3 opens the
        // hour wheel at index 2. A stored hour of 0 gives -1, which is clamped to index 0. Picking
        // index 0 stores hour 1.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Wheel index is zero-based while the hour is one-based
            WheelColumn(
                HOURS, (selectedHour.intValue - 1).coerceIn(0, HOURS.lastIndex),
                remember { { index: Int -> selectedHour.intValue = index + 1 } }, primaryBlue, cellH = 72.dp
            )
            Text(
                ":",
                color = Color.DarkGray,
                fontSize = 26.sp,
                fontFamily = starboyBold,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            // The minute index is the minute itself, so a stored 45 opens at index 45 when MINUTES
            // has that many entries; larger values are clamped to its last index. Because remember
            // has no keys, one callback instance is kept across recompositions.
            WheelColumn(
                MINUTES, selectedMinute.intValue.coerceIn(0, MINUTES.lastIndex),
                remember { { index: Int -> selectedMinute.intValue = index } }, primaryBlue, cellH = 72.dp
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The toggle gets isAm as read in this composition. Its callback writes straight into
            // the shared state, and that write triggers recomposition with the new value.
            AmPmToggle(isAm.value, remember { { am: Boolean -> isAm.value = am } }, primaryBlue)
        }

        Spacer(modifier = Modifier.height(8.dp))
        Divider(color = Color(0xFFEEEEEE))
        Spacer(modifier = Modifier.height(12.dp))

        // Both buttons use weight 1f, so they split the width left after the 10.dp gap equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only calls onDismiss. It does not reset the hour, minute or AM state, so any
            // wheel changes stay in the caller's state holders.
            OutlinedButton(
                onClick = onDismiss, modifier = Modifier
                    .weight(1f)
                    .height(44.dp), shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0)),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color.DarkGray
                )
            ) {
                Text(
                    "Cancel",
                    fontSize = 14.sp,
                    color = Color.DarkGray,
                    fontFamily = starboy
                )
            }
            // Confirm sends displayTime unchanged. The chosen hour, minute and AM flag reach the
            // caller only through the shared state objects.
            Button(
                onClick = { onConfirm(displayTime) }, modifier = Modifier
                    .weight(1f)
                    .height(44.dp), shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryBlue)
            ) {
                Text(
                    "Confirm",
                    fontSize = 14.sp, color = Color.White,
                    fontFamily = starboy
                )
            }
        }
    }
}
