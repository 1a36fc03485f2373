/*
 * Binds navigateToTrackPoints as a () -> Unit via AdaptedFunctionReference, whose signature
 * records that the method returns a kotlin.Unit object.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.AdaptedFunctionReference

internal class NavigateTrackPointsReference(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "navigateToTrackPoints",
    "navigateToTrackPoints()Lkotlin/Unit;",
    8
), () -> Unit {
    override fun invoke() {
        // The returned Unit is dropped; the receiver must be the fragment.
        MyRewardsEarnsAndRedeemFragment.accessNavigateToTrackPoints((receiver as MyRewardsEarnsAndRedeemFragment))
    }
}
