/*
 * Declares the contract for requesting an authorization code as a flow of results, each holding
 * either the code string or an AuthError.
 */
package app.authorization

import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import kotlinx.coroutines.flow.Flow

interface AuthorizationCodeRepository {

    /**
     * The use case calls this with the PKCE state and challenge, "S256", "code" and extra request
     * headers.
     */
    suspend fun requestAuthorizationCode(
        authorizationCodeRequiredData: AuthorizationCodeRequiredData,
        state: String,
        signInScope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        responseType: String,
        headers: HashMap<String, String>
    ): Flow<Result2<String, AuthError>>
}
