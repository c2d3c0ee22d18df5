/*
 * Restores a date from a saved epoch-day list. For example, [1] becomes 1970-01-02, and an empty
 * list becomes null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import java.time.LocalDate

internal object ListToLocalDate : (List<Long>) -> LocalDate? {
    override fun invoke(list: List<Long>): LocalDate? =
        if (list.isNotEmpty()) LocalDate.ofEpochDay(list[0]) else null
}
