/*
 * Declares non-suspending calls that add an adjustment to the cart or delete one by its code. Both
 * return the updated cart response or an Error.
 */
package com.valvirex.velmedex.data.home.buy.cart.service

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface CartAdjustmentDataSource {

    fun addAdjustmentToCart(
        adjustment: AdjustmentBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>

    fun deleteAdjustmentInCart(
        code: String,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>
}
