/*
 * Adapts a function into an Observer that passes each changed value straight to it. The wrapped
 * function serves as identity for equality and hashing.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal when the other side is a FunctionAdapter Observer with an equal delegate. Distinct
     * wrapper instances around the same function are therefore interchangeable.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
