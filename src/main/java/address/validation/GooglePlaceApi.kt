/*
 * Declares a flow-based lookup of a place by id that yields either the place response or an
 * AuthError.
 */
package address.validation

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import kotlinx.coroutines.flow.Flow

interface GooglePlaceApi {
    fun getPlace(placeId: String): Flow<Result2<GooglePlaceResponse, AuthError>>
}
