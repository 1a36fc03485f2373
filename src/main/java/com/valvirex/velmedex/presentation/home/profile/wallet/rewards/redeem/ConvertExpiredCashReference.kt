/*
 * Turns the fragment's convertExpiredCashToPoints into a function value over ExpiredCashItem bound
 * to one receiver; the name and signature strings passed to FunctionReferenceImpl identify the
 * target method for reflection and equality checks.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConvertExpiredCashReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "convertExpiredCashToPoints",
    "convertExpiredCashToPoints(Lcom/valvirex/velmedex/presentation/home/profile/wallet/rewards/redeem/model/MyRewardsEarnAndRedeemItem\$ExpiredCashItem;)V",
    0
), (MyRewardsEarnAndRedeemItem.ExpiredCashItem) -> Unit {
    override fun invoke(p0: MyRewardsEarnAndRedeemItem.ExpiredCashItem) {
        // Forwards the item unchanged; a non-fragment receiver makes the cast fail.
        MyRewardsEarnsAndRedeemFragment.accessConvertExpiredCashToPoints((receiver as MyRewardsEarnsAndRedeemFragment), p0)
    }
}
