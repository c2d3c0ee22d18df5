package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared lambda instance, created on first access and reused by every caller.
 */
object `ComposableSingletons$SuccessfulBookingKt` {
    // Group key and tracked flag as emitted by the Compose compiler
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -56383924,
        false,
        SuccessfulBookingLambda
    ) as Function2<Composer, Int, Unit>
}
