/*
 * Holds one reward card's display data, with text already formatted and spans prebuilt by the
 * helper functions. PAYMENT_NOT_SELECTED names the false value of isPaymentSelected.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards.model

import android.text.Spannable
import java.util.Date

data class LoyaltyReward(
    val sectionTitle: String,
    val amountValue: String,
    val expirationDate: String,
    val dateToSort: Date?,
    val lastFourDigits: String?,
    val isPaymentSelected: Boolean,
    val isRedeemable: Boolean,
    val viewTerms: Spannable,
    val promoCodeWithTitle: Spannable,
    val promoCode: String,
    val barCode: String,
    val id: String
) {
    companion object {
        const val PAYMENT_NOT_SELECTED = false
    }
}
