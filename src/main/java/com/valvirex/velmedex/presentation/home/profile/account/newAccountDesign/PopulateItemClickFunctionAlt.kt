/*
 * Calls onItemClick(Int) the same way PopulateItemClickFunction does, in its own class; the
 * WalletItem overload is not involved.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

// Lambda used to pass function reference to recyclerViews' adapter
internal class PopulateItemClickFunctionAlt(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, AccountFragment::class.java, "onItemClick", "onItemClick(I)V", 0), (Int) -> Unit {
    override fun invoke(p1: Int) {
        (receiver as AccountFragment).onItemClick(p1)
    }
}
