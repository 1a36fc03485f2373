/*
 * Wraps the fragment's showViewDetails as a (String) -> Unit value bound to a single receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowViewDetailsReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "showViewDetails",
    "showViewDetails(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p1: String) {
        // The String goes through unchanged; invoking fails if the receiver is not the fragment.
        MyRewardsEarnsAndRedeemFragment.accessShowViewDetails((receiver as MyRewardsEarnsAndRedeemFragment), p1)
    }
}
