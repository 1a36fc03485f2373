package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to Observer; every value, null included, is passed through unchanged.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal, so removal by an equal wrapper works
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hash follows the wrapped function so equal wrappers agree.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
