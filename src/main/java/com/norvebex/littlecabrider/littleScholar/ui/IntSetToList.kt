/*
 * A saver step that turns an int set into a list. The SaverScope argument is not used.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope

internal object IntSetToList : (SaverScope, Set<Int>) -> List<Int> {
    override fun invoke(saverScope: SaverScope, set: Set<Int>): List<Int> = set.toList()
}
