/*
 * Wraps a fragment receiver as a no-argument function whose invocation casts the stored receiver
 * and calls onMitaRoClick on it.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MitaRoClickReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, ChooserListFragment::class.java, "onMitaRoClick", "onMitaRoClick()V", 0),
    () -> Unit {
    override fun invoke() {
        (this.receiver as ChooserListFragment).onMitaRoClick()
    }
}
