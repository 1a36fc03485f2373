/*
 * Bound reference that forwards each String it receives to onPayPalError on its fragment; the
 * parameter type is a non-null String.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class PayPalErrorFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "onPayPalError",
    "onPayPalError(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override operator fun invoke(p0: String) {
        PaymentMethodBottomSheetDialogFragment.onPayPalError(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
