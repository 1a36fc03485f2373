/*
 * Exposes the fragment's navigateToExpiredCashAddCode as a parameterless () -> Unit bound to a
 * single receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateExpiredCashAddCodeReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "navigateToExpiredCashAddCode",
    "navigateToExpiredCashAddCode()V",
    0
), () -> Unit {
    override fun invoke() {
        // Calls through a static accessor; the cast fails unless the receiver is the fragment.
        MyRewardsEarnsAndRedeemFragment.accessNavigateToExpiredCashAddCode((receiver as MyRewardsEarnsAndRedeemFragment))
    }
}
