/*
 * Forwards favorites requests from the data layer to FavoritesService. Each call's query
 * parameters and headers pass through unchanged, and the method returns whatever the inherited
 * makeCall produces from the service Call. The class holds no state of its own, so every method is
 * a single pass-through.
 */
package com.valvirex.velmedex.framework.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesDataSource
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray

class FavoritesDataSourceImpl(private val favoritesService: FavoritesService) : ErrorHandlerDataSource(),
    FavoritesDataSource {
    override fun getFavorites(
        params: Map<String, String>,
        headers: Map<String, String>
    ): Result<Favorites, Error> {
        return makeCall(favoritesService.getFavorites(params, headers))
    }

    override fun getLeanFavorites(
        params: Map<String, String>,
        headers: Map<String, String>
    ): Result<JsonArray, Error> {
        // The lean variant is typed as a raw Gson JsonArray, so parsing its elements is left to
        // the caller.
        return makeCall(favoritesService.getLeanFavorites(params, headers))
    }

    override fun addFavorites(
        request: FavoriteRequest,
        additionalHeaders: Map<String, String>
    ): Result<AddFavoritesModel, Error> {
        return makeCall(favoritesService.addFavorites(request, additionalHeaders))
    }

    override fun deleteFavorites(
        params: Map<String, String>, additionalHeaders: Map<String, String>
    ): Result<Unit, Error> {
        // Deletion yields Result<Unit, Error>, so a caller learns only whether it succeeded, with
        // no body to read.
        return makeCall(favoritesService.deleteFavorites(params, additionalHeaders))
    }


}
