/*
 * Binds the fragment's onPromoCodeTapped as a (String) -> Unit callback, with its name and JVM
 * signature recorded for the reference.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoCodeTappedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "onPromoCodeTapped",
    "onPromoCodeTapped(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(theCode: String) {
        // The code passes through unchanged; a receiver other than the fragment breaks the cast.
        MyRewardsEarnsAndRedeemFragment.accessOnPromoCodeTapped((receiver as MyRewardsEarnsAndRedeemFragment), theCode)
    }
}
