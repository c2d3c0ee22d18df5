/*
 * Holds corporate account details read by Gson from capitalised JSON keys; all five fields are
 * non-null strings with no defaults.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CorporateInfo(
    @SerializedName("CompanyEmail")
    val companyEmail: String,
    @SerializedName("DepartmentID")
    val departmentID: String,
    @SerializedName("Department")
    val department: String,
    @SerializedName("Corporate")
    val corporate: String,
    @SerializedName("ParentID")
    val parentID: String
)
