/*
 * Mirrors AddFavoriteProductsOnStart when the add-favorite request throws: it writes false to the
 * same _onDisplayLoader, so the loader is cleared only if this instance also has displayLoader
 * true.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class AddFavoriteProductsOnError(
    private val displayLoader: Boolean,
    private val model: FavoritesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<AddFavoritesModel, Error>>,
        e: Throwable?
    ) {
        if (displayLoader) {
            model._onDisplayLoader.value = false
        }
    }
}
