/*
 * Adapts a Kotlin function into a LiveData Observer. Its equality and hash follow the wrapped
 * function, so two wrappers of the same function are equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only observers that also implement FunctionAdapter can be equal to this one; a plain
        // Observer never is.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
