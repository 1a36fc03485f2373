/*
 * Declares the Retrofit calls for the favorites resource. All four share one relative path and
 * differ only in HTTP method. Query maps or a body come from the repository, and each header map
 * is added to its request. Each method returns an unstarted Call that the caller must execute or
 * enqueue.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FavoritesService {

    @GET(FAVORITES_API)
    fun getFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<Favorites>

    /**
     * This is the same GET as getFavorites, but the response is read as a raw JsonArray. Callers
     * may leave out the headers, which then default to none.
     */
    @GET(FAVORITES_API)
    fun getLeanFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap()
    ): Call<JsonArray>

    @POST(FAVORITES_API)
    fun addFavorites(
        @Body request: FavoriteRequest,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<AddFavoritesModel>

    @DELETE(FAVORITES_API)
    fun deleteFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<Unit>

    companion object {
        // Without a leading slash, Retrofit resolves this path relative to the base URL's own
        // path.
        const val FAVORITES_API = "customer_favorites/v1/"
    }
}
