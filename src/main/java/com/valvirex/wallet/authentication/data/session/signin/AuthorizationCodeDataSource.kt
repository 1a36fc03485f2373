/*
 * Declares the source that requests an OAuth authorization code, emitting either the code string
 * or an Error as a Flow of Result values.
 */
package com.valvirex.wallet.authentication.data.session.signin

import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface AuthorizationCodeDataSource {
    suspend fun getAuthorizationCode(
        state: String,
        scope: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        clientId: String,
        responseType: String,
        redirectUri: String,
        headers: Map<String, String>
    ): Flow<Result<String, Error>>
}
