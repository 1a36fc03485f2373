/*
 * Exposes the fragment's no-argument onApplyClicked as a () -> Unit value bound to the given
 * receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ApplyClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "onApplyClicked",
    "onApplyClicked()V",
    0
), () -> Unit {
    override fun invoke() {
        // The receiver must be the fragment, or the cast fails.
        MyRewardsEarnsAndRedeemFragment.accessOnApplyClicked(receiver as MyRewardsEarnsAndRedeemFragment)
    }
}
