/*
 * Adapts AccountFragment.goToWallet to a () -> Unit that calls the fragment each time it is
 * invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToWalletFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, AccountFragment::class.java, "goToWallet", "goToWallet()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as AccountFragment).goToWallet()
    }
}
