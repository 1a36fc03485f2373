/*
 * Wraps the shop fragment's state-display method as a function value that takes a
 * HomeSharedViewModel.PeldeToState and returns nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

class DisplayPeldeToFunction(private val receiver: ShopFragment) : (HomeSharedViewModel.PeldeToState) -> Unit {
    override fun invoke(p1: HomeSharedViewModel.PeldeToState) {
        receiver.displayPeldeToBasedOnState(p1)
    }
}
