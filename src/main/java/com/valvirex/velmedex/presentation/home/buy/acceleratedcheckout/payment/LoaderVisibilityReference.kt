/*
 * Passes each Boolean to the fragment's onDisplayLoader through its bound receiver and keeps no
 * state between calls.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class LoaderVisibilityReference internal constructor(receiver: Any?) : FunctionReference(1,
    receiver, PaymentMethodBottomSheetDialogFragment::class.java, "onDisplayLoader",
    "onDisplayLoader(Z)V", 0
), Function1<Boolean, Unit> {
    override operator fun invoke(p0: Boolean) {
        // Both true and false are forwarded as received.
        PaymentMethodBottomSheetDialogFragment.onDisplayLoader(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
