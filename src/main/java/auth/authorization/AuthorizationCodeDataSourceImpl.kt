/*
 * Turns one call to the authorization endpoint into a single-result Flow. The value it emits is
 * the raw Location header of the response, with no parsing. If the header is missing or blank, it
 * emits Failure with AuthError.Unknown.
 */
package auth.authorization

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import auth.code.AuthorizationCodeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [AuthorizationCodeDataSource] that retrieves authorization codes
 * from the `Location` header of the authorization response.
 *
 * @param authorizationCodeService The service responsible for making authorization requests.
 */
internal class AuthorizationCodeDataSourceImpl(
    private val authorizationCodeService: AuthorizationCodeApi,
) : AuthorizationCodeDataSource {

    override suspend fun fetchAuthorizationCode(
        state: String,
        scope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        clientId: String,
        responseType: String,
        redirectUri: String,
        headers: Map<String, String>,
    ): Flow<Result2<String, AuthError>> {
        // The flow is cold, so the request runs only when the flow is collected, and runs again
        // for each collector. An exception from authorize is not caught here and reaches the
        // collector.
        return flow {
            val response = authorizationCodeService.authorize(
                state = state,
                scope = scope,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                clientId = clientId,
                responseType = responseType,
                redirectUri = redirectUri,
                headers = headers
            )
            // The whole redirect URI is emitted as the code.
            val authorizationCode = response.headers()["Location"]
            if (authorizationCode.isNullOrBlank()) {
                emit(Failure(AuthError.Unknown()))
            } else {
                emit(Success(authorizationCode))
            }
        }
    }
}
