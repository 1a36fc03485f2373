/*
 * Turns a plain function into a lifecycle Observer that also implements FunctionAdapter and passes
 * every changed value to that function.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality is based on the wrapped function
internal class ObserverFunctionAdapter(private val function: (Any) -> Unit) :
    Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(data: Any) {
        function(data)
    }

    /**
     * Equality also holds with other Observer and FunctionAdapter types whose delegates are equal,
     * and hashCode uses the same delegate.
     */
    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
