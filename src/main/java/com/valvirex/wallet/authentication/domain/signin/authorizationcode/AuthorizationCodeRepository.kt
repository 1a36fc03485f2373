/*
 * Defines the request for an authorization code, given the sign-in data, state, scope, code
 * challenge and its method, response type and extra headers, with the outcome delivered as a Flow
 * of results.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import kotlinx.coroutines.flow.Flow

interface AuthorizationCodeRepository {
    /**
     * On success the String is treated by GetAuthorizationCodeUseCase as a location URL, from
     * which the code is then extracted.
     */
    @SuppressWarnings("LongParameterList")
    suspend fun getAuthorizationCode(
        authorizationCodeRequiredData: AuthorizationCodeRequiredData,
        state: String,
        signInScope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        responseType: String,
        headers: HashMap<String, String>
    ): Flow<Result<String, Error>>
}
