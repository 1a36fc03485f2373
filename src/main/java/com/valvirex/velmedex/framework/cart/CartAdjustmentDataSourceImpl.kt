/*
 * Wraps CartAdjustmentService so that adding or removing a cart adjustment returns a Result
 * holding a CartResponse or an Error. Each method makes exactly one service call and does nothing
 * else.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.cart.service.CartAdjustmentDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CartAdjustmentDataSourceImpl(private val cartAdjustmentService: CartAdjustmentService) :
    ErrorHandlerDataSource(),
    CartAdjustmentDataSource {
    /**
     * Posts the whole AdjustmentBody, and the reply is decoded as the same CartResponse type that
     * the other cart calls return.
     */
    override fun addAdjustmentToCart(
        adjustment: AdjustmentBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> = makeCall(cartAdjustmentService.addAdjustmentToCart(adjustment, headers))

    /**
     * Identifies the adjustment only by its code, which becomes the last path segment of the
     * DELETE URL.
     */
    override fun deleteAdjustmentInCart(
        code: String,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> = makeCall(cartAdjustmentService.deleteAdjustmentInCart(code, headers))
}
