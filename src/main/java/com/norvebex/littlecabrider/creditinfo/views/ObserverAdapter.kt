/*
 * Lets a (T) -> Unit function serve as a LiveData Observer, forwarding each changed value straight
 * to it.
 */
package com.norvebex.littlecabrider.creditinfo.views

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData observer
 */
class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    /**
     * Equality follows the wrapped function, so two adapters around the same lambda match each
     * other.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate() : kotlin.Function<*> = function
}
