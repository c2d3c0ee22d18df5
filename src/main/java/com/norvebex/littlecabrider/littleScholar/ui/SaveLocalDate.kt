/*
 * Stores an optional date as a one-item list holding its epoch day. Null becomes an empty list,
 * which RestoreLocalDate reads back as null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope
import java.time.LocalDate

private object SaveLocalDate : Function2<SaverScope, LocalDate?, List<Long>> {
    override fun invoke(saverScope: SaverScope, it: LocalDate?): List<Long> =
        if (it != null) listOf(it.toEpochDay()) else emptyList()
}
