/*
 * A bound zero-argument reference that calls onSignInClicked on the fragment receiver each time it
 * is invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SignInClickedRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MyBagNorthStarFragment::class.java, "onSignInClicked", "onSignInClicked()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as MyBagNorthStarFragment).onSignInClicked()
    }
}
