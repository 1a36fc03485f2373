/*
 * Declares the cart call that sends a gift message body with request headers and emits the updated
 * cart data or an error as a flow.
 */
package com.valvirex.velmedex.domain.home.buy.gift

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface GiftMessageCartRepository {

    fun updateGiftMessage(
        headers: Map<String, String>,
        body: GiftMessageBody
    ): Flow<Result<CartData, Error>>
}
