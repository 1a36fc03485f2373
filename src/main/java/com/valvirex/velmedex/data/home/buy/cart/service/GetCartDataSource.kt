/*
 * Declares a non-suspending fetch of the current cart that yields its response or an Error.
 */
package com.valvirex.velmedex.data.home.buy.cart.service

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface GetCartDataSource {
    fun getCart(
        headers: Map<String, Any>
    ): Result<CartResponse, Error>
}
