/*
 * Wraps a PayPal response in the domain PayPalToken: a V1 response supplies its token field and a
 * V2 response its access_token field, with no other checks.
 */
package app.checkout.mapping

import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken

class PayPalTokenMapper {

    fun tokenFromV1(response: PayPalResponseV1): PayPalToken {
        return PayPalToken(response.token)
    }

    fun tokenFromV2(response: PayPalResponseV2): PayPalToken {
        return PayPalToken(response.access_token)
    }
}
