package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal final class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a fresh wrapper can match an
     * existing observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    /**
     * The hash matches equals by using the wrapped function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
