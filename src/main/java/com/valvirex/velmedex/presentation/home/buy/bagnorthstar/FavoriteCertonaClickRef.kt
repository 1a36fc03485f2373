/*
 * Adapts the fragment's favorite handler for recommended items into a two-argument function,
 * passing the item and its context id straight through.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class FavoriteCertonaClickRef(private val receiver: MyBagNorthStarFragment) : Function2<Item, String, Unit> {
    override fun invoke(p1: Item, p2: String) {
        forwardFavoriteCertonaClick(p1, p2)
    }
    fun forwardFavoriteCertonaClick(item: Item, contextCid: String) {
        receiver.onFavoriteClickFromCertonaRecommendations(item, contextCid)
    }
}
