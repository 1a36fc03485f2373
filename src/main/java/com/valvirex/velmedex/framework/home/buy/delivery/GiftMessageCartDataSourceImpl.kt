/*
 * Sends cart gift-message updates through GiftMessageService, and makeCall from
 * ErrorHandlerDataSource wraps the Retrofit Call in a Result.
 */
package com.valvirex.velmedex.framework.home.buy.delivery

import com.valvirex.velmedex.data.home.buy.gift.cart.GiftMessageCartDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class GiftMessageCartDataSourceImpl(private val giftMessageService: GiftMessageService): ErrorHandlerDataSource(), GiftMessageCartDataSource {

    /**
     * The service takes the body first and the headers second, the reverse of this method's
     * parameters.
     */
    override fun updateGiftMessage(headers: Map<String, String>, body: GiftMessageBody): Result<CartResponse, Error> {
        return makeCall(giftMessageService.updateGiftMessageCart(body, headers))
    }

}
