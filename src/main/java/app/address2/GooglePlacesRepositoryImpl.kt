/*
 * Looks up a place by id through PlacesApiService and supplies the API key given at construction,
 * so callers of getPlace never handle it.
 */
package app.address2

import address.validation.GooglePlaceApi
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import kotlinx.coroutines.flow.Flow

class GooglePlacesRepositoryImpl(
    private val googleApiKey: String,
    private val placesApiService: PlacesApiService
) : GooglePlaceApi {
    override fun getPlace(placeId: String): Flow<Result2<GooglePlaceResponse, AuthError>> {
        // Returns the service's flow as is, with no mapping or error handling.
        return placesApiService.findAddressByPlaceId(placeId,googleApiKey)
    }
}
