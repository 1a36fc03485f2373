/*
 * Suspending favorites operations keyed by customer, each returning a Flow of Result that callers
 * collect for a payload or an Error. Unlike FavoritesDataSource, it takes typed identifiers
 * instead of raw parameter and header maps.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    suspend fun getLeanFavorites(customerId: String, brandCode: String): Flow<Result<JsonArray, Error>>

    suspend fun getFavorites(customerId: String): Flow<Result<Favorites, Error>>

    /**
     * Removes one favorite, identified by the customer and its customer choice.
     */
    suspend fun deleteFavorites(
        customerId: String,
        customerChoice: String
    ): Flow<Result<Unit, Error>>

    suspend fun addFavorites(request: FavoriteRequest): Flow<Result<AddFavoritesModel, Error>>
}
