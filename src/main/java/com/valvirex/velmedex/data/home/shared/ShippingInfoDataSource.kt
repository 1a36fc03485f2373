/*
 * Declares the call that sends checkout shipping info with request headers and returns either the
 * raw checkout response or an Error.
 */
package com.valvirex.velmedex.data.home.shared

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ShippingInfoDataSource {
    fun sendShippingInfo(
        headers: Map<String, Any>,
        checkoutShippingInfoBody: CheckoutShippingInfoBody
    ): Result<CheckoutResponse, Error>
}
