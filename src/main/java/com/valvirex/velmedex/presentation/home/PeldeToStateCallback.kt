/*
 * Forwards each promo drawer state it receives to the header fragment's
 * displayPeldeToBasedOnState, so the fragment can be passed wherever a plain function is
 * expected.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

private class PeldeToStateCallback(
    private val fragment: HeaderFragment
) : (HomeSharedViewModel.PeldeToState) -> Unit {
    override fun invoke(p1: HomeSharedViewModel.PeldeToState) {
        fragment.displayPeldeToBasedOnState(p1)
    }
}
