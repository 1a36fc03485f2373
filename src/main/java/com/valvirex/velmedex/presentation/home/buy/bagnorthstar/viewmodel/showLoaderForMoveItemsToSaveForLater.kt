/*
 * Turns the bag loader on before items are moved to save for later; the collector argument is not
 * read.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal fun MyBagNorthStarViewModel.showLoaderForMoveItemsToSaveForLater(
    collector: FlowCollector<Result<CartData, Error>>
) {
    // The flag stays true until something else sets _onDisplayLoader to false.
    _onDisplayLoader.value = true
}
