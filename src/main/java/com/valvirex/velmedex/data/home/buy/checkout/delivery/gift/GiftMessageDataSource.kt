/*
 * Declares a source that saves a gift message, with an optional header, and returns the raw
 * checkout response or an AuthError.
 */
package com.valvirex.velmedex.data.home.buy.checkout.delivery.gift

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse

interface GiftMessageDataSource {

    fun saveGiftMessage(
        message: String,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError>

}
