/*
 * Returns a handler that shows the loader; switchToShipCompletion is the handler that turns it
 * off.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

fun MyBagNorthStarViewModel.switchToShipStart(): suspend FlowCollector<Result<CartData, Error>>.() -> Unit = {
    _onDisplayLoader.value = true
}
