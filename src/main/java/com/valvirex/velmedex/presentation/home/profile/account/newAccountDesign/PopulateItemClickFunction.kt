/*
 * Adapts the one-argument AccountFragment.onItemClick(Int) to an (Int) -> Unit and passes the Int
 * on to the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

// Lambda used to pass function reference to recyclerViews' adapter
internal class PopulateItemClickFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AccountFragment::class.java, "onItemClick", "onItemClick(I)V", 0), (Int) -> Unit {
    /**
     * This resolves to the Int-only overload, not onItemClick(Int, WalletItem).
     */
    override fun invoke(p1: Int) {
        (receiver as AccountFragment).onItemClick(p1)
    }
}
