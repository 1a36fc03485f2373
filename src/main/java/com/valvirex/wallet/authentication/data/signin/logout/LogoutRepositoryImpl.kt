/*
 * Calls three sign-out endpoints and turns each response into a Result through handleCall. Logout
 * and revokeSessions authenticate with an Authorization header built from token type and access
 * token, while revokeToken sends the token itself with fixed form-encoded headers. Every failure
 * becomes Error.Unknown, with the same status value in both code and apiCode.
 */
package com.valvirex.wallet.authentication.data.signin.logout

import com.valvirex.common.network.library.framework.utils.handleCall
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.signin.logout.LogoutRepository
import com.valvirex.wallet.authentication.framework.signin.logout.LogoutService
import com.valvirex.wallet.authentication.framework.signin.logout.RevokeSessionsService
import com.valvirex.wallet.authentication.framework.signin.logout.RevokeTokenService
import com.valvirex.wallet.authentication.framework.signin.logout.model.RevokeSessionResponse

class LogoutRepositoryImpl(
    private val logoutService: LogoutService,
    private val revokeTokenService: RevokeTokenService,
    private val revokeSessionsService: RevokeSessionsService
) : LogoutRepository {

    /**
     * Sends the brand market, the session id and an Authorization value; for example, tokenType
     * "Bearer" with accessToken "abc" gives "Bearer abc". Success carries no data, so the result
     * is Unit.
     */
    override suspend fun logout(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        brandMarket: String
    ): Result<Unit, Error> =
        logoutService.logout(
            mapOf(
                "X-BrandMarket" to brandMarket,
                "Authorization" to "$tokenType $accessToken",
                "sessionId" to sessionId
            )
        ).handleCall { code, message, path, _ ->
        Error.Unknown(
            message = message,
            errorCode = code.toInt(),
            responseCode = code.toInt(),
            path = path
        )
    }

    /**
     * Needs no user session headers: only the content type for a form body and a fixed i-prlb
     * header go with the token.
     */
    override suspend fun revokeToken(token: String): Result<Unit, Error> =
        revokeTokenService.revokeToken(
            token = token,
            additionalHeaders = hashMapOf(
                "Content-Type" to "application/x-www-form-urlencoded",
                "i-prlb" to "e"
            )
        ).handleCall { code, message, path, _ ->
        Error.Unknown(
            message = message,
            errorCode = code.toInt(),
            responseCode = code.toInt(),
            path = path
        )
    }

    /**
     * Wraps value in RevokeSessionsRequest as a JSON body, then copies sri and status from the
     * reply into a new RevokeSessionResponse.
     */
    override suspend fun revokeSessions(
        accessToken: String,
        tokenType: String,
        value: String
    ): Result<RevokeSessionResponse, Error> =
        revokeSessionsService.revokeSessions(
            body = RevokeSessionsRequest(value),
            additionalHeaders = mapOf(
                "Content-Type" to "application/json",
                "Authorization" to "$tokenType $accessToken"
            )
        ).handleCall(
        handleResponse = {
            RevokeSessionResponse(
                it.sri,
                it.status
            )
        },
        handleError = { code, message, path, _ ->
            Error.Unknown(
                message = message,
                errorCode = code.toInt(),
                responseCode = code.toInt(),
                path = path
            )
        }
    )

}
