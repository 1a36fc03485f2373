/*
 * Turns the fragment's navigateToWebView into a (String) -> Unit value bound to one receiver,
 * typed by its JVM signature.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateWebViewReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "navigateToWebView",
    "navigateToWebView(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    override fun invoke(p1: String) {
        // The String is forwarded unchanged; a non-fragment receiver makes the cast fail.
        MyRewardsEarnsAndRedeemFragment.accessNavigateToWebView((receiver as MyRewardsEarnsAndRedeemFragment), p1)
    }
}
