/*
 * Bound reference that hands each ShippingInfoUPS value to updateUpsInformationWithPaypal on the
 * fragment given as receiver, without changing the value.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import kotlin.jvm.internal.FunctionReference

internal class UpsInfoFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "updateUpsInformationWithPaypal",
    "updateUpsInformationWithPaypal(Lcom/valvirex/velmedex/domain/home/buy/checkout/model/ShippingInfoUPS;)V", 0
), Function1<ShippingInfoUPS, Unit> {
    override operator fun invoke(p0: ShippingInfoUPS) {
        // The receiver is cast to the fragment type on every call, so binding any other object
        // fails only when the reference is invoked.
        PaymentMethodBottomSheetDialogFragment.updateUpsInformationWithPaypal(
            receiver as PaymentMethodBottomSheetDialogFragment,
            p0
        )
    }
}
