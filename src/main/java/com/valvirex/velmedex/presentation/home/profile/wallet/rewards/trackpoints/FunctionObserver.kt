/*
 * Adapts a Kotlin function into a lifecycle Observer, delegating equality and hashing to the
 * wrapped function so two wrappers around the same function compare equal and hash alike.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function.
internal class FunctionObserver(private val function: Function1<@ParameterName(name = "it") Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?){
        function(value)
    }
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also implements FunctionAdapter with an equal delegate, not
        // only FunctionObserver instances.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
