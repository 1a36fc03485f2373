/*
 * Runs as the cart flow's onStart action. Only when refreshCart is true does it set the cart
 * message event to Kind.End. It emits no value.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.digest.Kind
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result2<CartData, AuthError>>.cartInfoLoadingEmitter(
        viewModel: BagSharedViewModel,
        refreshCart: Boolean,
    ) {
        if (refreshCart) {
            viewModel.cartMessageEvent.value = Kind.End
        }
    }
