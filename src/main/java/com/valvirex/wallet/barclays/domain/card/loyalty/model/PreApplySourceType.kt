/*
 * Pairs each enum constant with a fixed source-type string.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import androidx.annotation.Keep

@Keep
enum class PreApplySourceType(val sourceType: String) {
    WALLET("CARD_BANNER"),
    BAG("CARD_PURCH_PATH")
}
