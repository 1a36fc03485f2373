/*
 * Routes a Boolean value to onDisplayLoader on the fragment bound as receiver; invoking it with a
 * receiver of any other type throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReference

internal class LoaderVisibilityFunction internal constructor(receiver: Any?) : FunctionReference(1,
    receiver, PaymentMethodBottomSheetDialogFragment::class.java, "onDisplayLoader",
    "onDisplayLoader(Z)V", 0
), Function1<Boolean, Unit> {
    override operator fun invoke(p0: Boolean) {
        PaymentMethodBottomSheetDialogFragment.onDisplayLoader(receiver as PaymentMethodBottomSheetDialogFragment, p0)
    }
}
