/*
 * Holds the fixed strings for wallet analytics in one internal object, so every reference shares
 * one spelling. The first group holds snake_case property keys that all end in "_app". The second
 * holds human-readable event and screen labels.
 */
package com.valvirex.velmedex.framework.shared.wallet.analytics.internal

/**
 * internal limits use to this module, and every entry is a compile-time constant, so it can also
 * appear in annotations and when branches.
 */
internal object WalletConstants {
    /**
     * Property keys are lowercase with underscores and an "_app" suffix. Changing a value changes
     * the string every reference sends, not just the constant.
     */
    const val PAGE_TYPE = "page_type_app"
    const val PAGE_NAME = "page_name_app"
    const val CARDHOLDER_STATES = "cardholder_states_app"
    const val ASSET_SITE_CODE_APP = "asset_site_code_app"
    const val CARD_OFFER_NAME_APP = "card_offer_name_app"
    const val CARD_SAVINGS_AMOUNT_APP = "card_savings_amount_app"
    const val CREDIT_CARD_EQUITY_APP = "creditcard_equity_app"
    const val LOYALTY_TIER_STATUS = "loyalty_tier_status_app"
    const val SCREEN_APP = "screen_app"
    const val AB_TESTING_EXP_NAME = "ab_test_client_app"

    /**
     * Event and screen labels keep their spaces, capitals and punctuation as part of the value, so
     * even a change of letter case yields a different string.
     */
    const val AB_TESTING_WALLET_EXPERIMENT_TRACKED = "AB Testing WALLET Experiment Tracked"
    const val SING_IN_TAPPED_WALLET = "Sign In Tapped (from Wallet screen)"
    const val EARN_AND_REDEEM_TAPPED = "Wallet - Earn and Redeem Tapped"
    const val ADD_TO_WALLET_TAPPED = "Add to Wallet Tapped"
    const val MANAGE_MY_ACCOUNT_TAPPED = "Manage My Account Tapped"
    const val REDEEM_REWARDS_TAPPED = "Redeem Rewards Tapped"
    const val VIEW_CARDS_POINTS_TAPPED = "View Card Points Tapped"
    const val WALLET_CARD_INFO_SCREEN = "Wallet Card Info"
    const val CSC_OFFER_VIEWED = "CSC Offer Viewed"
    const val APPLY_CREDIT_CARD_TAPPED = "Apply Credit Card Tapped"
    const val WALLET_MEMBERSHIP_TAPPED = "Wallet - Membership Tapped"
    const val VIEW_MTL_POINTS_TAPPED = "View MTL Points Tapped"
    const val TRACK_POINTS_TAPPED = "Wallet - Track point Tapped"
    const val ADD_BIRTHDAY_TAPPED = "Add Birthday Tapped"
    const val BIRTHDAY_UPDATED_TAPPED = "Birthday Updated Tapped"
    const val BIRTHDAY_TRACK_POINTS_TAPPED = "Birthday track points Tapped"
    const val CONVERT_EXPIRED_BONUS_CASH_TO_POINTS_TAPPED = "Convert Expired Bonus Cash to points Tapped"
    const val ADD_CONVERT_BONUS_POINTS_TAPPED = "Add to convert Bonus cash Tapped"
    /**
     * The separator in this value is an en dash, not a hyphen, so a string typed with "-" would
     * not equal it.
     */
    const val LEARN_MORE_QUATERLY_BONUS_TAPPED = "Learn More – Quaterly Bonus Tapped"
    const val MTL_POINTS_DETAILS_TAPPED = "MTL Points Details Tapped"
    const val POINTS_DONATED = "Points Donated"
    const val ORGANIZATION_SELECTED_TO_DONATE_POINTS = "Organization selected to Donate points"
    const val EXPIRED_BONUS_CASH_CONVERTED = "Expired Bonus Cash Converted"
    const val SUPER_CASH_VIEWED = "Supercash Viewed"
    const val SUPER_CASH_TAPPED = "Supercash Tapped"
    const val GAP_CASH_VIEWED = "Gap Cash Viewed"
    const val GAP_CASH_TAPPED = "Gap Cash Tapped"
    const val WALLET_MANAGE_CARDS_TAPPED = "Manage Credit Card Tapped"
    const val REWARDS_TAPPED = "Rewards Tapped"
    const val MEMBER_EXCLUSIVE_SHOW_CODE_TAPPED = "Member Exclusive Show Code Tapped"
}
