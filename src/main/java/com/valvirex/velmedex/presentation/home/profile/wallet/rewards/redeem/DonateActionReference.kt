/*
 * Binds the fragment's donateAction as a (PointsConversionItem) -> Unit value, so a
 * PointsConversionItem callback reaches that method on one fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DonateActionReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "donateAction",
    "donateAction(Lcom/valvirex/velmedex/domain/home/shared/rewards/model/PointsConversionItem;)V",
    0
), (PointsConversionItem) -> Unit {
    override fun invoke(theItem: PointsConversionItem) {
        // The item is passed as is; invoking fails if the receiver is not the fragment.
        MyRewardsEarnsAndRedeemFragment.accessDonateAction((receiver as MyRewardsEarnsAndRedeemFragment), theItem)
    }
}
