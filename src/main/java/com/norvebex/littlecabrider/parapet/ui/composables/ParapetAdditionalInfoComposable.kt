/*
 * Draws a titled multi-line text box for free-form notes, with a character counter under it. The
 * caller owns the text: it passes `value` in and gets each accepted edit through `onValueChange`.
 * Edits that would go past 300 characters are dropped before they reach the caller. Pressing Done
 * on the keyboard clears focus.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * The composable keeps no text state of its own, so the caller must write each new string back
 * into `value`; if it doesn't, typing has no visible effect.
 */
@Composable
fun ParapetAdditionalInfo(
    label: String = "Additional Information",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The focus manager is read here because the non-composable `onDone` callback below cannot
    // read composition locals.
    val focusManager = LocalFocusManager.current
    // This color is only used for the cursor.
    val brand = colorResource(R.color.littleBlue) // app blue

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is a separate Text above the box, not the field's own label slot, so it stays
        // fixed instead of floating into the border.
        Text(
            text = label,
            color = Color.DarkGray,
            fontFamily = starBoyMedium,
            modifier = Modifier.padding(bottom = 6.dp)
        )

        // An edit that is too long is discarded whole, not cut short. For example, pasting 5
        // characters into 298 gives 303, so the paste is ignored. The field is at least 96dp tall
        // and grows up to 5 lines.
        OutlinedTextField(
            value = value,
            // Input is capped at 300 characters
            onValueChange = { new ->
                if (new.length <= 300) onValueChange(new)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 96.dp),
            placeholder = { Text(text = "Enter additional information") },
            maxLines = 5,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.DarkGray,
                unfocusedTextColor = Color.DarkGray,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                cursorColor = brand,
                focusedBorderColor = Color.LightGray,
                unfocusedBorderColor = Color.LightGray,
                disabledBorderColor = Color.LightGray
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )

        // The counter reads the caller's `value`, so it only counts accepted text; "hello" shows
        // 5/300.
        Text(
            text = "${value.length}/300",
            color = Color.Gray,
            fontSize = 12.sp,
            fontFamily = starboy,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 4.dp)
        )
    }
}
