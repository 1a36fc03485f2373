/*
 * Forwards each PeldeToState value to the featured header fragment so it is displayed to match
 * that state.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

internal class PeldeToStateHandler(private val receiver: FeaturedHeaderFragment) : (HomeSharedViewModel.PeldeToState) -> Unit {
    override fun invoke(p1: HomeSharedViewModel.PeldeToState) {
        receiver.displayPeldeToBasedOnState(p1)
    }
}
