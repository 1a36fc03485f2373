/*
 * Wraps a function as a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two wrappers of one function compare equal.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every change to [function].
 */
internal class LiveDataFunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
