/*
 * Returns a handler that shows the loader; removePromoCodeCompletion is the handler that hides it
 * again.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

fun MyBagNorthStarViewModel.removePromoCodeStart(): suspend FlowCollector<Result<CartData, Error>>.() -> Unit = {
    _onDisplayLoader.value = true
}
