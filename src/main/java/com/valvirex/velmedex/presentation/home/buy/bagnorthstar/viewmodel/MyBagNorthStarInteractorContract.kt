package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of a bag cart flow: its start, its error and each cart result.
 */
interface MyBagNorthStarInteractorContract {

    interface CommonOnStartAction {
        suspend operator fun invoke(originalFlow: FlowCollector<Result<CartData, Error>>)
    }

    interface CommonOnErrorAction {
        suspend operator fun invoke(originalFlow: FlowCollector<Result<CartData, Error>>, throwable: Throwable)
    }

    interface CommonOnNextAction : FlowCollector<Result<CartData, Error>>
}
