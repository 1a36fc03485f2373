package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Implementing FunctionAdapter makes two wrappers around the same function equal, so an equality
 * lookup can match one added earlier.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit)
    : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
