/*
 * Wraps a Kotlin function as a LiveData Observer, so each value passed to onChanged goes straight
 * to that function. Equality and hashing follow the wrapped function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MembershipFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function, so adapters that are equal also have equal hash codes, as the
     * equals contract requires.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
