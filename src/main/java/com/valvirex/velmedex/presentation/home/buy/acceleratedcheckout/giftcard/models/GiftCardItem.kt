/*
 * Models gift card list rows: one header with a total and card count, and one detail row per card.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models

import androidx.annotation.Keep
import com.valvirex.mobile.bananarepublic.R

/**
 * itemId is fixed per subclass: 0 for the header, 1 for detail rows.
 */
sealed class GiftCardItem(val itemId: Int) {

    /**
     * background can be reassigned and defaults to a white, unrounded rectangle drawable.
     */
    @Keep
    data class DetailGiftCardItem(
        val id: String,
        val cardNumber: String,
        val discount: String,
        val balance: String,
        var background: Int = R.drawable.rectangle_not_rounded_white
    ) : GiftCardItem(1)

    @Keep
    data class HeaderGiftCardItem(
        val total: String,
        val numCards: Int
    ) : GiftCardItem(0)
}
