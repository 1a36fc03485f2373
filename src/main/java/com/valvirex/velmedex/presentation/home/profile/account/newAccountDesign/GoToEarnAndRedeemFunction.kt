/*
 * Adapts AccountFragment.goToEarnAndRedeem to a () -> Unit that the holder can call with no
 * arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToEarnAndRedeemFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, AccountFragment::class.java, "goToEarnAndRedeem", "goToEarnAndRedeem()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as AccountFragment).goToEarnAndRedeem()
    }
}
