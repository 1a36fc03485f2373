/*
 * Tracks the out-of-stock banner: it is shown when out-of-stock items exist and the find-similar
 * flag is on, and closed otherwise, until the user closes it.
 */
package com.valvirex.velmedex.domain.home.buy.cart

import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem

class OutOfStockBannerStateUseCase {
    sealed class OutOfStockItemsBannerState {
        data object Closed : OutOfStockItemsBannerState()
        data object ClosedByUser : OutOfStockItemsBannerState()
        data object Shown : OutOfStockItemsBannerState()
    }

    private var state: OutOfStockItemsBannerState = OutOfStockItemsBannerState.Closed

    fun getOutOfStockBannerState(
        outOfStockItems: List<OutOfStockItem>?,
        isOOSFindSimilarBagEnabled: Boolean
    ): OutOfStockItemsBannerState {
        // ClosedByUser holds across calls whatever the items; only resetStateAsClosed clears it.
        if (this.state == OutOfStockItemsBannerState.ClosedByUser) {
            return state
        }
        // A null list counts as empty, so null items or a false flag both give Closed.
        if (!outOfStockItems.isNullOrEmpty() && isOOSFindSimilarBagEnabled) {
            setShownState()
        } else {
            setClosedState()
        }
        return state
    }

    private fun setShownState() {
        state = OutOfStockItemsBannerState.Shown
    }

    private fun setClosedState() {
        state = OutOfStockItemsBannerState.Closed
    }

    fun closedByUser() {
        state = OutOfStockItemsBannerState.ClosedByUser
    }

    fun resetStateAsClosed() {
        state = OutOfStockItemsBannerState.Closed
    }
}
