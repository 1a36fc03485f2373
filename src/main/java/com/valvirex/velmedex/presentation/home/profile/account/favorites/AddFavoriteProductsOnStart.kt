/*
 * Switches the shared favorites loader on when an add-favorite request starts, writing true to the
 * view model's _onDisplayLoader only if this instance was built with displayLoader set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class AddFavoriteProductsOnStart(
    private val displayLoader: Boolean,
    private val model: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<AddFavoritesModel, Error>>) {
        if (displayLoader) {
            model._onDisplayLoader.value = true
        }
    }
}
