/*
 * Supplies checkout data as a flow of Result2 over Checkout and AuthError; the header argument may
 * be null.
 */
package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow

interface CheckoutRepository {
    fun getCheckoutInformation(microserviceHeader: String?): Flow<Result2<Checkout, AuthError>>
}
