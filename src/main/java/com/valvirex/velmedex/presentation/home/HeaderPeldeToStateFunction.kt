/*
 * Forwards each HomeSharedViewModel.PeldeToState it receives to the held HeaderFragment's
 * displayPeldeToBasedOnState, so it fits wherever a one-argument state callback is expected.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

internal class HeaderPeldeToStateFunction(private val receiver: HeaderFragment) :
    Function1<HomeSharedViewModel.PeldeToState, Unit> {
  public override fun invoke(p1: HomeSharedViewModel.PeldeToState) {
    return receiver.displayPeldeToBasedOnState(p1)
  }
}
