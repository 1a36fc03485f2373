/*
 * Holds gift settings for an order; every field is nullable, including the wrap list.
 */
package app.checkout2

data class GiftOptions(
    val closingText: String?,
    val giftWraps: List<String>?,
    val greetingText: String?,
    val messageText: String?,
    val selectedGiftWrap: String?
)
