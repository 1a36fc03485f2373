/*
 * Wraps a Kotlin function as an Observer and exposes it through FunctionAdapter. Two wrappers
 * built around the same function are equal and have the same hash code, even though they are
 * different objects.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equality takes any Observer that is also a FunctionAdapter and compares the wrapped
     * functions, not the wrappers.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter && function == other.functionDelegate
    }

    /**
     * The hash comes from the wrapped function, so it agrees with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
