/*
 * Renders a labeled location input in two forms: an editable single-line outlined text field, and
 * a read-only clickable row that only shows a value or its placeholder. Both take their text from
 * the caller and keep no state of their own. The text field sends edits back through
 * onValueChange, and the row sends taps to onClick. Both draw the same label, with an asterisk
 * when required. Both tint the leading icon gray while the value is blank and blue once it has
 * content, and both use the same light container color, faint border and 10dp rounding.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * The trailing dropdown arrow only mirrors the caller's expanded flag; nothing in this composable
 * changes that flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    leadingIcon: ImageVector,
    isRequired: Boolean = false,
    showTrailingIcon: Boolean = false,
    expanded: Boolean = false,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val bluePrimary = colorResource(id = R.color.blue_primary)

    Column(modifier = modifier) {
        // A required field gets a suffix, so label "Pickup" is shown as "Pickup *".
        Text(
            text = if (isRequired) "$label *" else label,
            modifier = Modifier.padding(bottom = 6.dp),
            color = Color.DarkGray,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )
        // The field is fully controlled: it always shows value, so if the caller ignores
        // onValueChange, typing changes nothing on screen. Caller modifiers in textFieldModifier
        // are applied before fillMaxWidth.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier.fillMaxWidth(),
            placeholder = {
                Text(
                    placeholder,
                    color = Color.Gray.copy(alpha = 0.6f),
                    fontFamily = starboy
                )
            },
            leadingIcon = {
                Icon(
                    leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (value.isBlank()) Color.Gray else bluePrimary
                )
            },
            trailingIcon = if (showTrailingIcon) {
                { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
            } else null,
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(0xFFF4F7FE),
                unfocusedContainerColor = Color(0xFFF4F7FE),
                cursorColor = bluePrimary,
                focusedBorderColor = bluePrimary,
                unfocusedBorderColor = Color.Gray.copy(alpha = 0.3f),
                focusedLeadingIconColor = bluePrimary,
                unfocusedLeadingIconColor = Color.Gray
            )
        )
    }
}
/**
 * Looks like the text field but cannot be typed into; the shown text changes only when the caller
 * passes a new value, typically after handling onClick.
 */
@Composable
fun LocationPickerRow(
    value: String,
    label: String,
    placeholder: String,
    leadingIcon: ImageVector,
    isRequired: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Resolves the same color resource through the Android context rather than colorResource.
    val bluePrimary = Color(context.getColor(R.color.blue_primary))

    Column(modifier = modifier) {
        Text(
            text = if (isRequired) "$label *" else label,
            modifier = Modifier.padding(bottom = 6.dp),
            color = Color.DarkGray,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )

        // The 56dp height matches the outlined field. Because clickable comes before padding, the
        // whole row including its 16dp side insets responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F7FE))
                .height(56.dp)
                .border(1.dp, Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(10.dp))
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (value.isBlank()) Color.Gray else bluePrimary
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Shows the placeholder in faded gray when value is blank, otherwise the value in
            // black. weight(1f) gives the text the width left after the icon and spacer, so a long
            // address is cut to one line with an ellipsis.
            Text(
                text = value.ifBlank { placeholder },
                modifier = Modifier.weight(1f),
                color = if (value.isBlank()) Color.Gray.copy(alpha = 0.6f) else Color.Black,
                fontSize = 16.sp,
                fontFamily = starboy,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
