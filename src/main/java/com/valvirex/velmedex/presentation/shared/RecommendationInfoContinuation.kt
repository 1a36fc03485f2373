/*
 * Returns the view model's shopping-cart recommendations for the cart's items and the
 * product-title flag. A null result is returned as is.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo

internal suspend fun BagSharedViewModel.recommendationInfoContinuation(
        it: CartData,
        showProductTitle: Boolean,
    ): RecommendationInfo? = getShoppingCartRecommendationsFor(
        it.cartItems,
        showProductTitle
    )
