/*
 * Adapts AccountFragment.onTrackOrderPurchaseHistoryClicked to a (String) -> Unit and passes the
 * single string unchanged to the fragment held as receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackOrderPurchaseHistoryClickedFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AccountFragment::class.java, "onTrackOrderPurchaseHistoryClicked", "onTrackOrderPurchaseHistoryClicked(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as AccountFragment).onTrackOrderPurchaseHistoryClicked(p1)
    }
}
