/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * it. Equality and hashing follow the wrapped function, so two wrappers of the same function
 * compare equal.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CardMenuFragmentObserver(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can ever be equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
