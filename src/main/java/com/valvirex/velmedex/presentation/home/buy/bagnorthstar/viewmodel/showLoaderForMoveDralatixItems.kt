/*
 * Turns the bag loader on before DRALATIX items are moved; the collector argument is not read.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal fun MyBagNorthStarViewModel.showLoaderForMoveDralatixItems(
    collector: FlowCollector<Result<CartData, Error>>
) {
    // MoveDralatixItemsCollector sets this flag back to false after a result arrives.
    _onDisplayLoader.value = true
}
