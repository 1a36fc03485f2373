/*
 * Adapts a single-argument Kotlin function into a LiveData Observer, passing each value from
 * onChanged straight to it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
internal class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Matches only another Observer that is also a FunctionAdapter with an equal delegate, so
        // a plain Observer never compares equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
