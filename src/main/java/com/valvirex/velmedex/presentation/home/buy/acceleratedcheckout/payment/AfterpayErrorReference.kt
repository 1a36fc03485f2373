/*
 * Wraps showAfterpayError on a bound PaymentMethodChooserBottomSheetDialogFragment as a
 * (AfterpayErrorState) -> Unit function, so an error observer can pass each state straight to that
 * fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the owner class, the name and the JVM signature describe the referenced method; they
 * must stay in step with showAfterpayError's real parameter type.
 */
internal class AfterpayErrorReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        PaymentMethodChooserBottomSheetDialogFragment::class.java,
        "showAfterpayError",
        "showAfterpayError(Lcom/valvirex/velmedex/presentation/home/buy/checkout/afterpay/AfterpayViewModel\$AfterpayErrorState;)V",
        0
    ), Function1<AfterpayViewModel.AfterpayErrorState, Unit> {

    override fun invoke(p1: AfterpayViewModel.AfterpayErrorState) {
        this.onAfterpayError(p1)
    }

    /**
     * The receiver is cast at call time, so a receiver of any other type throws ClassCastException
     * here.
     */
    fun onAfterpayError(p0: AfterpayViewModel.AfterpayErrorState) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).showAfterpayError(p0)
    }
}
