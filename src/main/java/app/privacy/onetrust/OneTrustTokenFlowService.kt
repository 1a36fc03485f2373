/*
 * Declares a OneTrust JWT fetch for a customer using app and authorization headers, emitting
 * token-or-AuthError results as a Flow.
 */
package app.privacy.onetrust

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import kotlinx.coroutines.flow.Flow

interface OneTrustTokenFlowService {
    fun fetchOneTrustJwtToken(
        customerId: String,
        xAppHeader: String,
        authorizationHeader: String
    ): Flow<Result2<OneTrustJwtTokenModel, AuthError>>
}
