/*
 * Rebuilds an optional date from saved epoch days. An empty list gives null; otherwise the first
 * entry is used.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import java.time.LocalDate

private object RestoreLocalDate : Function1<List<Long>, LocalDate?> {
    override fun invoke(list: List<Long>): LocalDate? =
        if (list.isNotEmpty()) LocalDate.ofEpochDay(list[0]) else null
}
