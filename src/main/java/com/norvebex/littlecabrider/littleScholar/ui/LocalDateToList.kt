/*
 * Saves a nullable date as a one-item epoch-day list, so 1970-01-02 becomes [1]. A null date
 * becomes an empty list.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope
import java.time.LocalDate

internal object LocalDateToList : (SaverScope, LocalDate?) -> List<Long> {
    override fun invoke(saverScope: SaverScope, date: LocalDate?): List<Long> =
        if (date != null) listOf(date.toEpochDay()) else emptyList()
}
