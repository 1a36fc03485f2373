/*
 * Exposes showOfferCodeAction as a (Spannable, String) -> Unit bound to one receiver, arity 2
 * matching the recorded JVM signature.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.text.Spannable
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowOfferCodeActionReference(
    receiver: Any?
) : FunctionReferenceImpl(
    2,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "showOfferCodeAction",
    "showOfferCodeAction(Landroid/text/Spannable;Ljava/lang/String;)V",
    0
), (Spannable, String) -> Unit {
    override fun invoke(p1: Spannable, p2: String) {
        // Spannable and String pass through in order; the receiver must be the fragment.
        MyRewardsEarnsAndRedeemFragment.accessShowOfferCodeAction((receiver as MyRewardsEarnsAndRedeemFragment), p1, p2)
    }
}
