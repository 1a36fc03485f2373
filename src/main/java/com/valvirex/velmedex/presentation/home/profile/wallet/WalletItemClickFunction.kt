/*
 * Adapts WalletFragment.onItemClick into a two-argument function taking an Int and the clicked
 * WalletItem.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.presentation.home.shared.WalletItem

/* synthetic class */
internal class WalletItemClickFunction(
  private val `receiver`: WalletFragment,
) : Function2<Int, WalletItem, Unit> {
  /**
   * Both arguments are passed through in the same order.
   */
  public override fun invoke(p0: Int, p1: WalletItem) = onItemClick2(p0, p1)

  public fun onItemClick2(p1: Int, p2: WalletItem): Unit {
    receiver.onItemClick(p1, p2)
  }
}
