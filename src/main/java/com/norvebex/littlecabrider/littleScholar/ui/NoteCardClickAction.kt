/*
 * Function object that forwards every invocation to the supplied note-card callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal class NoteCardClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
