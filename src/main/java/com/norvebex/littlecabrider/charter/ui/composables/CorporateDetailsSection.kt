/*
 * Shows a corporate details heading and a department dropdown built from the given corporate
 * records. Picking a department reports it first, then sends that record's email, corporate name
 * and department ID back through their change callbacks. The caller holds all state, so a
 * selection only shows once the caller stores the reported value.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.model.CorporateInfo
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun CorporateDetailsSection(
    corporates: List<CorporateInfo>,
    department: String,
    onDepartmentChange: (String) -> Unit,
    corporateEmail: String,
    onCorporateEmailChange: (String) -> Unit,
    corporateName: String,
    onCorporateNameChange: (String) -> Unit,
    littleBlue: Color,
    corporateId: String,
    onCorporateIdChange: (String) -> Unit
) {
    // Records with no department are dropped and repeats are merged in first-seen order, so
    // [Sales, null, Sales, HR] gives [Sales, HR].
    val departments = corporates.mapNotNull { it.department }.distinct()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.corporate_details_charter),
            fontFamily = starBoyMedium,
            color = Color.DarkGray,
            letterSpacing = 0.3.sp,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // Department Dropdown
        CorporateFieldLabel("Department")
        CharterDropdownField(
            placeholder = "Select Department",
            items = departments,
            selectedValue = department,
            onItemSelected = { dept ->
                onDepartmentChange(dept)
                val match = corporates.find { it.department == dept }
                if (match != null) {
                    // When several records share a department, the first one in the list supplies
                    // all three values, and null fields become empty strings.
                    onCorporateEmailChange(match.companyEmail ?: "")
                    onCorporateNameChange(match.corporate ?: "")
                    onCorporateIdChange(match.departmentID ?: "")
                } else {
                    // With no matching record, the three linked fields are cleared so they don't
                    // keep an earlier department's values.
                    onCorporateEmailChange("")
                    onCorporateNameChange("")
                    onCorporateIdChange("")
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Label style shared by each field: 13sp dark gray text with 8dp below.
 */
@Composable
private fun CorporateFieldLabel(text: String) {
    Text(
        text = text,
        fontFamily = starBoyMedium,
        fontSize = 13.sp,
        color = Color.DarkGray,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}
