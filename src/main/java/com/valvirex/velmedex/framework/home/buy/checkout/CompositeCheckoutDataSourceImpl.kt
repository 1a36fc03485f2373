/*
 * Mirrors CheckoutDataSourceImpl for the composite checkout: the headers go to the POST of
 * CompositeCheckoutService and the Call is passed to makeCall. Both data sources share the
 * CheckoutDataSource contract but return different response types.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.CheckoutDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CompositeCheckoutDataSourceImpl(
    private val compositeCheckoutService: CompositeCheckoutService
) : ErrorHandlerDataSource(), CheckoutDataSource<CompositeCheckoutResponse> {

    override fun getCheckoutInformation(headers: Map<String, String>): Result<CompositeCheckoutResponse, Error?> =
        makeCall(compositeCheckoutService.getCompositeCheckout(headers))
}
