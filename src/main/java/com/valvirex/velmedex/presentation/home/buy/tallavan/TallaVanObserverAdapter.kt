/*
 * Wraps a plain function as a lifecycle Observer that forwards each changed value to that
 * function. It treats another adapter as equal when both wrap an equal function.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class TallaVanObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Comparing the wrapped functions means two adapters built separately around the same
        // function are treated as one observer.
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        // Hashes the same wrapped function that equals compares, which keeps hashCode consistent
        // with equals.
        return functionDelegate.hashCode()
    }
}
