/*
 * Maps each analytics screen to the fixed event name under which its timing is reported. The when
 * has no else branch, so the compiler rejects it until every Screen2 object has a mapping. Each
 * branch returns a constant string with no formatting.
 */
package barclays.analytics

/**
 * Declared as an extension, so it is called as screen.name() and reads no state beyond which
 * object the receiver is.
 */
fun Screen2.name(): String = when (this) {
    Screen2.TransactionsFilterByDateScreen -> "barclays_transactionsFilterByDate_loadTime"
    Screen2.TransactionsFilterByKeywordScreen -> "barclays_transactionsFilterByKeyword_loadTime"
    Screen2.TransactionScreen -> "barclays_transaction_loadTime"
    Screen2.EligibilityScreen -> "barclays_eligibility_loadTime"
    Screen2.PaymentDetailsOptionsScreen -> "barclays_paymentDetailsOptions_loadTime"
    Screen2.HistoryPaymentScreen -> "barclays_historyPayment_loadTime"
    Screen2.AutomaticPaymentsSsoScreen -> "barclays_automaticPaymentsSso_loadTime"
    Screen2.AutomaticPaymentsSubscriptionsScreen -> "barclays_automaticPaymentsSubscriptions_loadTime"
    Screen2.AutomaticPaymentsOptionsScreen -> "barclays_automaticPaymentsOptions_loadTime"
    // Four screens map to names ending in _viewready rather than _loadTime: this one,
    // CardSummaryScreen, MakePaymentViewReadyScreen and CreditCardPaymentHistoryScreen.
    Screen2.AutomaticPaymentScreen -> "barclays_automaticpayment_viewready"
    Screen2.PaymentsCreateScreen -> "barclays_paymentsCreate_loadTime"
    Screen2.PaymentsUploadScreen -> "barclays_paymentsUpload_loadTime"
    Screen2.CardDetailsAddPaymentSsoScreen -> "barclays_cardDetailsAddPaymentSso_loadTime"
    Screen2.CardDetailsAvailablePaymentSsoScreen -> "barclays_cardDetailsAvailablePaymentSso_loadTime"
    Screen2.MakePaymentScreen -> "barclays_makePayment_loadTime"
    Screen2.SignOutScreen -> "barclays_signOut_loadTime"
    Screen2.PaymentDetailsSsoScreen -> "barclays_paymentDetailsSso_loadTime"
    Screen2.ProvisionScreen -> "barclays_provision_loadTime"
    Screen2.CardSummaryScreen -> "barclays_cardsummary_viewready"
    Screen2.MakePaymentViewReadyScreen -> "barclays_makepayment_viewready"
    Screen2.CreditCardPaymentHistoryScreen -> "barclays_creditcardpaymenthistory_viewready"
}
