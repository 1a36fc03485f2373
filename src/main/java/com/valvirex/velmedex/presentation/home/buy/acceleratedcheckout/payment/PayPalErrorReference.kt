/*
 * Binds onPayPalError of a PaymentMethodChooserBottomSheetDialogFragment as a (String) -> Unit, so
 * a PayPal error message can be delivered straight to the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PayPalErrorReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        PaymentMethodChooserBottomSheetDialogFragment::class.java,
        "onPayPalError",
        "onPayPalError(Ljava/lang/String;)V",
        0
    ), Function1<String, Unit> {

    override fun invoke(p1: String) {
        this.onPayPalError3(p1)
    }

    /**
     * invoke routes here; the String is passed unchanged, and a receiver of another type throws
     * ClassCastException.
     */
    fun onPayPalError3(p0: String) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).onPayPalError(p0)
    }
}
