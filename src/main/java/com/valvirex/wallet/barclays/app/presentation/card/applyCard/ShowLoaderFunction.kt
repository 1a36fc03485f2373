/*
 * Acts as a bound reference to ApplyCardWebViewActivity.showLoader, usable as a Boolean function.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLoaderFunction(receiver: ApplyCardWebViewActivity): Function1<Boolean, Any?>,
    FunctionReferenceImpl(
        1,
        receiver,
        ApplyCardWebViewActivity::class.java,
        "showLoader",
        "showLoader(Z)V",
        0
    ) {
    /**
     * Casts the stored receiver back and forwards the flag.
     */
    override fun invoke(p1: Boolean) {
        (receiver as ApplyCardWebViewActivity).showLoader(p1)
    }
}
