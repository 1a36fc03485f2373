/*
 * Turns a Kotlin function into a LiveData Observer, sending each new value directly to it. Because
 * it exposes the function via FunctionAdapter, two wrappers around the same function compare equal
 * and hash alike.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ShopLiveDataObserverC(private val function: (Any?) -> kotlin.Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equal to any function-backed observer that wraps the same function
    override fun equals(other: Any?): Boolean {
        // Objects that are not both an Observer and a FunctionAdapter cannot be compared by
        // function and count as unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Derived from the delegate so that it agrees with equals for wrappers of the same function.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
