/*
 * Forwards an add-to-cart body and its headers to AddToCartService and returns the cart through
 * makeCall as a Result, so failures come back as an Error value.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.service.AddToCartDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class AddToCartDataSourceImpl(private val addToCartService: AddToCartService) : ErrorHandlerDataSource(), AddToCartDataSource {
    /**
     * The headers map is passed through untouched, so building it is left to the caller.
     */
    override fun addToCart(
        cartBody: AddToCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> =
        makeCall(addToCartService.addToCart(cartBody, headers))
}
