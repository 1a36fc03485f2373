/*
 * Fetches standard checkout data. The caller's headers go straight to CheckoutService, and the
 * unexecuted Retrofit Call it returns is handed to the inherited makeCall, whose Result is
 * returned unchanged.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.CheckoutDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CheckoutDataSourceImpl(private val checkoutService: CheckoutService) :
    ErrorHandlerDataSource(),
    CheckoutDataSource<CheckoutResponse> {

    override fun getCheckoutInformation(headers: Map<String, String>): Result<CheckoutResponse, Error?> =
        makeCall(checkoutService.getCheckout(headers))
}
