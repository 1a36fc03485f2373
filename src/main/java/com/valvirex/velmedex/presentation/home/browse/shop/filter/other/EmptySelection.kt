/*
 * A no-argument function that always returns the ExpandedState behavior state of
 * NavSharedViewModel.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import app.bottomnav.NavSharedViewModel

internal object EmptySelection : Function0<NavSharedViewModel.BehaviorState.ExpandedState> {
    override fun invoke() = NavSharedViewModel.BehaviorState.ExpandedState
}
