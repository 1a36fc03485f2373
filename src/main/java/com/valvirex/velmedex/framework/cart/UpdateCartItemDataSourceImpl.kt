/*
 * Updates cart lines through UpdateCartItemService, either one item by its ID or several items in
 * one request, and returns each outcome as a Result via makeCall. The two methods take different
 * body types.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.cart.service.UpdateCartItemDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class UpdateCartItemDataSourceImpl(private val updateCartItemService: UpdateCartItemService) : ErrorHandlerDataSource(), UpdateCartItemDataSource {
    /**
     * The itemId fills the URL path and updateCartItemBody becomes the request body, and both
     * reach the service method unchanged.
     */
    override fun updateCartItem(
        itemId: String,
        updateCartItemBody: UpdateCartItemBodyModel,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> =
        makeCall(updateCartItemService.updateCartItem(itemId, updateCartItemBody, headers))

    /**
     * The batch form puts no item ID in the URL, and the whole batch comes back as a single
     * Result.
     */
    override fun updateCartItems(
        body: UpdateCartItemsBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> {
        return makeCall(updateCartItemService.updateCartItems(body, headers))
    }
}
