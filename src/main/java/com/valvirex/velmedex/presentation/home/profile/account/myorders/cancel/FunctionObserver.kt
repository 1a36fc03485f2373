package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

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

    /**
     * Two observers are equal when they wrap the same function, regardless of wrapper identity.
     */
    override fun equals(other: Any?): Boolean {
        return shouldBeEqual(other)
    }

    /**
     * The hash is taken from the function so that it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    private fun shouldBeEqual(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
}
