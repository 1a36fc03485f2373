/*
 * Adapts the no-argument AccountFragment.onViewAllPurchaseHistoryClicked to a () -> Unit, so the
 * fragment reacts each time the holder invokes it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewAllPurchaseHistoryClickedFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, AccountFragment::class.java, "onViewAllPurchaseHistoryClicked", "onViewAllPurchaseHistoryClicked()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as AccountFragment).onViewAllPurchaseHistoryClicked()
    }
}
