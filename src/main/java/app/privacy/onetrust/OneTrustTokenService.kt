/*
 * Declares the non-Flow form of the OneTrust JWT fetch, returning a single token-or-AuthError
 * result.
 */
package app.privacy.onetrust

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel

interface OneTrustTokenService {
    fun fetchOneTrustJwtToken(
        customerId: String,
        xAppHeader: String,
        authorizationHeader: String
    ): Result2<OneTrustJwtTokenModel, AuthError>
}
