/*
 * Adapts a plain (T) -> Unit function into a LiveData Observer that passes each changed value
 * straight to it, and exposes that function through FunctionAdapter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer que delega en una función.
 * Implementa igualdad basada en la función original.
 */
internal class LiveDataFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter qualifies, not just this class, so
        // another wrapper around the same function compares equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
