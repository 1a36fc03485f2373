/*
 * Function object that forwards each clicked Item to the fragment's onFavoriteClicked handler,
 * returning whatever that handler returns.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class FavoriteClickListener(private val receiver: ProductRecommendationFragment) :
    (Item) -> Unit {
    override fun invoke(p1: Item) = receiver.onFavoriteClicked(p1)
}
