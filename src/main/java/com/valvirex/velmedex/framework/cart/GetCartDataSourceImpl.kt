/*
 * Fetches the current cart by passing GetCartService's call to makeCall, so callers receive a
 * Result holding the CartResponse or an Error.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.service.GetCartDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class GetCartDataSourceImpl(private val getCartService: GetCartService) : ErrorHandlerDataSource(), GetCartDataSource {
    /**
     * The request has no path or query values, so only these headers and the client's own setup
     * set one cart request apart from another.
     */
    override fun getCart(headers: Map<String, Any>): Result<CartResponse, Error> =
        makeCall(getCartService.getCart(headers))
}
