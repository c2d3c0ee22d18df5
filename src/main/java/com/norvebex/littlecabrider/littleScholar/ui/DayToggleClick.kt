/*
 * Binds a fixed day index to a toggle callback, giving a no-argument click handler.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class DayToggleClick(
    private val onDayToggle: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onDayToggle(index)
}
