/*
 * This is the checkout counterpart of the cart gift-message data source. It takes the same
 * GiftMessageBody and headers, but posts them to the checkout endpoint and gets a
 * CheckoutResponse, which makeCall wraps in a Result.
 */
package com.valvirex.velmedex.framework.home.buy.delivery

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.gift.checkout.GiftMessageCheckoutDataSource
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class GiftMessageCheckoutDataSourceImpl (private val giftMessageService: GiftMessageService): ErrorHandlerDataSource(),
    GiftMessageCheckoutDataSource {

    /**
     * The arguments are reordered to body, then headers, to match GiftMessageService.
     */
    override fun updateGiftMessage(headers:Map<String, String>, body: GiftMessageBody): Result<CheckoutResponse, Error> {
        return makeCall(giftMessageService.updateGiftMessageCheckout(body, headers))
    }

}
