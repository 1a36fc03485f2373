/*
 * Declares the remote sign-out calls: ending a session for a brand market, revoking sessions by a
 * value, and revoking one token, each reporting a Result that carries an Error on failure.
 */
package com.valvirex.wallet.authentication.domain.signin.logout

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.framework.signin.logout.model.RevokeSessionResponse

interface LogoutRepository {

    suspend fun logout(accessToken: String, tokenType: String, sessionId: String, brandMarket: String): Result<Unit, Error>

    suspend fun revokeSessions(accessToken: String, tokenType: String, value: String): Result<RevokeSessionResponse, Error>

    suspend fun revokeToken(token: String): Result<Unit, Error>
}
