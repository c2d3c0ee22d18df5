/*
 * Wraps a Boolean flow so that each downstream collector, behind a WheelColumnFilterCollector,
 * receives only the false values.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WheelColumnFilterFlow(private val unsafeTransform: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) = unsafeTransform.collect(WheelColumnFilterCollector(collector))
}
