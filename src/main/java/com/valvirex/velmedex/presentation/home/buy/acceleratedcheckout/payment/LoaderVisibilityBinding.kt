/*
 * Bound reference that forwards each Boolean it gets to the fragment's onDisplayLoader; the (Z)V
 * signature marks a boolean parameter and no result.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class LoaderVisibilityBinding internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java, "onDisplayLoader",
    "onDisplayLoader(Z)V", 0
), Function1<Boolean, Unit> {
    override operator fun invoke(p0: Boolean) {
        PaymentMethodBottomSheetDialogFragment.onDisplayLoader(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
