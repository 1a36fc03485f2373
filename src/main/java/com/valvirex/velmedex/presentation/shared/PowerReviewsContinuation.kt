/*
 * For a non-empty cart, builds a page-id string from the cart items. If that string is non-empty,
 * it collects review snippets from a new source over the view model's review data source and
 * applies each result.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.productdata.ProductReviewsRepositoryImpl
import app.pdp.data.ReviewSnippetSource

internal suspend fun BagSharedViewModel.powerReviewsContinuation(it: CartData) {
        if (it.cartItems.isNotEmpty()) {
            val pageIdsString: String = buildPageIdsStringFor(it.cartItems)
            if (pageIdsString.isNotEmpty()) {
                val reviewSnippetsUseCase = ReviewSnippetSource(
                    ProductReviewsRepositoryImpl(powerReviewDataSource)
                )
                reviewSnippetsUseCase.fetchProductReviewSnippet(pageIdsString).collect { data ->
                    data.updateReviewSnippetsFor()
                }
            }
        }
        // Reached in every case, including an empty cart or an empty page-id string.
        onPowerReviewsLoaded()
    }
