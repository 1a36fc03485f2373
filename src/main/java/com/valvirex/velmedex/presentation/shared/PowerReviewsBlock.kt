/*
 * Loads review snippets for the products in a cart, then reports the cart to tracking.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData

internal class PowerReviewsBlock(
    private val cartData: CartData,
    private val viewModel: BagSharedViewModel,
) {
    suspend operator fun invoke() {
        // Reviews are requested only when the cart has items and yields at least one product ID;
        // tracking runs in every case.
        if (cartData.cartItems.isNotEmpty()) {
            val productIds = viewModel.getProductIds(cartData.cartItems)
            if (productIds.isNotEmpty()) {
                val flow = viewModel.productReviewSnippetUseCase(productIds)
                val collector = ProductReviewCollector(viewModel)
                flow.collect(collector)
            }
        }
        viewModel.beltatoTrackCart()
    }
}
