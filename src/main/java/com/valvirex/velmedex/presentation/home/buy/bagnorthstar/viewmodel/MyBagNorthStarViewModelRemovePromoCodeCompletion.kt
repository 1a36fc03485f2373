/*
 * Returns a handler that hides the loader and ignores the Throwable it is given.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs with removePromoCodeStart, which turns the loader on.
 */
fun MyBagNorthStarViewModel.removePromoCodeCompletion(): suspend FlowCollector<Result<CartData, Error>>.(Throwable) -> Unit =
    {
        _onDisplayLoader.value = false
    }
