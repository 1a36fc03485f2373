/*
 * Turns a plain function into a LiveData Observer and exposes that function as its delegate, so
 * equality and hashing follow the wrapped function.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the same delegate that equals compares, so adapters around one function
     * hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
