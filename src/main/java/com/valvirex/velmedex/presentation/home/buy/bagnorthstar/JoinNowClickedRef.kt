/*
 * A bound zero-argument reference that calls onJoinNowClicked on the fragment receiver each time
 * it is invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JoinNowClickedRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MyBagNorthStarFragment::class.java, "onJoinNowClicked", "onJoinNowClicked()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as MyBagNorthStarFragment).onJoinNowClicked()
    }
}
