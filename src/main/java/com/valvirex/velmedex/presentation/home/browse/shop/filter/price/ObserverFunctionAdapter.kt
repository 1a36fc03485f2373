package com.valvirex.velmedex.presentation.home.browse.shop.filter.price

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function to act as an Observer, executing it upon value changes.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Every value, null included, goes straight to the wrapped function.
     */
    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the wrapped function, so adapters that are equal under equals always share a hash
     * code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
