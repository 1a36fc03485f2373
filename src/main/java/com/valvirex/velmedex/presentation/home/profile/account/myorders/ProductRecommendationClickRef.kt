/*
 * Adapts the fragment's onProductRecommendationClick into a three-argument function, forwarding
 * item, brand and name unchanged so it can be passed where a Function3 callback is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class ProductRecommendationClickRef(
    private val fragment: MyOrdersHistoryFragment
) : Function3<Item, Brand, String, Unit> {

    override fun invoke(p1: Item, p2: Brand, p3: String) {
        this.invokeProductRecommendationClick(p1, p2, p3)
    }

    private fun invokeProductRecommendationClick(item: Item, brand: Brand, name: String) {
        fragment.onProductRecommendationClick(item, brand, name)
    }
}
