/*
 * Turns a function into a lifecycle Observer whose equals and hashCode delegate to that function.
 * This lets two separately created wrappers of one function be treated as the same observer. The
 * match also accepts any Observer implementing FunctionAdapter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two wrappers are equal when they wrap the same function
@Suppress("UNCHECKED_CAST")
private class AddCardFragmentSamObserver<T : Any>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
