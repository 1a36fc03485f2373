/*
 * Closed set of data-free singleton keys, one for each tracked view-ready or load-time
 * interaction. Each key's reported string comes from the name extension in
 * NewRelicInteractionMappingsKt, whose when covers every subclass. Because the class is sealed,
 * adding an object here breaks compilation until that when gets a matching branch, backed by a new
 * constant.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.newrelic

sealed class NewRelicInteraction {
    /**
     * The first four keys are view-ready keys whose names end in "_viewready", while every later
     * object maps to a name ending in "_loadTime".
     */
    object CardSummaryViewReady : NewRelicInteraction()
    object MakePaymentViewReady : NewRelicInteraction()
    object AutomaticPaymentViewReady : NewRelicInteraction()
    object CreditCardPaymentHistoryViewReady : NewRelicInteraction()
    object TransactionsFilterByDateLoadTime : NewRelicInteraction()
    object SearchTransactionsFilterByKeywordLoadTime : NewRelicInteraction()
    object CardSummaryTransactionLoadTime : NewRelicInteraction()
    object CardDetailsEligibilityLoadTime : NewRelicInteraction()
    object PaymentDetailsPaymentOptionsLoadTime : NewRelicInteraction()
    object PaymentHistoryPaymentLoadTime : NewRelicInteraction()
    object CardDetailsSignOutLoadTime : NewRelicInteraction()
    object CardDetailsProvisionLoadTime : NewRelicInteraction()
    object AutomationPaymentsSSOLoadTime : NewRelicInteraction()
    object AutomationPaymentsSubscriptionLoadTime : NewRelicInteraction()
    object AutomationPaymentsUploadLoadTime : NewRelicInteraction()
    object AutomationPaymentsCreateLoadTime : NewRelicInteraction()
    object AutomationPaymentsSubscriptionsOptionsLoadTime : NewRelicInteraction()
    object CardDetailsAddPaymentLoadTime : NewRelicInteraction()
    object CardDetailsAvailablePaymentLoadTime : NewRelicInteraction()
    object PaymentDetailsMakePaymentLoadTime : NewRelicInteraction()
    object PaymentDetailsSSOLoadTime : NewRelicInteraction()
}
