/*
 * Exposes showOfferTermsDialog as a (String) -> Unit bound to one fragment, named and typed by its
 * JVM signature.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OfferTermsDialogReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "showOfferTermsDialog",
    "showOfferTermsDialog(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p1: String) {
        // The String goes through unchanged; invoking fails unless the receiver is the fragment.
        MyRewardsEarnsAndRedeemFragment.accessShowOfferTermsDialog((receiver as MyRewardsEarnsAndRedeemFragment), p1)
    }
}
