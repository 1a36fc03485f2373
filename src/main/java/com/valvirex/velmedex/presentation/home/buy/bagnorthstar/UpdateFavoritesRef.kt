/*
 * Adapts the fragment's updateFavorites handler into a one-argument function, so
 * BagViewModel.FavoriteProperties values can be passed to it as a callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.shared.BagViewModel

internal class UpdateFavoritesRef(private val receiver: MyBagNorthStarFragment) : Function1<BagViewModel.FavoriteProperties, Unit> {
    override fun invoke(p2: BagViewModel.FavoriteProperties) {
        forwardUpdateFavorites(p2)
    }
    fun forwardUpdateFavorites(it: BagViewModel.FavoriteProperties) {
        receiver.updateFavorites(it)
    }
}
