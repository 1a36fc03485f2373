/*
 * Wraps a plain (Any?) -> Unit function as a LiveData Observer, and onChanged passes each value
 * straight to it. Equality and hash code go by the wrapped function, not by the wrapper object.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MyBagNorthStarFragmentSamObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, *>

    init {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function compare equal, so code that matches observers with
        // equals treats them as one.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
