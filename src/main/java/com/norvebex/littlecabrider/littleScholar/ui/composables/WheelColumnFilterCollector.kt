/*
 * Forwards only false values to the wrapped collector, cast to its element type, and drops every
 * true value.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import kotlinx.coroutines.flow.FlowCollector

class WheelColumnFilterCollector<T>(private val unsafeFlow: FlowCollector<T>) : FlowCollector<Boolean> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Boolean) {
    if (!value) {
      unsafeFlow.emit(value as T)
    }
  }
}
