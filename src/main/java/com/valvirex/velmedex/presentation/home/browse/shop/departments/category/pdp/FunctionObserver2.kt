package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class FunctionObserver2(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality and hashing both go through this delegate.
     */
    override fun getFunctionDelegate(): Function<*> =
        function
    override fun onChanged(value: Any?) {
        // Null reaches the function as null; other values pass through unchanged.
        function.invoke(value?.let { it })
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Matches equals, so equal wrappers hash alike in hashed collections.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
