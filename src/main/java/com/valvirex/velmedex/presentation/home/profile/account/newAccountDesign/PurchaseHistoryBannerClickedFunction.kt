/*
 * Adapts AccountFragment.onPurchaseHistoryBannerClicked to a (String, String) -> Unit; the two
 * strings reach the fragment unchanged and in the order they are passed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PurchaseHistoryBannerClickedFunction(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, AccountFragment::class.java, "onPurchaseHistoryBannerClicked", "onPurchaseHistoryBannerClicked(Ljava/lang/String;Ljava/lang/String;)V", 0), (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        (receiver as AccountFragment).onPurchaseHistoryBannerClicked(p1, p2)
    }
}
