/*
 * Wraps the fragment's addBirthdayAction as a one-argument function value taking a
 * BirthdayBonusItem, bound to one receiver; the name and JVM signature given to
 * FunctionReferenceImpl identify that method for reflection and equality checks.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddBirthdayActionReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "addBirthdayAction",
    "addBirthdayAction(Lcom/valvirex/velmedex/presentation/home/profile/wallet/rewards/redeem/model/MyRewardsEarnAndRedeemItem\$BirthdayBonusItem;)V",
    0
), (MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit {
    override fun invoke(p1: MyRewardsEarnAndRedeemItem.BirthdayBonusItem) {
        // Passes the item unchanged through a static accessor; a receiver that is not the fragment
        // makes the cast fail.
        MyRewardsEarnsAndRedeemFragment.accessAddBirthdayAction((receiver as MyRewardsEarnsAndRedeemFragment), p1)
    }
}
