/*
 * Renders two stateless Compose inputs for a charter booking form: a two-option trip-type toggle
 * and a passenger counter for adults, children and infants. Neither keeps state of its own. Each
 * draws from the value passed in and reports changes through a callback, so the caller must store
 * the new value and recompose for the screen to change. PassengerSelector builds one PassengerRow
 * per age group and supplies each row's guards and copy-based updates. PassengerRow only draws the
 * labels and the minus, count and plus controls.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.utils.AppUtils2

/**
 * With selected left null, neither radio button is checked. Both a click on the whole option row
 * and a click on the radio itself call onSelect with that option's type.
 */
@Composable
fun TripTypeToggle(
    selected: TripType? = null,
    onSelect: (TripType) -> Unit ,
    littleBlue:Color
) {
    // The order of this list sets the left-to-right order of the options in the toggle.
    val options = listOf(
        TripType.ONE_WAY to "One Way",
        TripType.ROUND_TRIP to "Round Trip"
    )

    // Each option gets weight(1f), so the two options split the tinted strip's width equally, with
    // 8.dp between them.
    Row(
        modifier = Modifier.padding(horizontal = 8.dp)
            .fillMaxWidth()
            .background(Color(0xFFF4F7FE), RoundedCornerShape(10.dp)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each pair is destructured into the enum value and a label string.
        options.forEach { (type, text) ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onSelect(type)
                        // Logging happens only on this row-click path, not when the radio's own
                        // onClick fires.
                        AppUtils2.log("TRIPTYPE", "Selected: $type") }
                    .padding(vertical = 4.dp)
            ) {
                // The checked state comes only from comparing the caller's selected value with
                // this option, so the radio follows the caller's state rather than its own.
                RadioButton(
                    selected = selected == type,
                    onClick = { onSelect(type) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = littleBlue,
                        unselectedColor = Color(0xFFBDBDBD)
                    )
                )
                // The visible label is read from type.value, not from the string paired with the
                // type in options.
                Text(
                    text = type.value,
                    color = Color.DarkGray,
                    fontSize = 15.sp,
                    fontFamily = starBoyMedium
                )
            }
        }
    }
}


/**
 * Each callback copies selection with one count changed and hands the copy to onSelectionChange.
 * Adults cannot go below 1, and children and infants cannot go below 0. No increment has an upper
 * bound. PassengerRow enables its minus button whenever count > 0, so with one adult the button
 * still looks active, but the guard here turns the click into a no-op.
 */
@Composable
fun PassengerSelector(
    selection: PassengerSelection,
    onSelectionChange: (PassengerSelection) -> Unit,
    littleBlue: Color,
) {
    // Padding comes after background in the chain, so the tinted fill also covers the 16.dp inner
    // margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(width = 1.dp, Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
            .background(Color(0xFFF4F7FE))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Adults
        PassengerRow(
            label = "Adults",
            sublabel = "12+ years",
            count = selection.adults,
            onDecrement = {
                if (selection.adults > 1) onSelectionChange(selection.copy(adults = selection.adults - 1))
            },
            onIncrement = {
                onSelectionChange(selection.copy(adults = selection.adults + 1))
            },
            littleBlue = littleBlue
        )

        // A light divider separates the adult and child rows. A matching one separates children
        // from infants.
        Divider(color = Color(0xFFF0F0F0))

        // Children
        PassengerRow(
            label = "Children",
            sublabel = "3 – 11 years",
            count = selection.children,
            onDecrement = {
                if (selection.children > 0) onSelectionChange(selection.copy(children = selection.children - 1))
            },
            onIncrement = {
                onSelectionChange(selection.copy(children = selection.children + 1))
            },
            littleBlue = littleBlue
        )

        Divider(color = Color(0xFFF0F0F0))

        // Infants
        PassengerRow(
            label = "Infants",
            sublabel = "0 – 2 years",
            count = selection.infants,
            onDecrement = {
                if (selection.infants > 0) onSelectionChange(selection.copy(infants = selection.infants - 1))
            },
            onIncrement = {
                onSelectionChange(selection.copy(infants = selection.infants + 1))
            },
            littleBlue = littleBlue
        )

        // Summary
        if (selection.total > 0) {
            // The summary line is drawn only when selection.total is positive. Otherwise the
            // column ends after the infant row.
            Spacer(Modifier.height(4.dp))
            Text(
                text = buildString {
                    // The plural "s" depends on total alone. For example, a total of 1 gives "1
                    // passenger" and a total of 3 gives "3 passengers".
                    append("${selection.total} passenger${if (selection.total > 1) "s" else ""}")
                    // listOfNotNull drops every group whose count is 0. For example, 2 adults, 1
                    // child and 0 infants yield ["2 adults", "1 child"]. The word "child" takes
                    // "ren" rather than "s" when there is more than one.
                    val parts = listOfNotNull(
                        if (selection.adults > 0) "${selection.adults} adult${if (selection.adults > 1) "s" else ""}" else null,
                        if (selection.children > 0) "${selection.children} child${if (selection.children > 1) "ren" else ""}" else null,
                        if (selection.infants > 0) "${selection.infants} infant${if (selection.infants > 1) "s" else ""}" else null
                    )
                    // The breakdown is added only when at least two groups are non-zero, giving "3
                    // passengers (2 adults, 1 child)". With only adults, the line stays "2
                    // passengers".
                    if (parts.size > 1) {
                        append(" (${parts.joinToString(", ")})")
                    }
                },
                color = littleBlue,
                fontSize = 12.sp,
                fontFamily = starboy
            )
        }
    }
}

/**
 * The row is stateless. count drives both the displayed number and whether the minus button is
 * enabled and coloured, and the two lambdas are called as-is without any limit checks here.
 */
@Composable
fun PassengerRow(
    label: String,
    sublabel: String,
    count: Int,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    littleBlue: Color
) {
    // The label column takes weight(1f), which pushes the counter controls to the right edge of
    // the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Labels
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = Color.DarkGray,
                fontSize = 15.sp,
                fontFamily = starBoyMedium
            )
            Text(
                text = sublabel,
                color = Color.Gray,
                fontSize = 12.sp,
                fontFamily = starboy
            )
        }

        // Counter
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Decrement
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .then(
                        if (count > 0) {
                            // When count is positive, the minus button takes the accent colour,
                            // which signals that it can be clicked.
                            Modifier.border(1.5.dp, littleBlue, CircleShape)
                        } else {
                            // At count 0, the grey border matches the disabled clickable below.
                            Modifier.border(1.5.dp, Color.LightGray, CircleShape)
                        }
                    )
                    .clickable(enabled = count > 0) { onDecrement() },
                contentAlignment = Alignment.Center
            ) {
                // The content description includes the label, such as "Decrease Children", so
                // screen readers can tell the three minus buttons apart.
                Icon(
                    imageVector = Icons.Default.Remove,
                    contentDescription = "Decrease $label",
                    modifier = Modifier.size(16.dp),
                    tint = if (count > 0) littleBlue else Color.LightGray
                )
            }

            // Count
            Text(
                text = "$count",
                modifier = Modifier.widthIn(min = 20.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = starBoyMedium,
                textAlign = TextAlign.Center
            )

            // Increment
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(littleBlue)
                    .clickable { onIncrement() },
                contentAlignment = Alignment.Center
            ) {
                // The plus button is always enabled and always filled with the accent colour,
                // whatever the count.
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Increase $label",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}
