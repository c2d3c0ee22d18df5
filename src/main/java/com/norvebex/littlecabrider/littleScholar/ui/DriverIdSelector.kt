/*
 * Maps a driver to its id so the id can serve as a lazy-list key.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo

internal object DriverIdSelector : (ScholarDriverInfo) -> Any {
    override fun invoke(driver: ScholarDriverInfo) = driver.id
}
