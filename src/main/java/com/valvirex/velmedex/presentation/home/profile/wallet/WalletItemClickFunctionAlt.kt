/*
 * Behaves like WalletItemClickFunction: both forward their Int and WalletItem to
 * WalletFragment.onItemClick in the same order.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.presentation.home.shared.WalletItem

/* synthetic class */
internal class WalletItemClickFunctionAlt(
  private val `receiver`: WalletFragment,
) : Function2<Int, WalletItem, Unit> {
  public override fun invoke(p0: Int, p1: WalletItem) = onItemClick3(p0, p1)

  public fun onItemClick3(p1: Int, p2: WalletItem): Unit {
    receiver.onItemClick(p1, p2)
  }
}
