/*
 * Adapts a lambda to a LiveData Observer, forwarding each change to it. Both equals and hashCode
 * use the wrapped function, so wrappers built from one lambda instance are interchangeable.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash depends only on the delegate, just as equals does, which keeps hashed collections
     * consistent.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

}
