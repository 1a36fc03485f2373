/*
 * Builds the gift message body by pairing the caller's message with the gift message group id and
 * type held in CompositeOrderDataStore.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.GiftMessageBodyProvider
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore

class CompositeGiftMessageBodyProviderImpl(
    private val compositeOrderDataStore: CompositeOrderDataStore
) : GiftMessageBodyProvider {
    override suspend fun getMessageBody(message: String): CompositeDraftOrderBody {
        // Group id and type are read from the store on every call, so the message targets whatever
        // group the store holds at that moment.
        val groupId = compositeOrderDataStore.getGiftMessageGroupId().orEmpty()
        val groupType = compositeOrderDataStore.getGiftMessageGroupType().orEmpty()

        return CompositeDraftOrderBody.GiftMessage(
            giftMessage = message,
            groupId = groupId,
            groupType = groupType
        )
    }
}
