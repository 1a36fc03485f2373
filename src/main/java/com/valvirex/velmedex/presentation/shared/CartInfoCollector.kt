/*
 * Receives each cart result from the cart data flow and passes it to the view model twice: first
 * to the general result handler, with getCartInfo given as its refresh action, then to the
 * cart-specific handler along with the refresh flag.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal class CartInfoCollector(
        private val viewModel: BagSharedViewModel,
        private val refreshCart: Boolean,
    ) : FlowCollector<Result2<CartData, AuthError>> {
        override suspend fun emit(value: Result2<CartData, AuthError>) {
            handleCartInfo(value)
        }

        private suspend fun handleCartInfo(cartInfo: Result2<CartData, AuthError>) {
            // For every value, handleResult is called before handleCartInfoResult.
            viewModel.handleResult(cartInfo, refreshCart = viewModel::getCartInfo)

            viewModel.handleCartInfoResult(cartInfo, refreshCart)
        }
    }
