/*
 * Pairs a pest name with an integer icon and has no Gson key annotations.
 */
package com.norvebex.littlecabrider.parapet.data

data class Pest(
    val name: String,
    val icon: Int
)
