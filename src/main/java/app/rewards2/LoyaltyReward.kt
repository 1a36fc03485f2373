/*
 * Read-only data class for one loyalty reward: texts, styled spans, codes, and a nullable sort
 * date and card digits.
 */
package app.rewards2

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
    /**
     * Empty companion lets extension functions be called on the LoyaltyReward type itself.
     */
    companion object
}
