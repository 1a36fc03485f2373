/*
 * Wraps TokenApi calls as suspend functions that run each Call synchronously and turn the outcome
 * into a Result2. A non-null response body becomes Success. Otherwise a Failure carrying an
 * AuthError is built and a Telemetry breadcrumb is left. IOException and RuntimeException raised
 * by the call are passed to ErrorResultMapper with a label naming the flow. Each request carries a
 * dev-tracking-id header built from the client version.
 */
package app.auth.token

import app.auth.AuthErrorMapper
import app.auth.datasource.AuthTokenSource
import app.auth.leaveBreadcrumb
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.storage.ErrorResultMapper
import app.telemetry.Telemetry
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse
import java.io.IOException

/**
 * All methods under this class can be susceptible to network errors so all return a [Result2]
 * telling whether the call succeeded or not.
 */
class TokenRepository(private val authenticatedAccessTokenService: TokenApi) : AuthTokenSource {

    override suspend fun refreshAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        refreshToken: String,
        clientId: String,
        authorizationValue: String,
        clientVersion: String
    ): Result2<TokenResponse, AuthError> {
        // The header value is prefixed by flow, so a clientVersion of 5.2 gives
        // android-refresh-token-5.2, while the code exchange sends android-token-5.2.
        val call = authenticatedAccessTokenService.exchangeRefreshToken(
            grantType = grantType,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            refreshToken = refreshToken,
            clientId = clientId,
            mapOf("dev-tracking-id" to "android-refresh-token-$clientVersion")
        )

        return try {
            // execute blocks the current thread until the response arrives, and nothing here
            // switches dispatcher, so the caller decides which thread waits.
            val response = call.execute()
            val body: TokenResponse? = response.body()
            // Retrofit's body() is null for non-2xx responses, so any HTTP error status takes the
            // else branch.
            if (body != null) {
                Success(body)
            } else {
                val errorBody = response.errorBody()

                // A present error body is parsed by AuthErrorMapper together with the status code.
                // The fallback to Unknown applies when there is no error body or the mapper yields
                // null; for example, a 401 with no body gives Unknown with httpErrorCode 401 and
                // the HTTP status message.
                val error = errorBody?.let { AuthErrorMapper.toAuthException(response.code(), it) }
                    ?: AuthError.Unknown(
                        message = response.message(),
                        httpErrorCode = response.code()
                    )

                Telemetry.leaveBreadcrumb(message = "Refresh token inner error ${error.message}")
                Failure(error)
            }
        } catch (exception: IOException) {
            // Failures from execute or from reading the response become a Result2 from
            // ErrorResultMapper instead of propagating to the caller.
            ErrorResultMapper.mapError(exception, "Refresh token inner error")
        } catch (exception: RuntimeException) {
            ErrorResultMapper.mapError(exception, "Refresh token inner error")
        }
    }

    override suspend fun exchangeAuthorizationCode(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        authorizationValue: String,
        clientVersion: String
    ): Result2<TokenResponse, AuthError> {
        val call = authenticatedAccessTokenService.exchangeAuthorizationCode(
            grantType = grantType,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            state = state,
            code = code,
            clientId = clientId,
            mapOf("dev-tracking-id" to "android-token-$clientVersion")
        )

        return try {
            val response = call.execute()
            val body: TokenResponse? = response.body()
            if (body != null) {
                Success(body)
            } else {
                // Unlike the refresh flow, the error body is never parsed here. Every response
                // without a body becomes Unknown with only the status code, and the HTTP message
                // goes only into the breadcrumb.
                Telemetry.leaveBreadcrumb(message = "token inner error ${response.message()}")
                Failure(
                    AuthError.Unknown(httpErrorCode = response.code())
                )
            }
        } catch (exception: IOException) {
            ErrorResultMapper.mapError(exception, "token inner error")
        } catch (exception: RuntimeException) {
            ErrorResultMapper.mapError(exception, "token inner error")
        }
    }
}
