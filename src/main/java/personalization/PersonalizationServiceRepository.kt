/*
 * Declares the source of personalization data as a Flow whose results hold either a response or an
 * AuthError.
 */
package personalization

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.PersonalizationServiceResponse
import kotlinx.coroutines.flow.Flow

interface PersonalizationServiceRepository {
    fun fetchPersonalization(): Flow<Result2<PersonalizationServiceResponse, AuthError>>
}
