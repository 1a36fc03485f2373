/*
 * Calls onDisplayLoader on the bound fragment with the received flag; it is equal to any other
 * reference with the same receiver, name and signature.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class LoaderVisibilityHandler internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "onDisplayLoader",
    "onDisplayLoader(Z)V", 0
), Function1<Boolean, Unit> {
    override operator fun invoke(p0: Boolean) {
        PaymentMethodBottomSheetDialogFragment.onDisplayLoader(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
