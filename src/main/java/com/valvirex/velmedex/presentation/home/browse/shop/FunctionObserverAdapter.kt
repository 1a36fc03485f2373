package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
private class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Any FunctionAdapter observer wrapping the same function counts as equal, so a fresh wrapper
     * matches one already registered; hashCode agrees.
     */
    public override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    public override fun getFunctionDelegate(): Function<*> =
        function

    public override fun hashCode(): Int = functionDelegate.hashCode()

    public override fun onChanged(value: Any?): Unit = function(value)
}
