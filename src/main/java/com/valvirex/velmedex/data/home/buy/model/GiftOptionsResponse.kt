/*
 * Holds gift options, and every field is nullable, so any of them may be absent.
 */
package com.valvirex.velmedex.data.home.buy.model

data class GiftOptionsResponse (
    val closingText: String?,
    val giftWraps: List<String>?,
    val greetingText: String?,
    val messageText: String?,
    val selectedGiftWrap: String?
)
