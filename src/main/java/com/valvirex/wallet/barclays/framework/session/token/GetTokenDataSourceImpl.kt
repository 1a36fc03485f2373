/*
 * Exchanges the sign-in code for the Barclays tokens and maps the answer to a BarclaysAccessToken;
 * a missing argument, a failed answer or a thrown call becomes an unknown failure.
 */
package com.valvirex.wallet.barclays.framework.session.token

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.session.GetTokenDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.mapper.AuthTokenMapper
import com.valvirex.wallet.barclays.framework.session.token.model.AuthTokenRequestBody
import java.io.IOException

/**
 * internal limits this implementation to its own module. Callers elsewhere use it through
 * GetTokenDataSource.
 */
internal class GetTokenDataSourceImpl(
    private val getTokenService: GetTokenService,
    private val mapper: AuthTokenMapper
) : GetTokenDataSource {

    override suspend fun getAuthenticationToken(
        code: String?,
        redirectUri: String?,
        grantType: String?,
        scope: String?
    ): Result<BarclaysAccessToken, Error> {
        // Any one null argument fails at once with no request sent and no error code.
        if (code == null || redirectUri == null || grantType == null || scope == null) {
            return Failure(Error.Unknown())
        }
        return try {
            val response = getTokenService.getAuthenticationToken(
                AuthTokenRequestBody(code, redirectUri, grantType, scope)
            ).execute()
            val body = response.body()
            // A result counts as success only if it is both 2xx and has a body. A 204 reply has no
            // body, so it becomes Error.Unknown with errorCode 204.
            if (response.isSuccessful && body != null) {
                // A RuntimeException thrown by the mapper is caught below and becomes an unknown
                // failure as well.
                Success(mapper.toBarclaysAccessToken(body))
            } else {
                Failure(Error.Unknown(errorCode = response.code()))
            }
        } catch (ioException: IOException) {
            getUnknownFailure(ioException)
        } catch (runtimeException: RuntimeException) {
            // Only IOException and RuntimeException are turned into failures; any other Throwable
            // propagates to the caller.
            getUnknownFailure(runtimeException)
        }
    }
}
