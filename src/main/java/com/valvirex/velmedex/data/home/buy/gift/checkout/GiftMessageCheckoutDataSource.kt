/*
 * Synchronous checkout call that sends a gift message body with request headers, returning a raw
 * checkout response or an error.
 */
package com.valvirex.velmedex.data.home.buy.gift.checkout

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface GiftMessageCheckoutDataSource {

    fun updateGiftMessage(
        headers: Map<String, String>,
        body: GiftMessageBody
    ): Result<CheckoutResponse, Error>
}
