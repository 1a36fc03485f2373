/*
 * Turns each NewRelicInteraction into its reported string through a when over the sealed
 * subclasses, returning the matching constant from NewRelicInteractionDataConstantsKt. The mapping
 * is one-to-one and has no else branch, so every object must appear exactly once, and a new
 * subclass without a branch fails to compile. From Java, given the JvmName on this file, the
 * property is reached as the static NewRelicInteractionMappingsKt.getName(interaction).
 */
@file:JvmName("NewRelicInteractionMappingsKt")

package com.valvirex.wallet.barclays.app.presentation.utils.newrelic

/**
 * Example: NewRelicInteraction.PaymentDetailsSSOLoadTime.name yields
 * "barclays_paymentDetailsSso_loadTime". The when is re-evaluated on every read, and nothing is
 * cached. Since each subclass is an object, each is check matches only that one instance.
 */
val NewRelicInteraction.name: String
    get() = when (this) {
        is NewRelicInteraction.CardSummaryViewReady -> BARCLAYS_CARD_SUMMARY_VIEW_READY
        is NewRelicInteraction.MakePaymentViewReady -> BARCLAYS_MAKE_PAYMENT_VIEW_READY
        is NewRelicInteraction.AutomaticPaymentViewReady -> BARCLAYS_AUTOMATIC_PAYMENT_VIEW_READY
        is NewRelicInteraction.CreditCardPaymentHistoryViewReady -> BARCLAYS_CREDIT_CARD_PAYMENT_HISTORY_VIEW_READY
        is NewRelicInteraction.TransactionsFilterByDateLoadTime -> BARCLAYS_TRANSACTIONS_FILTER_BY_DATE_LOAD_TIME
        is NewRelicInteraction.SearchTransactionsFilterByKeywordLoadTime -> BARCLAYS_SEARCH_TRANSACTIONS_FILTER_BY_KEYWORD_LOAD_TIME
        is NewRelicInteraction.CardSummaryTransactionLoadTime -> BARCLAYS_CARD_SUMMARY_TRANSACTION_LOAD_TIME
        is NewRelicInteraction.CardDetailsEligibilityLoadTime -> BARCLAYS_CARD_DETAILS_ELIGIBILITY_LOAD_TIME
        is NewRelicInteraction.PaymentDetailsPaymentOptionsLoadTime -> BARCLAYS_PAYMENT_DETAILS_PAYMENT_OPTIONS_LOAD_TIME
        is NewRelicInteraction.PaymentHistoryPaymentLoadTime -> BARCLAYS_PAYMENT_HISTORY_PAYMENT_LOAD_TIME
        is NewRelicInteraction.CardDetailsSignOutLoadTime -> BARCLAYS_CARD_DETAILS_SIGN_OUT_LOAD_TIME
        is NewRelicInteraction.CardDetailsProvisionLoadTime -> BARCLAYS_CARD_DETAILS_PROVISION_LOAD_TIME
        is NewRelicInteraction.AutomationPaymentsSSOLoadTime -> BARCLAYS_AUTOMATIC_PAYMENTS_SSO_LOAD_TIME
        is NewRelicInteraction.AutomationPaymentsSubscriptionLoadTime -> BARCLAYS_AUTOMATIC_PAYMENTS_SUBSCRIPTIONS_LOAD_TIME
        is NewRelicInteraction.AutomationPaymentsUploadLoadTime -> BARCLAYS_AUTOMATIC_PAYMENTS_UPLOAD_LOAD_TIME
        is NewRelicInteraction.AutomationPaymentsCreateLoadTime -> BARCLAYS_AUTOMATIC_PAYMENTS_CREATE_LOAD_TIME
        is NewRelicInteraction.AutomationPaymentsSubscriptionsOptionsLoadTime -> BARCLAYS_AUTOMATIC_PAYMENTS_SUBSCRIPTIONS_OPTIONS_LOAD_TIME
        is NewRelicInteraction.CardDetailsAddPaymentLoadTime -> BARCLAYS_CARD_DETAILS_ADD_PAYMENT_LOAD_TIME
        is NewRelicInteraction.CardDetailsAvailablePaymentLoadTime -> BARCLAYS_CARD_DETAILS_AVAILABLE_PAYMENT_LOAD_TIME
        is NewRelicInteraction.PaymentDetailsMakePaymentLoadTime -> BARCLAYS_PAYMENT_DETAILS_MAKE_PAYMENT_LOAD_TIME
        is NewRelicInteraction.PaymentDetailsSSOLoadTime -> BARCLAYS_PAYMENT_DETAILS_SSO_LOAD_TIME
    }
