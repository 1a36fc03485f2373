/*
 * Exposes updateCheckoutInfoOrExpirationMessage on a bound
 * PaymentMethodChooserBottomSheetDialogFragment as a (Checkout) -> Unit function, so each emitted
 * Checkout reaches that fragment unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutUpdateReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, PaymentMethodChooserBottomSheetDialogFragment::class.java, "updateCheckoutInfoOrExpirationMessage", "updateCheckoutInfoOrExpirationMessage(Lcom/valvirex/velmedex/domain/home/buy/checkout/model/Checkout;)V", 0), Function1<Checkout, Unit> {

    override fun invoke(p1: Checkout) {
        this.onCheckoutUpdated(p1)
    }

    /**
     * invoke lands here; the receiver is cast to the fragment on every call, so a receiver of
     * another type throws ClassCastException.
     */
    fun onCheckoutUpdated(p0: Checkout) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).updateCheckoutInfoOrExpirationMessage(p0)
    }
}
