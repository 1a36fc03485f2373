/*
 * Non-suspending counterpart of FavoritesApi. The same four operations take ready-built query and
 * header maps and return a Result2 directly. The success type matches the Call body type, and
 * failures are reported as AuthError.
 */
package favorites3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.google.gson.JsonElement

interface FavoritesDataSource {

    fun getFavorites(params: Map<String, String>,
                     additionalHeaders: Map<String, String>): Result2<Favorites, AuthError>
    fun addFavorites(request: FavoriteRequest,
                     additionalHeaders: Map<String, String>): Result2<AddFavoritesModel, AuthError>
    fun deleteFavorites(params: Map<String, String>,
                        additionalHeaders: Map<String, String>): Result2<Unit, AuthError>
    /**
     * Returns untyped JSON, so the caller decides how to read it.
     */
    fun getLeanFavorites(params: Map<String, String>,
                         additionalHeaders: Map<String, String>): Result2<JsonElement, AuthError>
}
