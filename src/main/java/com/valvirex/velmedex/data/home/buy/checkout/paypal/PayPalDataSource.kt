/*
 * Declares two ways to fetch a PayPal token, each returning either its versioned response or an
 * Error.
 */
package com.valvirex.velmedex.data.home.buy.checkout.paypal

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2

interface PayPalDataSource {

    fun getPayPalTokenV1(
        microserviceHeader: String?
    ): Result<PayPalResponseV1, Error>

    /**
     * Unlike V1, this also takes a brand name; the microservice header may be null in both.
     */
    fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Result<PayPalResponseV2, Error>
}
