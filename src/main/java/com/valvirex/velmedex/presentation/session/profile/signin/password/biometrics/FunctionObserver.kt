package com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal whenever both wrap the same function, so a fresh wrapper of that function matches one
     * already registered.
     */
    override fun equals(other: Any?) = other is Observer<*> && (other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so it agrees with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
