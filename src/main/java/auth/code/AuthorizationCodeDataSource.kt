package auth.code

import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.Flow

/**
 * Contract for fetching an authorization code.
 */
interface AuthorizationCodeDataSource {
    /**
     * Suspended function to fetch the authorization code asynchronously.
     *
     * @return A flow of results holding the authorization code as a String
     */
    suspend fun fetchAuthorizationCode(
        state: String,
        scope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        clientId: String,
        responseType: String,
        redirectUri: String,
        headers: Map<String, String>
    ): Flow<Result2<String, AuthError>>

}
