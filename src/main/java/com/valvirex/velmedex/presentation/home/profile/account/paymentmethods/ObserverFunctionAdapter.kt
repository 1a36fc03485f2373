/*
 * Wraps a plain function as a lifecycle Observer that passes each value to it. Equality and
 * hashing follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
