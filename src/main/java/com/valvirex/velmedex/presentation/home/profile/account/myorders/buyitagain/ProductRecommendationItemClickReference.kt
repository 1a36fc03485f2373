/*
 * Adapts the fragment's onProductRecommendationItemClick into an (Item) -> Unit callback that
 * forwards the item unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class ProductRecommendationItemClickReference(
    private val receiver: BuyItAgainFragment
) : (Item) -> Unit {
    override fun invoke(item: Item) {
        receiver.onProductRecommendationItemClick(item)
    }
}
