/*
 * Collects string constants for product-page analytics in one object. Two kinds of value appear:
 * lowercase snake_case strings ending in _app, and human-readable phrases naming events, screens
 * and experiments. A few compact identifiers (MyBag, SavedForLater, OrderDetails) and the fallback
 * "No flag" are values rather than either kind. Each text must match exactly wherever it is
 * compared, casing and spacing included.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.internal

object PdpConstants {
    const val ACTION_TYPE = "action_type_app"
    const val PRODUCT_VIEWED = "Product Viewed"
    /**
     * The four navigation keys share the conversion_navigation_ prefix; NAVIGATION_CONVERSION_APP
     * further down is spelled navigation_conversion_app, so it is a separate key.
     */
    const val NAVIGATION_CATEGORY_APP = "conversion_navigation_category_app"
    const val NAVIGATION_HEADER_APP = "conversion_navigation_header_app"
    const val NAVIGATION_TYPE_APP = "conversion_navigation_type_app"
    const val NAVIGATION_DIVISION_APP = "conversion_navigation_division_app"
    const val PRODUCT_SELLER_NAME = "product_seller_name_app"
    const val PRODUCT_SELLER_ID = "product_seller_id_app"
    const val PRODUCT_MARKETING_FLAG = "product_marketing_flag_app"
    /**
     * A value, not a key: the text for a product with no marketing flag, paired by name with
     * PRODUCT_MARKETING_FLAG above.
     */
    const val DEFAULT_MARKETING_FLAG = "No flag"
    const val PRODUCT_PAGE_TYPE = "product_page_type_app"
    const val PRODUCT_SEASON_CODE_APP = "product_season_code_app"
    const val PRODUCT_IMAGE_SWIPED = "Product Image Swiped"
    const val PRODUCT_IMAGE_EXPANDED = "Product Image Expanded"
    const val PDP_DARK_SCREEN_NAME = "PDP Screen - Dark Design"
    const val PRODUCT_ZOOM_SCREEN = "Product Zoom"
    const val NAVIGATION_CONVERSION_APP = "navigation_conversion_app"
    /**
     * The experiment names below mix separators, some with a spaced hyphen and some without, so
     * copy them verbatim rather than building them from parts.
     */
    const val AB_TESTING_SHOP_EXPERIMENT_TRACKED = "AB Testing Shop Experiment Tracked"
    const val AB_TESTING_BUY_BOX_TEST1 = "AB Testing Buy Box - Test 1"
    const val AB_TESTING_BUY_BOX_TEST2 = "AB Testing Buy Box - Test 2"
    const val AB_TESTING_BUY_BOX_TEST3 = "AB Testing Buy Box - Test 3"
    const val AB_TESTING_TRUE_FIT = "AB Testing - True Fit"
    const val AB_TESTING_COLOR_SWATCHES = "AB Testing - Color Swatches"
    const val AB_TESTING_OBREZA = "AB Testing Obreza"
    const val AB_TESTING_PERCENTAGE_OFF_PRICE = "AB Testing Percentage Off Price"
    const val AB_TESTING_PDP_CERTONA_PRICE_MARKETINGFLAG = "AB Testing - PDP Certona Price Marketing Flag"
    const val PRODUCT_SHARE_TAPPED = "Product Share Tapped"
    const val PRODUCT_DETAILS = "Product Details"
    const val LEARN_MORE = "Learn more"
    const val PRODUCT_DETAILS_TAB_APP = "product_details_tab_app"
    /**
     * PRODUCT_FIT_AND_SIZE_DARK_TAB_TAPPED holds this identical text; editing one constant does
     * not change the other.
     */
    const val PRODUCT_SIZE_GUIDE_TAPPED = "Product Size Guide Tapped"

    /**
     * PRODUCT_REVIEWS_DARK_TAB_TAPPED has this same value, so the two produce identical event
     * names and cannot be told apart by the string alone.
     */
    const val PRODUCT_REVIEWS_TAPPED = "Product Reviews Tapped"
    const val PRODUCT_REVIEWS_SORTED = "Product Reviews Sorted"
    const val TRUE_FIT_IMPRESSION = "True Fit Impression"
    const val TRUE_FIT_CLICK = "True Fit Click"
    const val TRUE_FIT_RECOMMENDATION = "True Fit Recommendation"

    const val PRODUCT_DETAILS_TAPPED = "Product Details Tapped"
    const val PRODUCT_FABRIC_AND_CARE_DARK_TAB_TAPPED = "Product Fabric & Care Tapped"
    const val PRODUCT_REVIEWS_DARK_TAB_TAPPED = "Product Reviews Tapped"
    const val PRODUCT_SEE_REVIEWS_DARK_BUTTON_TAPPED = "Review Details Tapped"
    const val PRODUCT_DESCRIPTION_DARK_TAB_TAPPED = "Product Description Tapped"
    const val PRODUCT_FIT_AND_SIZE_DARK_TAB_TAPPED = "Product Size Guide Tapped"
    const val MODEL_TOGGLE_TAPPED = "Model Toggle Tapped-Product"
    /**
     * The constant's name and its key string do not line up; anything reading this key must use
     * the string exactly as written.
     */
    const val SOLD_OUT_PRODUCT = "product_Ipo_type_app"
    const val SOLD_OUT_EXPERIENCE = "Sold Out PDP Experience"
    const val PRODUCT_ADDED = "Product Added"
    /**
     * These three are single words without spaces, unlike the event-name phrases around them.
     */
    const val FROM_MYBAG = "MyBag"
    const val FROM_SAVED_FOR_LATER = "SavedForLater"
    const val FROM_ORDER_DETAILS = "OrderDetails"

    /**
     * Banner events come in Viewed/Clicked pairs for each placement, with separate sets for
     * single-category and all-category pages.
     */
    const val SINGLE_CATEGORY_TOP_BANNER_VIEWED = "Single Category Top Banner Viewed"
    const val SINGLE_CATEGORY_TOP_BANNER_CLICKED = "Single Category Top Banner Clicked"
    const val SINGLE_CATEGORY_FULL_WIDTH_BANNER_VIEWED = "Single Category Full Width Banner Viewed"
    const val SINGLE_CATEGORY_FULL_WIDTH_BANNER_CLICKED = "Single Category Full Width Banner Clicked"
    const val SINGLE_CATEGORY_SINGLE_WIDTH_BANNER_VIEWED = "Single Category Single Width Banner Viewed"
    const val SINGLE_CATEGORY_SINGLE_WIDTH_BANNER_CLICKED = "Single Category Single Width Banner Clicked"

    const val ALL_CATEGORY_TOP_BANNER_VIEWED = "All Category Top Banner Viewed"
    const val ALL_CATEGORY_TOP_BANNER_CLICKED = "All Category Top Banner Clicked"
    const val FEATURED_CONTENT_TAPPED= "Featured Content Tapped"

    const val INTERNAL_SEARCH_KEYWORD_APP = "internal_search_keyword_app"
    const val AB_TESTING_PLP_GRID_SWITCH = "AB Testing - PLP Grid Switch"

    const val PRODUCT_DROPSHIP = "product_dropship_app"
}
