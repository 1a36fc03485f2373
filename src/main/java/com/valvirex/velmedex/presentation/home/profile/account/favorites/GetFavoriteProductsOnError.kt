/*
 * Reverses GetFavoriteProductsOnStart when the favorites fetch fails: the loader is lowered only
 * if triggerLoader is true, while _onLoadTimeInteraction is always set to OnLoadTimeEnd, closing
 * the start marker even when no loader was shown.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class GetFavoriteProductsOnError(
    private val triggerLoader: Boolean,
    private val model: FavoritesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Favorites, Error>>,
        e: Throwable?
    ) {
        if (triggerLoader) {
            model._onDisplayLoader.value = false
        }
        model._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd

    }
}
