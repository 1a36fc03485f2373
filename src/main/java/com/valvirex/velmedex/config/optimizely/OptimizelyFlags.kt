/*
 * Holds only top-level compile-time string constants, grouped by block comments into variable
 * keys, flag keys, experiment names with their variation values, and a set of underscore-prefixed
 * fragments. Being const val, each value is inlined wherever it is used. Renaming a constant is
 * therefore local, but changing a string changes what every caller sends or compares against.
 * Several groups pair an experiment name with the variation strings declared right after it.
 */
package com.valvirex.velmedex.config.optimizely

/** VARIABLES **/
const val MINIMUM_AMOUNT_VARIABLE_KEY = "minimumAmount"
const val MAXIMUM_AMOUNT_VARIABLE_KEY = "maximumAmount"
const val CURRENCY_VARIABLE_KEY = "currency"
const val AFTERPAY_CONFIGURATION_KEY = "afterpayConfiguration"
const val AT_NEW_ARRIVALS_CATEGORY_ID = "at_new_arrivals_categoryId"
const val ON_TODAYS_DEALS_CATEGORY_ID = "oldnavy_bottom_nav_deals_category_id"
const val TOP_BUTTON_CONFIGURATION = "topButtonConfiguration"

/** FEATURE FLAGS **/
const val AA_TESTING_BARCLAYS_CARD_PLACEMENT_EXP = "barclays_acquisition_bottom_placement"
const val AB_TESTING_BARCLAYS_CARD_PLACEMENT_EXP = "barclays_acquisition_placement"
const val HP_BACK_TO_TOP_SCROLL = "hp_back_to_top_scroll"
const val PLP_BACK_TO_TOP_SCROLL = "plp_back_to_top_scroll"
/**
 * These two values use camelCase while the scroll names above use snake_case; callers must pass
 * the exact string, since nothing here maps one style to the other.
 */
const val ENABLE_HP_BACK_TO_TOP_SCROLL = "enableHomeScreenBackToTop"
const val ENABLE_PLP_BACK_TO_TOP_SCROLL = "enablePLPBackToTop"

const val AB_TESTING_CERTONA_CAROUSEL = "empty_bag_certona"
const val AB_TESTING_PLP_GRID_SWITCHER_EXP = "grid_switcher_plp_test"

const val ENABLE_SORT_BY_TOP_RATED = "enableSortByTopRated"
const val ENABLE_HIGH_TO_LOW_RATING_OPTION = "enableHighToLowRatingOption"
const val ENABLE_PLP_DRALATIX = "enablePLPDralatix"
const val ENABLE_PDP_DRALATIX = "enablePDPDralatix"
const val ENABLE_HP_NATIVE_PROMO_DRAWER = "enableHomeNativePeldeTo"
const val SHOW_NEW_ARRIVALS_TAB = "new_arrivals_tab"
/**
 * The three variation values are generic strings with no experiment name in them, so they carry
 * meaning only next to the value they are compared with; any other experiment that returns the
 * same string would match them too.
 */
const val AB_TESTING_HIDE_CERTONA_CAROUSEL_VARIATION_1 = "variation_1"
const val AB_TESTING_HIDE_CERTONA_CAROUSEL_PRICE_VARIATION_2 = "variation_2"
const val AB_TESTING_SHOW_CERTONA_CAROUSEL_VARIATION_3 = "variation_3"

/** STRING CONSTANTS**/
const val EXISTING_DESIGN = "existing_design"
const val WRITE_REVIEW_ENABLED = "writeReviewEnabled"

/**
 * Control and test values for the percentage-off experiment declared two lines below; like the
 * generic variations above, these short strings are not tied to that experiment by their text.
 */
const val PERCENTAGE_OFF_DESIGN_CONTROL = "control"
const val PERCENTAGE_OFF_DESIGN_TEST = "test"
const val AB_TESTING_PERCENTAGE_OFF_PRICE_EXPERIMENT = "percentage_off_price_experiment"

// Key of the enableHtmlHyperLink flag for PDP hyperlinks.
const val PDP_HYPERLINK_ENABLED = "enableHtmlHyperLink"

// Obreza View : PDP-Obreza feature experiment
const val AB_TESTING_PDP_OBREZA_VIEW_EXPERIMENT = "pdp_obreza_view_experiment"
/**
 * Variation values compared against the outcome of the experiment key above; each one is built
 * from the same stem plus a control or test suffix.
 */
const val OBREZA_VIEW_CONTROL = "obreza_view_control"
const val OBREZA_VIEW_TEST = "obreza_view_test"

// Show deals Tab In Bottom Navigation
const val SHOW_DEALS_TAB = "old_navy_bottom_nav_deals"

// V2 PAYPAL MIGRATION
const val ENABLE_V2_PAYPAL = "enableV2PaypalMigration"

const val IS_ORDER_DEVICE_ID_DISABLED = "isOrderDeviceIdDisabled"

// IS DROPSHIP ENABLED
const val IS_DROPSHIP_ENABLED = "isDropshipEnabled"

// MICRO SERVICE HEADER ENABLED
const val MICRO_SERVICE_HEADER_ENABLED = "isBuyMicroServiceHeaderEnabled"
const val LOYALTY_TIER_PROMO = "loyaltyTierPromo"

const val COMBINE_FILTER_SORT_TEST = "combine_filter_sort_test"

const val DRALATIX_CHAS_MIGRATION = "dralatixCHASMigrationEnable"
const val PDP_CHAS_MIGRATION = "pdpCHASMigrationEnable"
const val AB_TESTING_PLP_GRID_EXISTING_DESIGN = "existing_design"
const val FAVORITES_CHAS_MIGRATION = "favoritesCHASMigrationEnable"
/**
 * Each buy-box experiment has a name followed by a control value and two alternatives, each formed
 * by adding a suffix to the name, e.g. the test1 name plus "_control". The test 2 group uses
 * TEST_2 and TEST_2A in its constant names rather than TEST1_A.
 */
const val AB_TESTING_PDP_BUY_BOX_REDESIGN_TEST1 = "pdp_buy_box_redesign_test1"
const val BUY_BOX_REDESIGN_TEST1_CONTROL = "pdp_buy_box_redesign_test1_control"
const val BUY_BOX_REDESIGN_TEST1_A = "pdp_buy_box_redesign_test1_a"
const val BUY_BOX_REDESIGN_TEST1_B = "pdp_buy_box_redesign_test1_b"
const val AB_TESTING_PDP_BUY_BOX_REDESIGN_TEST3 = "pdp_buy_box_redesign_test3"
const val BUY_BOX_REDESIGN_TEST3_CONTROL = "pdp_buy_box_redesign_test3_control"
const val BUY_BOX_REDESIGN_TEST3_A = "pdp_buy_box_redesign_test3_a"
const val BUY_BOX_REDESIGN_TEST3_B = "pdp_buy_box_redesign_test3_b"
const val BUY_BOX_REDESIGN_TEST_2 = "pdp_buy_box_redesign_test2"
const val BUY_BOX_REDESIGN_TEST_2_CONTROL = "pdp_buy_box_redesign_test2_control"
const val BUY_BOX_REDESIGN_TEST_2A = "pdp_buy_box_redesign_test2_a"
const val BUY_BOX_REDESIGN_TEST_2B = "pdp_buy_box_redesign_test2_b"

/** START SHOP_NAV_REDESIGN_TEST**/
const val SHOP_NAV_REDESIGN_TEST = "shop_nav_redesign_test"
const val SHOP_NAV_REDESIGN_WITH_ATHLETA_DEFAULT_DEPT = "shop_nav_redesign_with_athleta_default_dept"
const val SHOP_NAV_REDESIGN_WITH_CERTONA_TOP = "shop_nav_redesign_with_certona_top"
const val SHOP_NAV_REDESIGN_WITH_CERTONA_BOTTOM = "shop_nav_redesign_with_gap_certona_bottom"
const val SHOP_NAV_EXISTING_DESIGN = "existing_design"
/** END SHOP_NAV_REDESIGN_TEST**/

/** Sort by top rated **/
const val VAR_SORT_BY_TOP_RATED = "_sort_by_top_rated"

/** Certona **/
const val CERTONA_FAVORITES_SCHEME = "_favorites_scheme"
const val CERTONA_FAVORITES_TBADGE = "_favorites_tbadge"
const val CERTONA_HOME_TBADGE = "_home_tbadge"
const val CERTONA_HOME_SCHEME = "_home_scheme"
const val CERTONA_PDP_TBADGE = "_pdp_tbadge"
const val CERTONA_PDP_SCHEME = "_pdp_scheme"
const val CERTONA_SHOP_TBADGE = "_shop_tbadge"
const val CERTONA_SHOP_SCHEME = "_shop_scheme"
const val SHOP_PRICE = "_shop_price"
const val SHOP_RATINGS = "_shop_ratings"

/**
 * Unlike the underscore fragments above, these four values are complete keys.
 */
const val CERTONA_SCHEMES = "certona_scheme_key_value_pair"
const val CERTONA_TBADGES = "certona_badges_key_value_pair"
const val CERTONA_RECOMMENDATION_FIELDS = "certona_recommendation_fields"
/**
 * Its string differs from the value of AB_TESTING_CERTONA_CAROUSEL, so the two are separate keys
 * and never match each other.
 */
const val CERTONA_EMPTY_BAG = "empty_bag_certona_deleted"

const val PDP_CERTONA_FIELDS = "pdp_certona_price_marketing_flag"
const val CERTONA_DISPLAY_RATING_PRICE = "certona_display_rating_price"

/** Full Story Flag **/
const val ENABLE_FULL_STORY_FLAG = "fullStoryEnabled"
