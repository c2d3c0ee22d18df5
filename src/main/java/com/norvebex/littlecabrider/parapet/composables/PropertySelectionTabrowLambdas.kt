/*
 * No-op composable lambdas that let a tab row draw neither an indicator nor a divider.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

internal val emptyTabIndicator: @Composable (List<TabPosition>) -> Unit = {}

internal val emptyTabDivider: @Composable () -> Unit = {}
