/*
 * Two kinds of wallet bonus-cash entries: a colored summary with a numeric amount, and a cash row
 * with preformatted strings.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.model

import android.text.Spannable
import androidx.annotation.Keep

/**
 * Each subclass passes a fixed id, so id tells the two kinds apart, never individual entries.
 */
sealed class WalletBonusCashItem(val id: Int) {

    @Keep
    data class BonusCashSummaryItem(
        val backgroundColor: Int,
        val textColor: Int,
        val name: String,
        val amount: Double,
        val type: String
    ) : WalletBonusCashItem(0)

    @Keep
    data class BonusCashItem(
        val amount: String,
        val expirationDate: String,
        val isRedeemable: Boolean,
        val promoCodeWithTitle: Spannable,
        val promoCode: String,
        val barCode: String
    ) : WalletBonusCashItem(1)
}
