/*
 * Holds one composable lambda with a ColumnScope receiver, created once when the object is first
 * used, so every caller shares that same instance.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The unchecked cast is only sound while the wrapped instance takes a ColumnScope, a Composer and
 * an Int; otherwise invoking it fails at runtime.
 */
internal object ComposableSingletonsShimmerComposables {
    // Wraps the shimmer column content in a stable composable lambda instance
    @Suppress("UNCHECKED_CAST")
    val lambda1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1844906699,
            false,
            `ComposableSingletons$ShimmerComposablesKt$1`.INSTANCE
        ) as Function3<ColumnScope, Composer, Int, Unit>
}
