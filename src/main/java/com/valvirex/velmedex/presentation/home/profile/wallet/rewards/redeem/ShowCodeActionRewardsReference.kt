/*
 * Binds showCodeActionRewards as a two-argument (Spannable, String) -> Unit value on one fragment,
 * with arity 2 matching its JVM signature.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.text.Spannable
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowCodeActionRewardsReference(
    receiver: Any?
) : FunctionReferenceImpl(
    2,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "showCodeActionRewards",
    "showCodeActionRewards(Landroid/text/Spannable;Ljava/lang/String;)V",
    0
), (Spannable, String) -> Unit {
    override fun invoke(p1: Spannable, p2: String) {
        // Both arguments are forwarded in order; a non-fragment receiver makes the cast fail.
        MyRewardsEarnsAndRedeemFragment.accessShowCodeActionRewards((receiver as MyRewardsEarnsAndRedeemFragment), p1, p2)
    }
}
