/*
 * Groups seven card amount figures into one immutable value, each figure a separate type holding
 * an amount and currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class AmountOptions(
    val availableCredit: AvailableCredit,
    val creditLimit: CreditLimit,
    val currentBalance: CurrentBalance,
    val minimumDue: MinimumDue,
    val remainingMinimumDue: RemainingMinimumDue,
    val remainingStatementBalance: RemainingStatementBalance,
    val statementBalance: StatementBalance
)
