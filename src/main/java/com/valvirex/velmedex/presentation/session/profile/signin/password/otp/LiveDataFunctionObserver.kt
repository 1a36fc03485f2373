package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every value to a function. Two such observers
 * are equal when they wrap equal functions.
 */
internal class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * A new wrapper around the same function equals one already registered.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    /**
     * Kept consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
