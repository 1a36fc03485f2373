/*
 * Wraps a function as a LiveData Observer that calls it once for each emitted value. Identity
 * comes from the wrapped function, not from the wrapper.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class HomeActivityFunctionObserver(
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
     * Derived from the same delegate that equals compares, which keeps the equals and hashCode
     * contract.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
