/*
 * String names reported for each NewRelicInteraction, reached through the name extension in
 * NewRelicInteractionMappingsKt. Every value is distinct, so one name identifies exactly one
 * interaction, and new values must stay unique to keep that true.
 */
@file:JvmName("NewRelicInteractionDataConstantsKt")

package com.valvirex.wallet.barclays.app.presentation.utils.newrelic

/**
 * View-ready names are all lowercase with a "_viewready" suffix, unlike the camelCase "_loadTime"
 * names below.
 */
const val BARCLAYS_CARD_SUMMARY_VIEW_READY = "barclays_cardsummary_viewready"
const val BARCLAYS_MAKE_PAYMENT_VIEW_READY = "barclays_makepayment_viewready"
const val BARCLAYS_AUTOMATIC_PAYMENT_VIEW_READY = "barclays_automaticpayment_viewready"
const val BARCLAYS_CREDIT_CARD_PAYMENT_HISTORY_VIEW_READY =
    "barclays_creditcardpaymenthistory_viewready"
const val BARCLAYS_TRANSACTIONS_FILTER_BY_DATE_LOAD_TIME =
    "barclays_transactionsFilterByDate_loadTime"
/**
 * Only the string is reported: this value says transactionsFilterByKeyword rather than search, and
 * renaming the constant changes nothing the mapping returns.
 */
const val BARCLAYS_SEARCH_TRANSACTIONS_FILTER_BY_KEYWORD_LOAD_TIME =
    "barclays_transactionsFilterByKeyword_loadTime"
const val BARCLAYS_CARD_SUMMARY_TRANSACTION_LOAD_TIME = "barclays_transaction_loadTime"
const val BARCLAYS_CARD_DETAILS_ELIGIBILITY_LOAD_TIME = "barclays_eligibility_loadTime"
const val BARCLAYS_PAYMENT_DETAILS_PAYMENT_OPTIONS_LOAD_TIME =
    "barclays_paymentDetailsOptions_loadTime"
const val BARCLAYS_PAYMENT_HISTORY_PAYMENT_LOAD_TIME = "barclays_historyPayment_loadTime"
const val BARCLAYS_CARD_DETAILS_SIGN_OUT_LOAD_TIME = "barclays_signOut_loadTime"
const val BARCLAYS_CARD_DETAILS_PROVISION_LOAD_TIME = "barclays_provision_loadTime"
const val BARCLAYS_AUTOMATIC_PAYMENTS_SSO_LOAD_TIME = "barclays_automaticPaymentsSso_loadTime"
const val BARCLAYS_AUTOMATIC_PAYMENTS_SUBSCRIPTIONS_LOAD_TIME =
    "barclays_automaticPaymentsSubscriptions_loadTime"
/**
 * These two values drop the automaticPayments prefix their neighbours use, so the reported names
 * are barclays_paymentsUpload_loadTime and barclays_paymentsCreate_loadTime.
 */
const val BARCLAYS_AUTOMATIC_PAYMENTS_UPLOAD_LOAD_TIME = "barclays_paymentsUpload_loadTime"
const val BARCLAYS_AUTOMATIC_PAYMENTS_CREATE_LOAD_TIME = "barclays_paymentsCreate_loadTime"
const val BARCLAYS_AUTOMATIC_PAYMENTS_SUBSCRIPTIONS_OPTIONS_LOAD_TIME =
    "barclays_automaticPaymentsOptions_loadTime"
/**
 * Both card-details payment names carry an Sso segment that their constant names lack.
 */
const val BARCLAYS_CARD_DETAILS_ADD_PAYMENT_LOAD_TIME = "barclays_cardDetailsAddPaymentSso_loadTime"
const val BARCLAYS_CARD_DETAILS_AVAILABLE_PAYMENT_LOAD_TIME =
    "barclays_cardDetailsAvailablePaymentSso_loadTime"
const val BARCLAYS_PAYMENT_DETAILS_MAKE_PAYMENT_LOAD_TIME = "barclays_makePayment_loadTime"
const val BARCLAYS_PAYMENT_DETAILS_SSO_LOAD_TIME = "barclays_paymentDetailsSso_loadTime"
