package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    /**
     * Equality follows the wrapped function, so two wrappers around the same lambda compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return (this.functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
