/*
 * Adapts a Kotlin function to a lifecycle Observer. Because equality and hash come from the
 * wrapped function, a new wrapper around the same function compares equal to one already
 * registered. Any Observer that is also a FunctionAdapter can match.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two wrappers are equal when they wrap the same function
@Suppress("UNCHECKED_CAST")
private class FormPaymentCardFragmentSamObserver<T : Any>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
