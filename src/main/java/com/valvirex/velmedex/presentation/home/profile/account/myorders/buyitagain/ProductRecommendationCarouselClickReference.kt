/*
 * Forwards a recommendation carousel click, carrying item, brand and a string, to the fragment's
 * matching handler.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import brand.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class ProductRecommendationCarouselClickReference(
    private val receiver: BuyItAgainFragment
) : (Item, Brand, String) -> Unit {
    override fun invoke(item: Item, brand: Brand, value: String) {
        // Arguments pass through in the same order and unchanged.
        receiver.onProductRecommendationCarouselClick(item, brand, value)
    }
}
