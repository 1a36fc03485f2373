/*
 * Turns the fragment's onDisplayLoader into a Boolean callback bound to the receiver given at
 * construction, so loader state changes reach it directly.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoaderToggleReferenceAlt(receiver: Any) :
    FunctionReferenceImpl(1, receiver, PaymentMethodChooserBottomSheetDialogFragment::class.java, "onDisplayLoader", "onDisplayLoader(Z)V", 0), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        this.onLoaderToggled(p1)
    }

    /**
     * The receiver is cast on each call, so it must be
     * PaymentMethodChooserBottomSheetDialogFragment.
     */
    fun onLoaderToggled(p0: Boolean) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).onDisplayLoader(p0)
    }
}
