/*
 * Declares the blocking favorites calls. Each takes parameters or a request body plus
 * extra headers, and returns a Result holding either the payload or an Error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray

interface FavoritesDataSource {
    /**
     * Returns the raw JSON array, unlike getFavorites, which returns parsed Favorites.
     */
    fun getLeanFavorites(
        params: Map<String, String>,
        additionalHeaders: Map<String, String>
    ): Result<JsonArray, Error>

    fun getFavorites(
        params: Map<String, String>,
        additionalHeaders: Map<String, String>
    ): Result<Favorites, Error>

    fun deleteFavorites(
        params: Map<String, String>,
        additionalHeaders: Map<String, String>
    ): Result<Unit, Error>

    fun addFavorites(
        request: FavoriteRequest,
        additionalHeaders: Map<String, String>
    ): Result<AddFavoritesModel, Error>
}
