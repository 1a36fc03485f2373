/*
 * Packages the fragment's initObservers as a () -> Unit bound to one fragment instance.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitObserversReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "initObservers",
    "initObservers()V",
    0
), () -> Unit {
    override fun invoke() {
        // Delegates through a static accessor; the receiver must be that fragment.
        MyRewardsEarnsAndRedeemFragment.accessInitObservers((receiver as MyRewardsEarnsAndRedeemFragment))
    }
}
