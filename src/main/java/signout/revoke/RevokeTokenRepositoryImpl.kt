/*
 * Revokes a refresh token and turns the outcome into a Result2. A response with a body gives
 * Success, one without gives Error.Unknown, and IOException or RuntimeException go through
 * ResultHelper.
 */
package signout.revoke

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.signout.model.RevokeTokenRequestBody
import errors.ResultHelper
import java.io.IOException
import revocation.RevokeTokenRepository

class RevokeTokenRepositoryImpl(private val service: RevokeTokenService) :
    RevokeTokenRepository {

    override suspend fun revokeToken(refreshToken: String): Result2<Unit, Error> {
        val requestBody = RevokeTokenRequestBody(refreshToken)
        // Building the call sits outside the try, so an exception here propagates instead of
        // becoming a Failure.
        val getResponse = service.revokeToken(requestBody)
        return try {
            val response = getResponse.execute()
            // Retrofit gives a null body for non-2xx responses, so those end as Error.Unknown.
            response.body()?.let {
                Success(Unit)
            } ?: run {
                Failure(Error.Unknown())
            }

        } catch (e: IOException) {
            ResultHelper.toErrorResult(e)
        } catch (e: RuntimeException) {
            ResultHelper.toErrorResult(e)
        }
    }

}
