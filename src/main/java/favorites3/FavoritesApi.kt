/*
 * Retrofit definitions for the customer favorites endpoint. Each method returns an unexecuted
 * Call, and all four share one relative path. Calls are told apart by HTTP method and by the query
 * and header maps the caller supplies.
 */
package favorites3

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FavoritesApi {

    @GET("customer_favorites/v1/")
    fun getFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>,
    ): Call<Favorites>

    @POST("customer_favorites/v1/")
    fun addFavorites(
        @Body request: FavoriteRequest,
        @HeaderMap additionalHeaders: Map<String, String>,
    ): Call<AddFavoritesModel>

    /**
     * Success carries no model, so only whether the delete went through matters.
     */
    @DELETE("customer_favorites/v1/")
    fun deleteFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>,
    ): Call<Unit>

    /**
     * Same GET as getFavorites, but it returns the raw Gson tree, so callers parse whatever shape
     * the query asks for.
     */
    @GET("customer_favorites/v1/")
    fun getLeanFavorites(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>,
    ): Call<JsonElement>
}
