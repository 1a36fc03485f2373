/*
 * Gives callers one entry point for favorites. The four remote operations take a flow from
 * favoritesRepository and wrap it the same way: catchWithUnknownError, then flowOn, then conflate.
 * The remaining methods pass the stored unavailable-item ids, the banner flag and the session
 * value straight to the preference repository. They run synchronously on the caller's thread.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class FavoritesUseCase(
    private val unavailableFavoritesPreferenceDataSource: UnavailableFavoritesPreferenceRepository,
    private val favoritesRepository: FavoritesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getFavorites(
        customerId: String
    ): Flow<Result<Favorites, Error>> {
        // flowOn must come after catchWithUnknownError so the repository work and the catch both
        // run on dispatcher (IO by default). conflate is placed after it so a slow collector gets
        // only the newest Result and skips intermediate ones.
        return favoritesRepository
            .getFavorites(customerId)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    var isFavoritesSuccess = false
    fun saveUnavailableFavorites(ids: Set<String>) {
        unavailableFavoritesPreferenceDataSource.saveUnavailableFavorites(ids)
    }

    fun saveBannerVisibility(saveBanner: Boolean) {
        unavailableFavoritesPreferenceDataSource.saveBannerVisibility(saveBanner)
    }
    fun getBannerVisibility() = unavailableFavoritesPreferenceDataSource.getBannerVisibility()

    fun getUnavailableFavorites(): Set<String> =
        unavailableFavoritesPreferenceDataSource.getUnavailableFavorites()

    /**
     * With the SharedPreferences implementation, this returns an empty string when no session
     * value is stored, never null.
     */
    fun getCurrentFavoriteSession(): String {
        return unavailableFavoritesPreferenceDataSource.getCurrentFavoriteSession()
    }

    /**
     * In the SharedPreferences implementation this clears the whole preference file. The
     * unavailable ids, the banner flag and the session value are all removed, not only the items.
     */
    fun clearCurrentFavoriteItems() {
        unavailableFavoritesPreferenceDataSource.clearCurrentFavoriteItems()
    }

    suspend fun getLeanFavorites(
        customerId: String,
        brandCode: String
    ): Flow<Result<JsonArray, Error>> {
        return favoritesRepository
            .getLeanFavorites(customerId, brandCode)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * The request is passed to the repository as is, with no check here.
     */
    suspend fun addFavorites(
        request: FavoriteRequest
    ): Flow<Result<AddFavoritesModel, Error>> {
        return favoritesRepository
            .addFavorites(request)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Like the other remote calls, errors reach the collector through catchWithUnknownError and
     * not as a thrown exception.
     */
    suspend fun deleteFavorites(
        customerId: String,
        customerChoice: String
    ): Flow<Result<Unit, Error>> {
        return favoritesRepository
            .deleteFavorites(customerId, customerChoice)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
