package com.valvirex.velmedex.presentation.splash

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; equality is by that function.
private class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the delegate so that observers which compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
