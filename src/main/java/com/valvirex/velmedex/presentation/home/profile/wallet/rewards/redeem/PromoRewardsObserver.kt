/*
 * Adapts a lambda to a LiveData Observer whose identity is defined by that lambda rather than by
 * the wrapper instance.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every change to [function]; equality follows the wrapped function.
 */
internal class PromoRewardsObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(any: Any?) {
        function(any)
    }

    override fun equals(other: Any?): Boolean {
        // Comparing delegates means two wrappers, including a MyRewardsEarnsAndRedeemObserver,
        // around one lambda are treated as the same observer.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Uses the delegate's hash so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
