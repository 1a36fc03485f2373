/*
 * Adapts the legacy shop fragment's state-display method into a function value that accepts a
 * HomeSharedViewModel.PeldeToState.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

class LegacyDisplayPeldeToFunction(private val receiver: ShopLegacyFragment) : (HomeSharedViewModel.PeldeToState) -> Unit {
    override fun invoke(p1: HomeSharedViewModel.PeldeToState) {
        receiver.displayPeldeToBasedOnState(p1)
    }
}
