package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import android.text.Spannable
import androidx.annotation.Keep

/**
 * Model class for [CreditCardItem].
 * Represents a Resource Model of [CreditCardItem].
 *
 * Summary Screen resource model.
 */
@Keep
data class CreditCardItem(
    val currentBalance: String,
    val statementBalance: String,
    val availableCredit: String,
    val dayDue: Spannable?,
    val isEnabledButton: Boolean,
    val cardRes: Int,
    val balanceTitle: String,
    val statementBalanceTitle: String,
    val availableCreditTitle: String,
    val recentTransactionsTitle: String
)
