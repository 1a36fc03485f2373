/*
 * Lets callers use a plain (Item, String) function while the work happens in the fragment's
 * favorite-click method for recommendations.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

internal class CertonaFavoriteClickHandler(private val receiver: Any?) : (Item, String) -> Unit {

    /**
     * Arguments are forwarded unchanged; a receiver that is not the fragment makes the cast throw.
     */
    override fun invoke(p0: Item, p1: String) {
        (receiver as MyBagNorthStarFragment).onFavoriteClickFromCertonaRecommendations(p0, p1)
    }
}
