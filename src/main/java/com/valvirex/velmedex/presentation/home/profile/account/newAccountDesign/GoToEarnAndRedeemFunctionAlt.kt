/*
 * Calls AccountFragment.goToEarnAndRedeem exactly as GoToEarnAndRedeemFunction does, so either
 * class can be handed over where a () -> Unit is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToEarnAndRedeemFunctionAlt(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, AccountFragment::class.java, "goToEarnAndRedeem", "goToEarnAndRedeem()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as AccountFragment).goToEarnAndRedeem()
    }
}
