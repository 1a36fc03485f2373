/*
 * Adapts the domain authorization-code request to the data source call. It fills the client id and
 * redirect URI from AuthorizationCodeRequiredData, passes the other values straight through, and
 * returns the source's Flow untouched.
 */
package com.valvirex.wallet.authentication.data.session.signin

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.AuthorizationCodeRepository
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import kotlinx.coroutines.flow.Flow

class AuthorizationCodeRepositoryImpl(
    private val authorizationCodeDataSource: AuthorizationCodeDataSource
) : AuthorizationCodeRepository {

    override suspend fun getAuthorizationCode(
        authorizationCodeRequiredData: AuthorizationCodeRequiredData,
        state: String,
        signInScope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        responseType: String,
        headers: HashMap<String, String>
    ): Flow<Result<String, Error>> {
        // clientId comes from apiKey, and signInScope is sent as scope. The HashMap of headers is
        // passed where the source takes a read-only Map.
        return authorizationCodeDataSource.getAuthorizationCode(
            state = state,
            scope = signInScope,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            clientId = authorizationCodeRequiredData.apiKey,
            responseType = responseType,
            redirectUri = authorizationCodeRequiredData.redirectUri,
            headers = headers
        )
    }
}
