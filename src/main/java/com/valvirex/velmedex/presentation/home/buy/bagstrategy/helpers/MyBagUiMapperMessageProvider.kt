/*
 * Declares the text and banner messages the bag mappers need, which keeps the mapping code apart
 * from resource lookup and span styling. Messages that name an item return CharSequence so that
 * the name can be styled, while count-based and fixed messages return plain String.
 * getBannerMessage pairs a text with a banner type.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers

import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage

interface MyBagUiMapperMessageProvider {
    /**
     * Message Provider for Save For Later use-cases
     */
    fun getMoveToBagItemMessage(itemName: String): CharSequence
    fun getSaveForLaterItemMessage(itemName: String): CharSequence

    /**
     * Returns the save for later header text for the given items count
     */
    fun getSaveForLaterHeaderText(itemsCount: Int): String

    /**
     * Describes how many items an operation moved
     */
    fun getNumberOfItems(itemsCount: Int): String

    fun getCardMemberExclusiveItemsMessage(): String

    /**
     * Items successfully updates messages
     */
    fun getItemsSuccessfullyUpdatedMessage(): String
    fun getItemsSuccessfullyStoreUpdatedMessage(): String
    fun getShippingBannerMessage(itemName: String): CharSequence

    /**
     * Tools
     */
    fun getPartialBoldSpannableText(message: String, itemName: String): CharSequence
    fun getBannerMessage(message: CharSequence, type: BannerMessageType): InfoBannerMessage.BannerMessage
}
