/*
 * Turns the fragment's onFavoriteClick into an (Item) -> Unit callback that forwards the clicked
 * item unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class FavoriteClickReference(
    private val receiver: BuyItAgainFragment
) : (Item) -> Unit {
    override fun invoke(item: Item) {
        receiver.onFavoriteClick(item)
    }
}
