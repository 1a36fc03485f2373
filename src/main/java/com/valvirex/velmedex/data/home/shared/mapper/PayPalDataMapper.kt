/*
 * Turns either version of the PayPal response into the same PayPalToken, so callers handle one
 * token type.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken

class PayPalDataMapper {

    fun mapPayPalResponseV1(
            response: PayPalResponseV1
    ): PayPalToken {
        return PayPalToken(response.token)
    }

    fun mapPayPalResponseV2(
            response: PayPalResponseV2
    ): PayPalToken {
        // Version 2 supplies the token in its access_token field.
        return PayPalToken(response.access_token)
    }
}
