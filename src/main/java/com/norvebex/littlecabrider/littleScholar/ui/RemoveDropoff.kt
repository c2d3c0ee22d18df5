/*
 * Removes one drop-off by its position in the shared list, then calls clearDriver on the view
 * model.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

private class RemoveDropoff(
    private val viewModel: ScholarBookRideViewModel,
    private val dropoffs: MutableState<List<ScholarStop>>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Assigns a new list so the state registers a change; an out-of-range index, such as 5
        // with three stops, matches nothing and keeps every stop.
        dropoffs.value =
            dropoffs.value.filterIndexed { i, _ -> i != index }
        viewModel.clearDriver()
    }
}
