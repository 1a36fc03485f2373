/*
 * Wraps a lambda as a LiveData Observer so that observers built around the same lambda compare
 * equal.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every change to [function]; equality follows the wrapped function.
 */
internal class MyRewardsEarnsAndRedeemObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(any: Any?) {
        function(any)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, so a PromoRewardsObserver around
        // the same lambda also counts as equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing the same delegate that equals compares keeps equal observers with equal hash codes.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
