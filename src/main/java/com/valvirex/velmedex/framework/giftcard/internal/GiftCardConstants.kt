/*
 * Holds the fixed event-name strings for gift card actions; being internal, the object and its
 * constants are visible only within this module, so every use shares one spelling.
 */
package com.valvirex.velmedex.framework.giftcard.internal

internal object GiftCardConstants {
    internal const val SHOP_eGIFT_CARDS_TAPPED = "Shop eGift Cards Tapped"
    internal const val GIVE_eGIFT_CARD_TAPPED = "Give an eGift Card Tapped"
    internal const val GIVE_GIFT_CARD_TAPPED = "Give a Gift Card Tapped"
    internal const val RELOAD_GIFT_CARD_TAPPED = "Reload a Gift Card Tapped"
    internal const val CHECK_GIFT_CARD_BALANCE_TAPPED = "Check Gift Card Balance Tapped"
    internal const val GIFT_CARD_BENEFITS_TAPPED = "Gift Card Benefits Tapped"
}
