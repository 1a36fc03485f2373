package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import fn0.h_2

interface CheckoutRepository {
    /**
     * A null microserviceHeader means the flag is off, and no header value is sent.
     */
    fun getCheckoutInformation(microserviceHeader: String?): h_2<Result2<Checkout, AuthError>>
}
