/*
 * Fetches a PayPal token as a Result2 flow; V2 also requires a non-null brand name, and both take
 * an optional header.
 */
package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import kotlinx.coroutines.flow.Flow

interface PayPalTokenRepository {
    fun getPayPalTokenV1(microserviceHeader: String?): Flow<Result2<PayPalToken, AuthError>>
    fun getPayPalTokenV2(brandName: String, microserviceHeader: String?): Flow<Result2<PayPalToken, AuthError>>
}
