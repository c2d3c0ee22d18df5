/*
 * Key function that returns null for every item, giving no explicit key.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

object ChipsItemKeyDefault : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
