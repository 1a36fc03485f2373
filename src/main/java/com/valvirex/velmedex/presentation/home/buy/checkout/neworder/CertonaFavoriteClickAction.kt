/*
 * Adapts the fragment's favorite handler for recommended items into an (Item, String) callback,
 * passing the item and dwvar through unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class CertonaFavoriteClickAction(
    private val receiver: NewOrderConfirmationFragment
) : (Item, String) -> Unit {
    override fun invoke(item: Item, dwvar: String) {
        receiver.onFavoriteClickFromCertonaRecommendations(item, dwvar)
    }
}
