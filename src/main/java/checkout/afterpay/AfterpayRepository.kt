/*
 * Contract for loading the Afterpay redirect token as a Flow of Result, taking an optional
 * microservice header.
 */
package checkout.afterpay

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayUrlToken
import kotlinx.coroutines.flow.Flow

interface AfterpayRepository {
  fun getAfterpayRedirectURLToken(microserviceHeader: String?): Flow<Result<AfterpayUrlToken, AuthError>>
}
