/*
 * Passes a favorite carousel click, with its item and accompanying string, straight to the
 * fragment's onFavoriteCarouselClick.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class FavoriteCarouselClickReference(
    private val receiver: BuyItAgainFragment
) : (Item, String) -> Unit {
    override fun invoke(item: Item, value: String) {
        receiver.onFavoriteCarouselClick(item, value)
    }
}
