/*
 * Adapts a plain function into a LiveData Observer that passes each emitted value straight to that
 * function. Equality and hashing both follow the wrapped function, so two wrappers around the same
 * function count as equal.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class HeaderFunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // If we aren't comparing to an Observer, we can't be equal.
        if (other !is Observer<*>) {
            return false
        }

        // If we can't get a FunctionAdapter from the argument, we can't compare the two.
        if (other !is FunctionAdapter || functionDelegate != other.functionDelegate) {
            return false
        }
        return true
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the delegate keeps hashCode consistent with equals: equal wrappers always hash
     * alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
