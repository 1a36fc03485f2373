/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value straight to that
 * function.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<T,
    Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T): Unit {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        val otherFunction : Function<*>?
        if ((other !is Observer<*>) || (other !is FunctionAdapter)) {
            return false
        }
        val thisFunction : Function<*> = this.getFunctionDelegate()
        otherFunction = other.getFunctionDelegate()
        return thisFunction == otherFunction
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
