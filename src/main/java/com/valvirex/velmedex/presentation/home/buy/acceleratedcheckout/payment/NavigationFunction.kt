/*
 * Bound reference that forwards each PaymentMethodSheetNavigation value from
 * PaymentMethodViewModel to handleNavigation on its fragment and passes the value unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class NavigationFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "handleNavigation",
    "handleNavigation(Lcom/valvirex/velmedex/presentation/home/buy/acceleratedcheckout/payment/PaymentMethodViewModel\$PaymentMethodSheetNavigation;)V",
    0
), Function1<PaymentMethodViewModel.PaymentMethodSheetNavigation, Unit> {
    override operator fun invoke(p0: PaymentMethodViewModel.PaymentMethodSheetNavigation) {
        // The receiver must be the fragment this reference was bound to; otherwise the cast
        // throws.
        PaymentMethodBottomSheetDialogFragment.handleNavigation(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
