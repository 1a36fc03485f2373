/*
 * Callable reference bound to a PaymentMethodBottomSheetDialogFragment instance that forwards each
 * AfterpayErrorState it receives to the fragment's showAfterpayError handler.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayViewModel
import kotlin.jvm.internal.FunctionReference

internal class AfterpayErrorFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "showAfterpayError",
    "showAfterpayError(Lcom/valvirex/velmedex/presentation/home/buy/checkout/afterpay/AfterpayViewModel\$AfterpayErrorState;)V",
    0
), Function1<AfterpayViewModel.AfterpayErrorState, Unit> {
    override operator fun invoke(p0: AfterpayViewModel.AfterpayErrorState) {
        // The bound receiver is cast back to the fragment type, so any other receiver fails here
        // with ClassCastException.
        PaymentMethodBottomSheetDialogFragment.showAfterpayError(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
