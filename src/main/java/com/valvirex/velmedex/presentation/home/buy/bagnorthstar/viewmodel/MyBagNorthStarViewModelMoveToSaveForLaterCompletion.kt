/*
 * Returns a handler that ignores the Throwable it receives, announces the item's move to
 * saved-for-later for accessibility, and hides the loader, so both happen whatever the cause.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

fun MyBagNorthStarViewModel.moveToSaveForLaterFromOutOfStockCompletion(): suspend FlowCollector<Result<CartData, Error>>.(Throwable) -> Unit = {
    bagSharedViewModelContract.announceForAccessibility(BagAnnounceState.OnItemMovedToSavedForLater)
    _onDisplayLoader.value = false
}
