/*
 * Builds the body of the drivers lazy column: one DriverCard row per displayed driver, then a
 * single spacer item. Each invoke creates one DriverItemContent that all rows share. The key and
 * content-type providers index into the same list, so key, type and content for a position always
 * describe the same driver.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

internal class DriversLazyListContent(
    private val displayedDrivers: List<ScholarDriverInfo>,
    private val primaryBlue: Color,
    private val selectedDriver: State<ScholarDriverInfo?>,
    private val viewModel: ScholarBookRideViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val items = displayedDrivers
        val itemContent = DriverItemContent(
            items = items,
            primaryBlue = primaryBlue,
            selectedDriver = selectedDriver,
            viewModel = viewModel
        )
        // Using driver ids as keys lets Compose keep each row's state when the list is filtered or
        // reordered. Compose requires keys to be unique, so two drivers with the same id would
        // fail here.
        lazyColumn.items(
            count = items.size,
            key = ItemKeyProvider(
                key = DriverIdSelector,
                items = items
            ),
            contentType = ItemContentTypeProvider(
                contentType = NullContentType,
                items = items
            )
        ) { index ->
            itemContent(this, index)
        }
        // The spacer is added after the rows, so it stays last even when the list is empty.
        lazyColumn.item(content = scholarDriversSpacerItem)
    }
}
