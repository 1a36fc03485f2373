package com.valvirex.velmedex.presentation.home.buy.common.model.giftmessage

/**
 * What GiftMessageViewHolder shows: the header, the message and the add or edit button text.
 */
interface GiftMessageItem {
    val giftMessageHeader: CharSequence
    val message: String
    val buttonText: CharSequence
}
