/*
 * Declares the place lookup by id and API key that GooglePlacesRepositoryImpl delegates to.
 */
package app.address2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import kotlinx.coroutines.flow.Flow

interface PlacesApiService {
    fun findAddressByPlaceId(placeId:String,apiKey:String): Flow<Result2<GooglePlaceResponse, AuthError>>
}
