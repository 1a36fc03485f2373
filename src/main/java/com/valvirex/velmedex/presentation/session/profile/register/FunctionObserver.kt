/*
 * Adapts a Kotlin function into a lifecycle Observer and forwards each changed value to that
 * function.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Exposing the wrapped function lets equals and hashCode compare adapters by function, so two
     * wrappers around the same function count as one observer, for example when an observer is
     * removed.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any other observer adapter that wraps the same function.
    override fun equals(other: Any?): Boolean {
        val funcBool = other is Observer<*> && other is FunctionAdapter
        return if (funcBool) getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        else false
    }

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
