/*
 * Produces a key for each index by passing the index and its item to the supplied key function.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

class WheelColumnKeyLambda(
  private val key: (Int, Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(index, items[index])
}
