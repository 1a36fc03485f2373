package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.digest.Kind
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The throwable is not rethrown; it reaches the collector as a Failure instead.
 */
internal suspend fun FlowCollector<Result2<CartData, AuthError>>.cartInfoErrorHandler(
        viewModel: BagSharedViewModel,
        refreshCart: Boolean,
        e: Throwable,
    ) {
        // Only a refresh changes cartMessageEvent.
        if (refreshCart) viewModel.cartMessageEvent.value = Kind.Start
        emit(Failure(AuthError.Unknown(e.message.toString(), throwable = e)))
    }
