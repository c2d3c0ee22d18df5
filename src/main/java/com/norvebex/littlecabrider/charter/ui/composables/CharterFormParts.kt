/*
 * Reusable form pieces of the charter booking and payment flow: loading placeholders, a dropdown
 * field and the card entry sheet. The placeholders are plain grey shapes sized like the content
 * they stand in for. The dropdown keeps only its open/closed flag, while the caller holds the
 * chosen value and it is shown read-only. The card sheet keeps its four fields in local state and
 * filters input through per-field change handlers. Visual transformations format the number and
 * expiry for display only, and the stored values go to onSubmit.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.utils.CardNumberVisualTransformation
import com.norvebex.littlecabrider.charter.utils.ExpiryDateVisualTransformation

/** Grey pill shown in place of CharterTabRow while the charter options load. */
@Composable
fun CharterTabRowShimmer() {
    // 48dp tall with a 50dp corner radius, which rounds the ends fully, so it reads as a pill at
    // any width.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(Color(0xFFE0E0E0), RoundedCornerShape(50.dp))
    )
}

/** Three grey cards shown in place of the vehicle row while the vehicle types load. */
@Composable
fun VehicleRowShimmer() {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Always three placeholders, however many vehicles will load; each is 120x110dp like a
        // VehicleCard.
        repeat(3) {
            Box(
                modifier = Modifier
                    .size(width = 120.dp, height = 110.dp)
                    .background(Color(0xFFE0E0E0), RoundedCornerShape(12.dp))
            )
        }
    }
}

/** A read-only field that opens a menu of items; picking one reports it through onItemSelected. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharterDropdownField(
    placeholder: String,
    items: List<String>,
    selectedValue: String,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the open/closed flag lives here; the caller owns the selected value.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier.fillMaxWidth()
    ) {
        // Read-only with an ignored onValueChange, so the text changes only when the caller passes
        // a new selectedValue after onItemSelected. menuAnchor ties the menu's position and its
        // toggle to this field.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            placeholder = { Text(placeholder, fontFamily = starBoyMedium, color = Color.Gray) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp)
        )
        // Dismissing by tapping outside closes the menu without reporting a choice.
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Duplicate strings give separate entries that report the same value.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item, fontFamily = starBoyMedium) },
                    onClick = {
                        onItemSelected(item)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * The card entry sheet of a quoted charter application: holder name, number, expiry and CVV, sent
 * through onSubmit as (holder, number digits, expiry MMYY, cvv).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardPaymentBottomSheet(
    amountText: String,
    littleBlue: Color,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String, String) -> Unit
) {
    // skipPartiallyExpanded opens the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Plain remember: the values are lost when the sheet leaves composition, so each opening
    // starts with empty fields.
    val cardHolderName = remember { mutableStateOf("") }
    val cardNumber = remember { mutableStateOf("") }
    val expiryDate = remember { mutableStateOf("") }
    val cvv = remember { mutableStateOf("") }
    val cvvVisible = remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Pay $amountText by card", fontFamily = starBoyMedium, fontSize = 16.sp)
            OutlinedTextField(
                value = cardHolderName.value,
                onValueChange = CardHolderNameChanged(cardHolderName),
                label = { Text("Card holder name") },
                leadingIcon = { PersonIcon(littleBlue)() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // CardNumberFilter decides what reaches the state; CardNumberVisualTransformation
            // changes only how the value is shown, not what is stored.
            OutlinedTextField(
                value = cardNumber.value,
                onValueChange = CardNumberFilter(cardNumber),
                label = { Text("Card number") },
                leadingIcon = { CreditCardIcon(littleBlue)() },
                trailingIcon = { CardBrandLabel(cardNumber)() },
                visualTransformation = CardNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // ExpiryDateFilter decides what is stored; ExpiryDateVisualTransformation shapes
                // only the display.
                OutlinedTextField(
                    value = expiryDate.value,
                    onValueChange = ExpiryDateFilter(expiryDate),
                    label = { Text("MM/YY") },
                    leadingIcon = { CalendarIcon(littleBlue)() },
                    visualTransformation = ExpiryDateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Masked unless cvvVisible is on; the trailing icon toggles it, and the keyboard
                // is the numeric password type.
                OutlinedTextField(
                    value = cvv.value,
                    onValueChange = CvvFilter(cvv),
                    label = { Text("CVV") },
                    leadingIcon = { LockIcon(littleBlue)() },
                    trailingIcon = { CardPaymentBottomSheetVisibilityIcon(cvvVisible) },
                    visualTransformation = if (cvvVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            }
            // The submit handler gets the state holders rather than their values, so it reads
            // whatever the fields hold at the moment of the tap.
            Button(
                onClick = CardPaymentBottomSheetSubmit(onSubmit, cardHolderName, cardNumber, expiryDate, cvv),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = littleBlue)
            ) {
                Text("Pay Now", color = Color.White, fontFamily = starBoyMedium)
            }
        }
    }
}
