/*
 * Coroutine-facing favorites operations that take only customer-level inputs and leave query
 * building to the implementation. Each outcome comes back as a Flow of Result2, with AuthError as
 * the failure type.
 */
package favorites3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {

    suspend fun getFavorites(customerId: String): Flow<Result2<Favorites, AuthError>>

    suspend fun addFavorites(
        request: FavoriteRequest,
    ): Flow<Result2<AddFavoritesModel, AuthError>>

    /**
     * In the implementation shown, customerChoice is sent as the customer_choice query value.
     */
    suspend fun deleteFavorites(
        customerId: String,
        customerChoice: String,
    ): Flow<Result2<Unit, AuthError>>

    suspend fun getLeanFavorites(
        customerId: String,
        brandCode: String,
    ): Flow<Result2<JsonElement, AuthError>>
}
