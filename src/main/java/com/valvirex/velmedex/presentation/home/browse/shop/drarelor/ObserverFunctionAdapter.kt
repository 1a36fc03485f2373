/*
 * onChanged passes each value straight to the wrapped lambda. equals accepts any Observer that is
 * also a FunctionAdapter and compares only the delegates, and hashCode uses the delegate too, so
 * two adapters around the same function stay consistent in sets and maps.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData [Observer]; two adapters are equal when they
 * wrap the same function.
 */
private class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
