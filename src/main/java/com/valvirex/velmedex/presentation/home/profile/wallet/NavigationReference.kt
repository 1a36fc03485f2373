/*
 * Adapts WalletFragment.handleNavigation into a one-argument function, so WalletSharedViewModel
 * navigation events can be passed wherever a Function1 is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel

/* synthetic class */
internal class NavigationReference(
  private val `receiver`: WalletFragment,
) : Function1<WalletSharedViewModel.Navigation, Unit> {
  /**
   * invoke only forwards, so each event reaches the fragment unchanged.
   */
  public override fun invoke(p0: WalletSharedViewModel.Navigation) = handleNavigation4(p0)

  public fun handleNavigation4(p0: WalletSharedViewModel.Navigation): Unit {
    receiver.handleNavigation(p0);
  }
}
