/*
 * Exposes the fragment's no-argument selectOrganizationAction as a () -> Unit bound to one
 * receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectOrganizationReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    MyRewardsEarnsAndRedeemFragment::class.java,
    "selectOrganizationAction",
    "selectOrganizationAction()V",
    0
), () -> Unit {
    override fun invoke() {
        // Calls through a static accessor; the receiver must be the fragment, or the cast fails.
        MyRewardsEarnsAndRedeemFragment.accessSelectOrganizationAction((receiver as MyRewardsEarnsAndRedeemFragment))
    }
}
