/*
 * Lists the string keys for content values and pairs each Kotlin constant with the exact key text
 * it stands for. Callers read the key property to get that text; the enum holds no other state and
 * no lookup logic.
 */
package com.valvirex.velmedex.domain.ams.model

/**
 * The constructor argument is what key returns, spelling and case included; for example,
 * URL_WALLET_MEMBERSHIP_BENEFITS_KEY returns "url_wallet_membership_benefits_learn_more".
 */
enum class AmsSupportedKeys(val key: String) {
    /**
     * This key ends in an underscore and is the leading text of the url_ keys after it: "url_"
     * begins "url_wallet_shop_earn_learn_more".
     */
    URL_MODULE("url_"),
    URL_WALLET_DONATIONS_LEARN_MORE("url_wallet_donations_learn_more"),
    URL_WALLET_MEMBERSHIP_BENEFITS_KEY("url_wallet_membership_benefits_learn_more"),
    URL_LOYALTY_ADD_UPDATE_BIRTHDAY("url_loyalty_add_update_birthday"),
    URL_WALLET_LOYALTY_DISCLAIMER_DETAILS("url_wallet_loyalty_disclaimer_details"),
    URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS("url_wallet_loyalty_disclaimer_terms_conditions"),
    URL_WALLET_SHOP_EARN_LEARN_MORE("url_wallet_shop_earn_learn_more"),
    /**
     * This key begins with value_, so it does not share the url_ prefix of the entries around it.
     */
    VALUE_LOYALTY_SHIPPING_THRESHOLD("value_loyalty_shipping_threshold"),
    /**
     * Like URL_MODULE, this key ends in an underscore and begins most of the banner keys below.
     */
    BANNER_MODULE("banner_"),
    BANNER_SHOW_NO_BANNER("<TBD>"),
    /**
     * Despite its BANNER_ name, this key begins with url_ and not with banner_.
     */
    BANNER_LEARN_MORE_URL("url_shipping_banner_learn_more"),
    BANNER_UNDER_THRESHOLD_ANONYMOUS("banner_under_threshold_anonymous_title"),
    BANNER_OVER_THRESHOLD_ANONYMOUS("banner_over_threshold_anonymous_title"),
    BANNER_UNDER_THRESHOLD_SIGNED_IN("banner_under_threshold_signed_in_loyalty_member_title"),
    BANNER_OVER_THRESHOLD_SIGNED_IN("banner_over_threshold_signed_in_loyalty_member_title"),
    BANNER_UNDER_THRESHOLD_RECOGNIZED("banner_under_threshold_recognized_title"),
    BANNER_OVER_THRESHOLD_RECOGNIZED("banner_over_threshold_recognized_title"),
    BANNER_OVER_AND_UNDER_THRESHOLD_DROPSHIP_ONLY("banner_threshold_only_dropship_title"),
    BANNER_UNDER_THRESHOLD_SIGNED_IN_NON_ILP("banner_under_threshold_signed_in_non_loyalty_member_title"),
    BANNER_OVER_THRESHOLD_SIGNED_IN_NON_ILP("banner_over_threshold_signed_in_non_loyalty_member_title"),
    BANNER_SHIPPING_EMPTY_BAG("banner_empty_bag_title"),
    BANNER_SCARCITY_MESSAGE("banner_scarcity_message"),
    CERTONA_SPECIAL_PRODUCTS_SUBTEXT("certona_special_products_subtext"),
    /**
     * The header keys keep mixed-case words joined by underscores, unlike the lowercase keys
     * above.
     */
    HEADER_SHIPPING_DROPSHIP_ONLY("Header_Shipping_DropshipOnly"),
    HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_MIXED_BAG("Header_Shipping_UnderThreshold_SignedIn_Mixed_Bag"),
    HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_NO_DROPSHIP("Header_Shipping_UnderThreshold_SignedIn_NoDropship"),
    HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_MIXED_BAG("Header_Shipping_OverThreshold_SignedIn_Mixed_Bag"),
    HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_NO_DROPSHIP("Header_Shipping_OverThreshold_SignedIn_NoDropship"),
    HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG("Header_Shipping_UnderThreshold_Anonymous_Recognized_Mixed_Bag"),
    HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP("Header_Shipping_UnderThreshold_Anonymous_Recognized_NoDropship"),
    HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG("Header_Shipping_OverThreshold_Anonymous_Recognized_Mixed_Bag"),
    HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP("Header_Shipping_OverThreshold_Anonymous_Recognized_NoDropship"),
    /**
     * These keys are camel case with no url_ or banner_ prefix.
     */
    SIZE_INCLUSIVITY_MODEL_TOGGLE("ModelToggleKey"),
    SIZE_INCLUSIVITY_MODEL_TOGGLE_FALLBACK_VALUES("ModelToggleFallbackValues"),
    SIZE_INCLUSIVITY_EBB_KEY("EBBKey"),
    SCROLL_SEARCH_TERMS("scrolling_search_terms"),
    SAVINGS_CALCULATOR_LEGAL_DETAILS("calculatorLegalDetails"),
    /**
     * The constant name and the key differ here, because the key text begins with
     * Savings_Calculator.
     */
    TENDER_SHIFT_MESSAGE("Savings_Calculator_Offer_Message"),
    BAG_MERGED_MESSAGE("bag_merge_combine_bag_toast_msg"),
    /**
     * This key has a hyphen in Pre-Approved, while every other key joins its words only with
     * underscores.
     */
    BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_PRE_APPROVED("Barclays_Card_Acquisition_Offer_Message_Bag_Pre-Approved"),
    BAG_CARD_ACQUISITION_OFFER_MESSAGE_BAG_GENERIC("Barclays_Card_Acquisition_Offer_Message_Bag_Generic"),
}
