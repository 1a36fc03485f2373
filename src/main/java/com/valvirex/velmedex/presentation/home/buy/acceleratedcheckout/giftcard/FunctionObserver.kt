package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards each change to the wrapped lambda.
 * Two instances are equal when they wrap the same function.
 *
 * @property function The function lambda.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality rests on the wrapped function alone, so a new wrapper around the same lambda
     * matches one already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            this.functionDelegate == other.functionDelegate

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
