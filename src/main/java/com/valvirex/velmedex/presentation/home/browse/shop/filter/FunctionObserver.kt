/*
 * Lets a plain lambda act as an Observer and still be matched later. onChanged hands each value
 * straight to the lambda, and FunctionAdapter exposes that lambda for comparison.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality and hash follow the wrapped function.
private class FunctionObserver(private val function: (Any?) -> Any?): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) {
        function(t)
    }
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when both are FunctionAdapter observers around the same delegate,
        // even if they are different objects.
        return  other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
