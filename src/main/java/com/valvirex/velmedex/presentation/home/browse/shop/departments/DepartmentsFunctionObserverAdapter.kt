package com.valvirex.velmedex.presentation.home.browse.shop.departments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
private class DepartmentsFunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {
    /**
     * Matches any FunctionAdapter observer around the same function, so a new wrapper equals an
     * existing one; hashCode stays consistent.
     */
    public override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    public override fun getFunctionDelegate(): Function<*> =
        function

    public override fun hashCode(): Int = functionDelegate.hashCode()

    public override fun onChanged(`value`: Any?): Unit = function(value)
}
