/*
 * Pairs a read-only text field with a dropdown menu. The only local state is whether the menu is
 * open. The chosen value belongs to the caller and shows only when the caller passes it back as
 * selectedItem.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * Read-only field that opens a menu of items; a null selectedItem shows the "Select option"
 * placeholder. Picking an item closes the menu and reports it through onItemSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParapetDropdownSelector(
    items: List<String>,
    selectedItem: String?,
    onItemSelected: (String) -> Unit
) {
    // Starts closed and is kept across recompositions; it is reset only if the selector leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    val littleBlue = colorResource(id = R.color.blue_primary)

    // onExpandedChange lets taps on the anchored field toggle the menu open and closed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier.fillMaxWidth()
    ) {
        // A null selection becomes the empty string, which lets the placeholder show;
        // onValueChange does nothing, since readOnly blocks typing.
        OutlinedTextField(
            value = selectedItem ?: "",
            onValueChange = {},
            readOnly = true,
            placeholder = selectOptionPlaceholder,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = littleBlue)
        )
        // Dismissing by tapping outside only closes the menu and reports nothing.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu before reporting. Picking the item already selected still
            // calls onItemSelected, and an empty items list opens an empty menu.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item, fontSize = 14.sp, fontFamily = starboy) },
                    onClick = {
                        expanded = false
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}
