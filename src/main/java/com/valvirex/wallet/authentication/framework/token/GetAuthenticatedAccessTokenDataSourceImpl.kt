/*
 * Obtains and refreshes OAuth tokens by running AuthenticatedAccessTokenService calls
 * synchronously and turning the outcome into a Result. Each method builds its call with a
 * dev-tracking-id header and executes it on the calling thread. It returns Success when a body was
 * parsed; otherwise it logs a breadcrumb and returns a Failure carrying the HTTP code. IOException
 * and RuntimeException are converted by getTrackerUnknownFailure, so network problems come back as
 * a Failure instead of being thrown.
 */
package com.valvirex.wallet.authentication.framework.token

import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.domain.Error.Unknown
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.wallet.authentication.data.token.GetAuthenticatedAccessTokenDataSource
import com.valvirex.wallet.authentication.data.utils.getTrackerUnknownFailure
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse
import com.valvirex.wallet.authentication.framework.utils.eventBreadcrumb
import com.valvirex.wallet.authentication.framework.utils.getErrorWithCodeAndMessageFromErrorBody
import java.io.IOException

class GetAuthenticatedAccessTokenDataSourceImpl(private val authenticatedAccessTokenService: AuthenticatedAccessTokenService) :
    GetAuthenticatedAccessTokenDataSource {

    companion object {
        /**
         * Prefixes for the dev-tracking-id header, with the client version appended. For example,
         * version 5.2.0 gives android-token-5.2.0 or android-refresh-token-5.2.0.
         */
        private const val DEV_TRACKING_VALUE = "android-token-"
        private const val REFRESH_TOKEN_DEV_TRACKING_VALUE = "android-refresh-token-"
    }

    override suspend fun getAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error> {
        // Building the call sends nothing; the request goes out only when execute() runs below.
        val accessTokenCall = this.authenticatedAccessTokenService
            .getAccessToken(
                grantType = grantType,
                codeVerifier = codeVerifier,
                redirectUri = redirectUri,
                state = state,
                code = code,
                clientId = clientId,
                headers = mapOf("dev-tracking-id" to "$DEV_TRACKING_VALUE$clientVersion")
            )

        return try {
            // execute() blocks until the response arrives. Being a suspend function does not move
            // this work off the calling thread.
            val response = accessTokenCall.execute()
            // A non-2xx response leaves body() null, so the else branch covers HTTP errors as well
            // as bodiless replies.
            val tokenResponseBody = response.body()

            when {
                tokenResponseBody != null -> Success(tokenResponseBody)

                else -> {
                    val failureMessage = response.message()
                    GapEventTracker.eventBreadcrumb("token inner error $failureMessage")

                    // Only the HTTP code goes into this error, so a 401 yields Unknown with
                    // httpCode 401. The status message is used only in the breadcrumb.
                    val error = Unknown(
                        responseCode = response.code(),
                    )

                    Failure(error)
                }
            }
        } catch (exception: IOException) {
            // Network failures and runtime errors become a Failure through
            // getTrackerUnknownFailure instead of propagating to the caller.
            getTrackerUnknownFailure(exception, "token inner error")
        } catch (exception: RuntimeException) {
            getTrackerUnknownFailure(exception, "token inner error")
        }
    }

    override suspend fun refreshAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        refreshToken: String,
        clientId: String,
        clientVersion: String,
    ): Result<TokenResponse, Error> {
        val refreshTokenFlowCall = this.authenticatedAccessTokenService
            .refreshAccessToken(
                grantType = grantType,
                codeVerifier = codeVerifier,
                redirectUri = redirectUri,
                refreshToken = refreshToken,
                clientId = clientId,
                headers = mapOf("dev-tracking-id" to "$REFRESH_TOKEN_DEV_TRACKING_VALUE$clientVersion")
            )

        return try {
            val response = refreshTokenFlowCall.execute()
            val tokenResponse = response.body()

            when {
                tokenResponse != null -> Success(tokenResponse)

                else -> {
                    // Unlike getAccessToken, this path passes the error body to
                    // getErrorWithCodeAndMessageFromErrorBody along with the HTTP code. When
                    // errorBody() is null, it falls back to the status message and code.
                    val error = when (val body = response.errorBody()) {
                        null -> Unknown(message = response.message(), responseCode = response.code())
                        else -> getErrorWithCodeAndMessageFromErrorBody(response.code(), body)
                    }
                    // The breadcrumb uses the resolved error's message, so it reflects whichever
                    // branch above built the error.
                    GapEventTracker.eventBreadcrumb("Refresh token inner error ${error.message}")
                    Failure(error)
                }
            }
        } catch (exception: IOException) {
            // Handled the same way as in getAccessToken, with a refresh-specific breadcrumb text.
            getTrackerUnknownFailure(exception, "Refresh token inner error")
        } catch (exception: RuntimeException) {
            getTrackerUnknownFailure(exception, "Refresh token inner error")
        }
    }
}
