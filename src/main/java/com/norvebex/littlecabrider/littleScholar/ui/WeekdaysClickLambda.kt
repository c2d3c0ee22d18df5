/*
 * Wraps a weekdays-click callback as a no-argument function object that forwards each invocation.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class WeekdaysClickLambda(
    private val onWeekdaysClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onWeekdaysClick()
}
