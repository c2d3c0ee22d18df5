/*
 * Wraps the JSON "insects" array of Insect entries; the list may be null.
 */
package com.norvebex.littlecabrider.parapet.data

import com.google.gson.annotations.SerializedName

data class InfestationWrapper(
    @SerializedName("insects") val insects: List<Insect>? = emptyList()
)
