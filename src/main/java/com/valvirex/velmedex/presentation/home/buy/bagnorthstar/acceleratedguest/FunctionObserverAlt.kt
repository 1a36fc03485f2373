/*
 * Adapts a plain function into a LiveData Observer that calls it with each new value. Because
 * equals only needs an Observer that is also a FunctionAdapter, this class even equals a
 * FunctionObserver wrapping the same function.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAlt(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)
}
