/*
 * Carries ready-to-show strings for a payment screen: balance figures, the minimum due, section
 * subtitles, an other-payment label and two button labels.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.model

data class MakeAPaymentUiItemModel(
    val currentBalanceText: String,
    val statementBalanceText: String,
    val minimumDueText: String,
    val subTitlePaymentDateText: String,
    val subTitlePaymentMethodText: String,
    val subTitlePaymentAmountText: String,
    val otherPaymentText: String,
    val buttonAddPaymentMethodCTAText: String,
    val buttonPaymentCTAText: String
)
