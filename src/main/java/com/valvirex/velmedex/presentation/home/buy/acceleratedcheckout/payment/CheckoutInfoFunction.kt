/*
 * Bound reference that hands each Checkout to updateCheckoutInfoOrExpirationMessage on the
 * fragment it was built with; the arity, name and signature describe that target.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlin.jvm.internal.FunctionReference

internal class CheckoutInfoFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "updateCheckoutInfoOrExpirationMessage",
    "updateCheckoutInfoOrExpirationMessage(Lcom/valvirex/velmedex/domain/home/buy/checkout/model/Checkout;)V", 0
), Function1<Checkout, Unit> {
    override operator fun invoke(p0: Checkout) {
        // The receiver cast fails if the reference was bound to anything but this fragment type.
        PaymentMethodBottomSheetDialogFragment.updateCheckoutInfoOrExpirationMessage(
            receiver as PaymentMethodBottomSheetDialogFragment,
            p0
        )
    }
}
