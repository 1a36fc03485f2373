/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each emitted value to that
 * function.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FilterObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when both wrap the same function delegate, so one lambda wrapped
     * twice compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
