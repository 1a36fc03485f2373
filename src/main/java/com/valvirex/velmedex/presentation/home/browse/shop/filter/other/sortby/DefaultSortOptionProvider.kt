/*
 * A fixed producer that always yields the ExpandedState object.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other.sortby

import app.bottomnav.NavSharedViewModel

/**
 * provide the expanded behavior state
 */
internal object DefaultSortOptionProvider : Function0<NavSharedViewModel.BehaviorState.ExpandedState> {
    /**
     * Reads no state, so every call returns the same object.
     */
    override fun invoke() = NavSharedViewModel.BehaviorState.ExpandedState
}
