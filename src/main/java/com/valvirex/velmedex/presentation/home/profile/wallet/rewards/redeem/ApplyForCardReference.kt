/*
 * Binds the fragment's applyForCard to a receiver as a (ComingFromType) -> Unit callback, named
 * and typed by the JVM signature string.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ApplyForCardReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "applyForCard",
    "applyForCard(Lcom/valvirex/velmedex/presentation/home/shared/CardApplyDataHelperImpl\$ComingFromType;)V",
    0
), (CardApplyDataHelperImpl.ComingFromType) -> Unit {
    override fun invoke(p1: CardApplyDataHelperImpl.ComingFromType) {
        // The ComingFromType passes through unchanged; a non-fragment receiver makes the cast
        // fail.
        MyRewardsEarnsAndRedeemFragment.accessApplyForCard((receiver as MyRewardsEarnsAndRedeemFragment), p1)
    }
}
