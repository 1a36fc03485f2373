/*
 * Presents handleNavigation of a bound PaymentMethodChooserBottomSheetDialogFragment as a
 * one-argument function, so each PaymentMethodSheetNavigation value emitted by
 * PaymentMethodViewModel is handed to that fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, owner, name and JVM signature describe handleNavigation and must match its real
 * parameter type.
 */
internal class NavigationReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        PaymentMethodChooserBottomSheetDialogFragment::class.java,
        "handleNavigation",
        "handleNavigation(Lcom/valvirex/velmedex/presentation/home/buy/acceleratedcheckout/payment/PaymentMethodViewModel\$PaymentMethodSheetNavigation;)V",
        0
    ), Function1<PaymentMethodViewModel.PaymentMethodSheetNavigation, Unit> {

    override fun invoke(p1: PaymentMethodViewModel.PaymentMethodSheetNavigation) {
        this.onNavigation(p1)
    }

    /**
     * The receiver is cast on every call, so it must be
     * PaymentMethodChooserBottomSheetDialogFragment or ClassCastException follows.
     */
    fun onNavigation(p0: PaymentMethodViewModel.PaymentMethodSheetNavigation) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).handleNavigation(p0)
    }
}
