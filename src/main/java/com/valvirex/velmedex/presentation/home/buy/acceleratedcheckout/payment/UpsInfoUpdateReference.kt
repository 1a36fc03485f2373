/*
 * Presents updateUpsInformationWithPaypal of a bound PaymentMethodChooserBottomSheetDialogFragment
 * as a (ShippingInfoUPS) -> Unit function, so each UPS shipping update reaches that fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpsInfoUpdateReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, PaymentMethodChooserBottomSheetDialogFragment::class.java, "updateUpsInformationWithPaypal", "updateUpsInformationWithPaypal(Lcom/valvirex/velmedex/domain/home/buy/checkout/model/ShippingInfoUPS;)V", 0), Function1<ShippingInfoUPS, Unit> {


    override fun invoke(p1: ShippingInfoUPS) {
        this.onUpsInfoUpdated(p1)
    }

    /**
     * invoke lands here; the receiver is cast on each call, so it must be that fragment or
     * ClassCastException is thrown.
     */
    fun onUpsInfoUpdated(p0: ShippingInfoUPS) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).updateUpsInformationWithPaypal(p0)
    }
}
