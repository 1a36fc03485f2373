/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash follow the wrapped function. Two
 * wrappers around the same lambda therefore count as the same observer.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CheckoutSharedViewModelObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {

        return (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
