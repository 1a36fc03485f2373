package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function into a LiveData Observer.
 */
internal class LiveDataFunctionObserver2(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && (functionDelegate == (other as FunctionAdapter).functionDelegate)
    }

    /**
     * Hashes by the wrapped function, matching equals, so two wrappers of one function match in
     * maps.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
