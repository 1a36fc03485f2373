/*
 * Revokes the Barclays refresh token on sign-out; any failed or thrown call becomes an unknown
 * failure.
 */
package com.valvirex.wallet.barclays.framework.session.signout

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.session.signout.SignOutDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.signout.model.RevokeTokenRequestBody
import signout.revoke.RevokeTokenService
import java.io.IOException

class SignOutDataSourceImpl(
    private val revokeTokenService: RevokeTokenService
) : SignOutDataSource {

    /**
     * execute() is a blocking call, and nothing here changes the dispatcher, so the caller's
     * coroutine thread waits for the network.
     */
    override suspend fun revokeAuthToken(refreshToken: String): Result<Unit, Error> {
        return try {
            val response = revokeTokenService.revokeToken(RevokeTokenRequestBody(refreshToken)).execute()
            // Any non-2xx status becomes Error.Unknown carrying that HTTP code. For example, a 400
            // gives errorCode 400.
            if (response.isSuccessful) {
                Success(Unit)
            } else {
                Failure(Error.Unknown(errorCode = response.code()))
            }
        } catch (ioException: IOException) {
            getUnknownFailure(ioException)
        } catch (runtimeException: RuntimeException) {
            getUnknownFailure(runtimeException)
        }
    }
}
