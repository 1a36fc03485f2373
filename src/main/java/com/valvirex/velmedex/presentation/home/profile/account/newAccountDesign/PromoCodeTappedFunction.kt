/*
 * Adapts AccountFragment.onPromoCodeTapped to a (String) -> Unit, so the fragment method can be
 * passed where a plain one-argument callback is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoCodeTappedFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AccountFragment::class.java, "onPromoCodeTapped", "onPromoCodeTapped(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as AccountFragment).onPromoCodeTapped(p1)
    }
}
