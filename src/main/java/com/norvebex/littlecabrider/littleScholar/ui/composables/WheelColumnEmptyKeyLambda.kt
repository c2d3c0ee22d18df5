/*
 * Returns null for every index, after items[index] has checked that the index is in range.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

class WheelColumnEmptyKeyLambda(private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
