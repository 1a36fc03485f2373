/*
 * Gathers string constants for Barclays card analytics: first attribute keys, which end in _app,
 * then event, screen and interaction names. Every value is a plain literal, so editing one changes
 * that text everywhere the constant is referenced.
 */
package com.valvirex.wallet.barclays.analytics

object BarclaysCommonEventsConstants {

    /* Default Dimension.APP Attributes */
    const val SCREEN: String = "screen_app"
    /**
     * Attribute keys are lower snake case with an _app suffix, unlike the title-case event names
     * below.
     */
    const val PROFILE_INTERACTION_NAME_APP: String = "profile_interaction_name_app"
    const val WALLET_TYPE_APP: String = "wallet_type_app"

    /* Event/Interaction names */
    const val TERMS_AND_CONDITIONS_TAPPED: String = "Term and Conditions Link Tapped"
    const val PRIVACY_POLICY_TAPPED: String = "Privacy Policy Tapped"
    const val SIGN_OUT_TAPPED: String = "Sign Out Tapped"
    const val PAYMENT_SCREEN: String = "Payment Screen"
    const val CHECK_ONLINE_TAPPED: String = "Check Online Tapped"
    const val CALL_LINK_TAPPED: String = "Call Link Tapped"
    const val MAKE_PAYMENT_TAPPED: String = "Make a Payment Tapped"
    const val SCHEDULE_PAYMENT_TAPPED: String = "Schedule Payment Tapped"
    const val ADD_PAYMENT_METHOD_TAPPED: String = "Add Payment Method Tapped"
    const val VIEW_ALL_TRANSACTINS_TAPPED: String = "View All Transactions Tapped"
    const val PAYMENT_HISTORY_TAPPED: String = "Payment History Tapped"
    const val PAYMENT_DETAILS: String = "Payment Details"
    const val PAYMENT_METHODS_TAPPED: String = "Payment Methods Tapped"
    const val ADD_PAYMENT_METHOD: String = "Add Payment Method"
    const val AUTOMATIC_PAYMENT: String = "Automatic Payment"
    const val SEARCH_TRANSACTION_TAPPED: String = "Search Transaction Tapped"
    const val FILTER_TRANSACTION_TAPPED: String = "Filter Transaction Tapped"
    const val AUTOMATIC_PAYMENTS_TAPPED: String = "Automatic Payment Tapped"
    const val AUTOMATIC_PAYMENTS_DISABLED: String = "Automatic Payment Disabled"
    /**
     * This value is lowercase, unlike most screen names here, so the exact casing of each value
     * must be kept as written.
     */
    const val CARD_SUMMARY_SCREEN: String = "card summary"
    const val ADD_TO_WALLET_TAPPED: String = "Add to Wallet Tapped"
    const val PAYMENT_SCHEDULE: String = "Payment Scheduled"
    const val PAYMENT_MADE: String = "Payment Made"
    const val TRANSACTION_BARCLAYS: String = "Transaction"
    /**
     * CARD_DETAILS_SCREEN and CARD_DETAIL hold the same text, so they cannot be told apart by
     * value.
     */
    const val CARD_DETAILS_SCREEN = "Card Details"
    const val CARD_DETAIL = "Card Details"
    const val MAKE_PAYMENT_SCREEN: String = "Make a Payment Screen"
    const val AUTOMATIC_PAYMENTS_SCHEDULED: String = "Automatic Payment Scheduled"
    /**
     * These two profile interaction values are lowercase forms of the make-a-payment and
     * view-all-transactions names, separate from MAKE_PAYMENT_TAPPED and
     * VIEW_ALL_TRANSACTINS_TAPPED.
     */
    const val MAKE_PAYMENT_PROFILE_INTERACTION: String = "make a payment"
    const val VIEW_ALL_TRANSACTIONS_PROFILE_INTERACTION: String = "view all transactions"
}
