/*
 * Binds onDisplayLoader of the given receiver as a (Boolean) -> Unit, letting an observer pass
 * true or false straight to the fragment's loader.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoaderToggleReferenceSecond(receiver: Any) :
    FunctionReferenceImpl(1, receiver, PaymentMethodChooserBottomSheetDialogFragment::class.java, "onDisplayLoader", "onDisplayLoader(Z)V", 0), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        this.onLoaderToggled(p1)
    }

    /**
     * Any receiver other than PaymentMethodChooserBottomSheetDialogFragment fails here with
     * ClassCastException.
     */
    fun onLoaderToggled(p0: Boolean) {
        (this.receiver as PaymentMethodChooserBottomSheetDialogFragment).onDisplayLoader(p0)
    }
}
