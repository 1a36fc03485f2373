/*
 * Turns the bag loader on before an item quantity change is carried out; the collector argument is
 * not read.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal fun MyBagNorthStarViewModel.showLoaderForModifyItemQty(
    collector: FlowCollector<Result<CartData, Error>>
) {
    // announceModifyItemQtyComplete sets this flag back to false.
    _onDisplayLoader.value = true
}
