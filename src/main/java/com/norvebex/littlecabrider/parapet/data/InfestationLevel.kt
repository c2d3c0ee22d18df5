/*
 * Wraps the JSON "level" string list, which Gson may set to null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class InfestationLevel(
    @SerializedName("level") val level: List<String>? = emptyList()
)
