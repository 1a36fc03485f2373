/*
 * Turns a one-argument function into an Observer that passes each emitted value, null included,
 * unchanged to the function. The function is exposed through getFunctionDelegate, and equals and
 * hashCode derive from it so they always agree.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value?.let { it })
    }

    /**
     * Any Observer that is also a FunctionAdapter can match, so a FunctionObserver2 wrapping the
     * same function is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
