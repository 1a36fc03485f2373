/*
 * Wraps a CancelItemsFragment as a one-argument function reference to
 * updateUiBasedOnCancellationTime. This lets that method be passed wherever a Boolean-to-Unit
 * function is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegates events about cancellation time eligibility to the Fragment's method.
 */
internal class CancellationTimeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CancelItemsFragment::class.java,
        "updateUiBasedOnCancellationTime",
        "updateUiBasedOnCancellationTime(Z)V",
        0
    ),
    Function1<Boolean, Unit> {
    /**
     * The receiver is cast on every call, so one that is not a CancelItemsFragment fails here with
     * a ClassCastException.
     */
    override fun invoke(eligible: Boolean) {
        (receiver as CancelItemsFragment).updateUiBasedOnCancellationTime(eligible)
    }

}
