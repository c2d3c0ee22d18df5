/*
 * Wraps finishing the held activity as a no-argument function; a null activity makes every call a
 * no-op.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

private class FinishActivityAction(
    private val activity: ScholarActivity?,
) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
