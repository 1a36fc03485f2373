/*
 * Builds the gift message body on each call by placing the given text, unchanged, into a new
 * GiftMessageBody.
 */
package com.valvirex.velmedex.domain.home.buy.gift.impl

import com.valvirex.velmedex.domain.home.buy.checkout.GiftMessageBodyProvider
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody

class GiftMessageBodyProviderImpl : GiftMessageBodyProvider {

    override suspend fun getMessageBody(message: String): GiftMessageBody =
        GiftMessageBody(messageText = message)
}
