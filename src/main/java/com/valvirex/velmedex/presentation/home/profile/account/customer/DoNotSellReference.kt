/*
 * A bound reference to CustomerServiceFragment.onDoNotSellMyInfoClicked. Calling it casts the
 * stored receiver to the fragment and calls that method with no arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import kotlin.jvm.internal.FunctionReferenceImpl

private class DoNotSellReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        CustomerServiceFragment::class.java,
        "onDoNotSellMyInfoClicked",
        "onDoNotSellMyInfoClicked()V",
        0
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as CustomerServiceFragment).onDoNotSellMyInfoClicked()
    }
}
