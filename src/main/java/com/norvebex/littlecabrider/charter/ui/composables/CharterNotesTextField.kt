/*
 * Lays out a caller-controlled multi-line text field in a column, with a label above it and a
 * length counter below it. The caller owns the text: the field only reports edits through
 * onValueChange, and the counter reads the same value, so both reflect what the caller passes back
 * in. Pressing the keyboard's Done action clears focus from the field.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
 * Charter notes text field with a label above it and a character counter below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharterNotesTextField(
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 8.dp)
) {
    // Read here because the onDone callback runs outside composition, where composition locals
    // cannot be read.
    val focusManager = LocalFocusManager.current
    // Used only for the cursor colour.
    val bluePrimary = colorResource(id = R.color.blue_primary)

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 6.dp),
            color = Color.DarkGray,
            fontFamily = starBoyMedium
        )

        // No length limit is applied here, since onValueChange hands every edit straight to the
        // caller. maxLines = 5 caps the visible lines, and longer text scrolls inside the field.
        // heightIn keeps the field at least 96dp tall even when it holds no text.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 96.dp)
                .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "Notes") },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color(0xFFF4F7FE),
                unfocusedContainerColor = Color(0xFFF4F7FE),
                cursorColor = bluePrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            maxLines = 5
        )

        // Counts the characters in value, so a 12-character note shows "12/300". The 300 is only
        // displayed and is not enforced anywhere in this composable.
        Text(
            text = "${value.length}/300",
            modifier = Modifier.align(Alignment.End),
            color = Color.Gray,
            fontSize = 12.sp,
            fontFamily = starboy
        )
    }
}
