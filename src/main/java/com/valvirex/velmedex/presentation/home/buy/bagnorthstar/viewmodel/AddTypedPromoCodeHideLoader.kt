/*
 * Turns the loading spinner off when a typed promo-code request fails. It implements the on-error
 * action contract by setting the view model's loader flag to false.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AddTypedPromoCodeHideLoader] - A [MyBagNorthStarInteractorContract.CommonOnErrorAction] implementation that holds stop loading spinner logic.
 */
private class AddTypedPromoCodeHideLoader constructor(
    private val viewModel: MyBagNorthStarViewModel
) : MyBagNorthStarInteractorContract.CommonOnErrorAction {
    override suspend fun invoke(
        originalFlow: FlowCollector<Result<CartData, Error>>,
        throwable: Throwable
    ) {
        // Neither the throwable nor the collector is read, so the error is not reported or
        // re-emitted from here.
        viewModel._onDisplayLoader.value = false
    }
}
