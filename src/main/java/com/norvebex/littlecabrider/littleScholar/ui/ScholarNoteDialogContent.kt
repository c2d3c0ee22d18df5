/*
 * Draws the body of a note dialog: a title, a hint, a multi-line text field, and a Cancel button
 * and a Save button. The typed text lives in a MutableState that the caller owns. Each keystroke
 * writes into that state, and the field reads it back when the dialog redraws. Save sends the
 * current value to onSave. Cancel only calls onDismiss. Nothing in this function clears or resets
 * the draft.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold

/**
 * draftState is held outside this function, so the text stays with the caller after the dialog
 * closes. Whether the draft is cleared is up to the caller's onSave and onDismiss.
 */
@Composable
internal fun ScholarNoteDialog(
    draftState: MutableState<String>,
    primaryBlue: Color,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // Reading draftState.value here subscribes this composable to the state, so each change to it
    // redraws the field with the new text.
    val draft = draftState.value

    Column(modifier = Modifier.padding(20.dp)) {
        Text(
            text = "Add a note",
            color = Color(0xFF1A1A2E),
            fontSize = 16.sp,
            fontFamily = starboyBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Share anything the driver should know for this routine.",
            color = Color.Gray,
            fontSize = 12.sp,
            fontFamily = starboy,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The field is controlled: onValueChange must write back into draftState, or typed
        // characters would never appear. The field's height grows from 3 to 6 lines, and longer
        // text scrolls inside it.
        OutlinedTextField(
            value = draft,
            onValueChange = { draftState.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = Color(0xFF1A1A2E),
                fontSize = 14.sp,
                fontFamily = starboy,
            ),
            placeholder = {
                Text(
                    text = "Type your note here",
                    color = Color.Gray,
                    fontFamily = starboy,
                )
            },
            maxLines = 6,
            minLines = 3,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = primaryBlue,
                focusedBorderColor = primaryBlue,
                unfocusedBorderColor = Color(0xFFE8ECF4),
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons use weight(1f), so they split evenly what the 10 dp gap leaves. For
        // example, a 300 dp row gives each button 145 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Cancel calls only onDismiss. It neither saves nor empties the draft.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF666666)),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0)),
            ) {
                Text(text = "Cancel", fontFamily = starboy)
            }
            // Save does not call onDismiss itself, so closing the dialog after saving is left to
            // onSave.
            Button(
                // Reads the state at click time so the latest text is saved
                onClick = { onSave(draftState.value) },
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryBlue),
            ) {
                Text(text = "Save", fontFamily = starboyBold)
            }
        }
    }
}
