/*
 * Sends checkout shipping info by forwarding the caller's header map and body to
 * ShippingInfoService. The resulting Call becomes a Result of CheckoutResponse or Error via the
 * inherited makeCall.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.shared.ShippingInfoDataSource
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class ShippingInfoDataSourceImpl(private val service: ShippingInfoService) :
    ErrorHandlerDataSource(), ShippingInfoDataSource {
    override fun sendShippingInfo(
        headers: Map<String, Any>,
        checkoutShippingInfoBody: CheckoutShippingInfoBody
    ): Result<CheckoutResponse, Error> {
        // The data-source interface takes headers first but the service takes the body first, so
        // the argument order is swapped here.
        return makeCall(service.sendShippingInfo(checkoutShippingInfoBody, headers))
    }
}
