/*
 * Wraps the view model's getCartInfo as a no-argument function, so each invocation requests cart
 * info again.
 */
package com.valvirex.velmedex.presentation.shared

internal class CartInfoRefreshAction(
        private val viewModel: BagSharedViewModel,
    ) : kotlin.Function0<Unit> {
        override fun invoke() {
            refreshCartInfo()
        }

        private fun refreshCartInfo() {
            viewModel.getCartInfo()
        }
    }
