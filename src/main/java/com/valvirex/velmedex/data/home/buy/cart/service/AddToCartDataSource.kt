/*
 * Declares a non-suspending call that adds an item to the cart and returns the full updated cart
 * response or an Error.
 */
package com.valvirex.velmedex.data.home.buy.cart.service

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface AddToCartDataSource {
    fun addToCart(
        cartBody: AddToCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>
}
