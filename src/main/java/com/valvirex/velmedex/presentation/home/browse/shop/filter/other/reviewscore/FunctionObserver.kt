/*
 * Wraps a function as a lifecycle Observer that forwards each change to it and compares by the
 * wrapped function.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other.reviewscore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Equality holds with any FunctionAdapter observer wrapping an equal function, not only with
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
