/*
 * Gson reads the keys "Self Drive" and "Chauffeured", spaces included, into two boolean flags.
 */
package com.norvebex.littlecabrider.charter.model

import com.google.gson.annotations.SerializedName

data class Types(
    @SerializedName("Self Drive")
    val selfDrive: Boolean,
    @SerializedName("Chauffeured")
    val chauffeured: Boolean
)
