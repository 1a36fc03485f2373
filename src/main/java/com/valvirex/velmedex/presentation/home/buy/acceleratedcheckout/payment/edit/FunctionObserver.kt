/*
 * Wraps a Kotlin function as a LiveData Observer. Two observers count as equal when they wrap the
 * same function, so removeObserver can match one built around that same lambda.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes on the wrapped function, matching equals.
     */
    override fun hashCode() = function.hashCode()
}
