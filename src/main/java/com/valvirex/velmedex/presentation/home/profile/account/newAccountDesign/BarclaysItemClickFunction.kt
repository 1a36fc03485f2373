/*
 * Adapts AccountFragment.onItemClick(Int, WalletItem) to an (Int, WalletItem) -> Unit and passes
 * both the Int and the wallet item to the fragment unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import com.valvirex.velmedex.presentation.home.shared.WalletItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BarclaysItemClickFunction(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, AccountFragment::class.java, "onItemClick", "onItemClick(ILcom/valvirex/velmedex/presentation/home/shared/WalletItem;)V", 0),
    (Int, WalletItem) -> Unit {
    override fun invoke(p1: Int, p2: WalletItem) {
        (receiver as AccountFragment).onItemClick(p1, p2)
    }
}
