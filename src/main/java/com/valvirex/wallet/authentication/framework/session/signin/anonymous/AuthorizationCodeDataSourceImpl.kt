/*
 * Requests an authorization code through the service and wraps it in a single-value flow of
 * Result. The request runs only when the flow is collected, and the code is read from the Location
 * header rather than from the response body.
 */
package com.valvirex.wallet.authentication.framework.session.signin.anonymous

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.data.session.signin.AuthorizationCodeDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val LOCATION = "Location"

class AuthorizationCodeDataSourceImpl(
    private val authorizationCodeService: AuthorizationCodeService
) : AuthorizationCodeDataSource {

    override suspend fun getAuthorizationCode(
        state: String,
        scope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        clientId: String,
        responseType: String,
        redirectUri: String,
        headers: Map<String, String>
    ): Flow<Result<String, Error>> = flow {
        val response = authorizationCodeService.getAuthorizationCode(
            state = state,
            scope = scope,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            clientId = clientId,
            responseType = responseType,
            redirectUri = redirectUri,
            headers = headers
        )

        // The whole header value is emitted unchanged, with no query parameter extracted from it.
        val authCode = response.headers()[LOCATION]
        // Only the header decides the result: a missing or blank Location gives Failure with
        // Error.Unknown, whatever the status code.
        if (authCode.isNullOrBlank()) {
            emit(Failure(Error.Unknown()))
        } else {
            emit(Success(authCode))
        }
    }
}
