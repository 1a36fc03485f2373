/*
 * Declares two ways to change cart lines: one item addressed by its id with a per-item body, or
 * several items through one batch body. Both return the updated cart response or an Error.
 */
package com.valvirex.velmedex.data.home.buy.cart.service

import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface UpdateCartItemDataSource {
    fun updateCartItem(
        itemId: String,
        updateCartItemBody: UpdateCartItemBodyModel,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>

    fun updateCartItems(
        body: UpdateCartItemsBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>
}
