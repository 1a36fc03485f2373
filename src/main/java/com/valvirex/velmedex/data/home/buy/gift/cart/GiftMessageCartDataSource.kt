/*
 * Synchronous cart call that sends a gift message body with request headers, returning a raw cart
 * response or an error.
 */
package com.valvirex.velmedex.data.home.buy.gift.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface GiftMessageCartDataSource {

    fun updateGiftMessage(
        headers: Map<String, String>,
        body: GiftMessageBody
    ): Result<CartResponse, Error>
}
