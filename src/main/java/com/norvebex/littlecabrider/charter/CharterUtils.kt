/*
 * Formats a nullable amount as a grouped whole number; null becomes 0.
 */
package com.norvebex.littlecabrider.charter

class CharterUtils {

    fun FormatValidAmount(amount: Double?) : String{

        val validAmount = amount ?: 0.0
        // toInt truncates, so 12345.9 gives 12,345 with the default locale's separator.
        return String.format("%,d",validAmount.toInt())
    }
}
