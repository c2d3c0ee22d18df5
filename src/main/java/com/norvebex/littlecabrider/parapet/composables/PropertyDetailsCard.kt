/*
 * Renders a stateless property-details section: a header row with an icon and title, then a white
 * card holding a property-type selector, a size dropdown and an occupied/vacant radio pair. It
 * keeps no state of its own. Every current value comes in as a parameter, and every user choice
 * goes out through the matching callback, so the card shows a new choice only once the caller
 * passes it back in. The nullable size and occupancy values let the form start with nothing
 * picked.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HomeWork
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * The default propertyTypes holds two entries. apartmentSizes is shown as given, whatever type is
 * selected, so the caller must supply the sizes that match selectedPropertyType.
 */
@Composable
fun PropertyDetailsCard(
    selectedPropertyType: String,
    onPropertyTypeChange: (String) -> Unit,
    propertyTypes: List<String> = listOf("Apartment", "Bungalow"),
    selectedApartmentSize: String?,
    onApartmentSizeChange: (String) -> Unit,
    apartmentSizes: List<String>,
    isOccupied: Boolean?,
    onOccupancyChange: (Boolean) -> Unit
) {
    // Resolved once and shared by the header icon, its circle background and both radio buttons,
    // so they all take the same colour resource.
    val littleBlue = colorResource(id = R.color.blue_primary)
    
    Column(modifier = Modifier.fillMaxWidth()) {
        // Section Header outside of card
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to CircleShape before the background makes the 36dp fill round. The blue at
            // 0.05 alpha gives only a faint tint behind the icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(littleBlue.copy(alpha = 0.05f)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription leaves the icon without a spoken label. The title text
                // beside it carries the section name.
                Icon(
                    imageVector = Icons.Default.HomeWork,
                    contentDescription = null,
                    tint = littleBlue
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "Property Details",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = starboy
            )
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                
                // Property Type Toggle
                val selectedIndex = propertyTypes.indexOf(selectedPropertyType)
                // Receives the full list and the current value, and reports a new choice through
                // onPropertyTypeChange without changing anything here.
                PropertySelectionTabrow(
                    selectedPropertyType = selectedPropertyType,
                    propertyTypes = propertyTypes,
                    littleBlue = littleBlue,
                    onPropertyTypeChange = onPropertyTypeChange
                )

                // The size label below is built from the selected type, so "Bungalow" reads
                // "Bungalow Size". A blank or whitespace-only type falls back to "Property Size".
                Spacer(modifier = Modifier.height(16.dp))

                // Property Size
                Text(
                    text = if(selectedPropertyType.isNotBlank())  "$selectedPropertyType Size" else "Property Size",
                    color = Color.Gray,
                    fontSize = 13.sp,
                    fontFamily = starboy
                )
                Spacer(modifier = Modifier.height(8.dp))
                // selectedItem may be null before the user has picked a size. The chosen value
                // goes straight to onApartmentSizeChange.
                ParapetDropdownSelector(
                    items = apartmentSizes,
                    selectedItem = selectedApartmentSize,
                    onItemSelected = onApartmentSizeChange
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Occupancy
                Text(
                    text = "Is the property occupied?",
                    color = Color.Gray,
                    fontSize = 13.sp,
                    fontFamily = starboy
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each option row is clickable as a whole, so tapping the label fires the same
                // callback as tapping its RadioButton.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable { onOccupancyChange(true) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Comparing the nullable isOccupied with == true means null leaves both
                        // buttons unselected, rather than counting as either answer.
                        RadioButton(
                            selected = isOccupied == true,
                            onClick = { onOccupancyChange(true) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = littleBlue,
                                unselectedColor = Color.Gray
                            )
                        )
                        Text(text = "Occupied", fontSize = 14.sp, fontFamily = starboy)
                    }
                    Spacer(modifier = Modifier.width(24.dp))
                    Row(
                        modifier = Modifier.clickable { onOccupancyChange(false) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same comparison against false: this button lights up only for an
                        // explicit false, never for null.
                        RadioButton(
                            selected = isOccupied == false,
                            onClick = { onOccupancyChange(false) },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = littleBlue,
                                unselectedColor = Color.Gray
                            )
                        )
                        // "Vacant" reports false through onOccupancyChange. The caller must store
                        // it and pass it back as isOccupied for the selection to show.
                        Text(text = "Vacant", fontSize = 14.sp, fontFamily = starboy)
                    }
                }
            }
        }
    }
}
