/*
 * Prepares the UI when a favorites fetch starts: it raises the shared loader only if triggerLoader
 * is true, and always sets _onLoadTimeInteraction to OnLoadTimeStart, whatever the loader setting.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class GetFavoriteProductsOnStart(
    private val triggerLoader: Boolean,
    private val model: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Favorites, Error>>) {
        if (triggerLoader) {
            model._onDisplayLoader.value = true
        }
        model._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
    }
}
