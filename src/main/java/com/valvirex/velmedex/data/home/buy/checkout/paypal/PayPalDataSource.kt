package com.valvirex.velmedex.data.home.buy.checkout.paypal

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2

/**
 * V1 needs only the optional microservice header, while V2 also requires a brand name.
 */
interface PayPalDataSource {

    fun getPayPalTokenV1(
        microserviceHeader: String?
    ): Result2<PayPalResponseV1, AuthError>

    fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Result2<PayPalResponseV2, AuthError>
}
