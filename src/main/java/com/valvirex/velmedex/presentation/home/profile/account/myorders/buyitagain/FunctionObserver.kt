/*
 * Adapts a plain one-argument function to a LiveData Observer. Equality and hashCode both rest on
 * the wrapped function, so two wrappers around the same function compare equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that wraps a function and invokes it for [onChanged].
 */
internal class FunctionObserver(
    private val function: (x: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(x: Any?) {
        function(x)
    }

    override fun equals(other: Any?): Boolean {
        return shouldBeEqual(other)
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this function,
     * even if it is a different class.
     */
    private fun shouldBeEqual(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
}
