/*
 * Adapts a one-argument function into a lifecycle Observer that passes each value straight to it.
 * Equality and hashing follow the wrapped function, so adapters built from the same function
 * compare equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds against any Observer that is also a FunctionAdapter whose delegate equals
        // this one's, not only against this class.
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
