/*
 * Gson-mapped charter options: a map of disposal flags keyed by name, plus the JSON "Types"
 * object.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class CharterOptions(
    @SerializedName("Disposals")
    val disposals: Map<String, Boolean> = emptyMap(),
    @SerializedName("Types")
    val types: Types
)
