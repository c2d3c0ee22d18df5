/*
 * Draws the charter tab row for an animated content block, picking between a shimmer placeholder
 * and the real tabs from the loading flag. The selected tab lives in shared tabIndex state, read
 * on each draw and written when a tab is tapped.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.composables.CharterTabRow
import com.norvebex.littlecabrider.charter.ui.composables.CharterTabRowShimmer

internal class TabContent(
    private val showTabs: Boolean,
    private val littleBlue: Color,
    private val tabIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        isLoading: Boolean
    ) {
        // When showTabs is false, neither branch matches and nothing is drawn, whatever the
        // loading flag.
        when {
            isLoading && showTabs -> CharterTabRowShimmer()
            // List order fixes the indices: 0 is the individual charter and 1 the corporate one,
            // and the tapped index is stored back into tabIndex.
            !isLoading && showTabs -> CharterTabRow(
                tabIndex = tabIndex.value,
                tabs = listOf(
                    stringResource(R.string.individual_charter),
                    stringResource(R.string.corporate_charter)
                ),
                littleBlue = littleBlue,
                onTabSelected = { tabIndex.value = it }
            )
        }
    }
}
