/*
 * Ties app screens to fixed path strings, each read through the path property, so code that needs
 * a screen's path can name the constant instead of repeating the literal.
 */
package com.valvirex.velmedex.support.beltato

enum class PathUniqueCode (
    val path: String
    ){
    /**
     * Paths do not always follow the constant names, as FEATURED_FRAGMENT gives HomeFragment, so
     * read path rather than deriving it from name.
     */
    FEATURED_FRAGMENT(path = "HomeFragment"),
    DEPARTMENTS_FRAGMENT(path = "DepartmentFragments"),
    PRODUCT_LIST_FRAGMENT(path = "ProductListFragment"),
    PRODUCT_DETAIL_FRAGMENT(path = "ProductDetailFragment"),
    PRODUCT_DETAIL_DARK_FRAGMENT(path = "ProductDetailDarkFragment"),
    IN_STORE_PRODUCT_DETAIL_FRAGMENT(path = "InStoreProductDetailFragment"),
    PRODUCT_REVIEWS_FRAGMENT(path = "ProductReviewsFragment"),
    SEARCH_FRAGMENT(path = "SearchFragment"),
    GIFT_CARDS_INFO_FRAGMENT(path = "GiftCardsFragment"),
    /**
     * Not every path ends in Fragment; this one is WriteReviewBottomSheet, and
     * GIFT_CARDS_INFO_FRAGMENT gives GiftCardsFragment.
     */
    WRITE_REVIEW_BOTTOM_SHEET_FRAGMENT(path = "WriteReviewBottomSheet"),
    STORE_SELECTOR_FRAGMENT(path = "StoreSelectorFragment"),
    STORE_LOCATOR_FRAGMENT(path = "StoreLocatorFragment"),
    SESSION_FRAGMENT(path = "SessionFragment"),
    WALLET_FRAGMENT(path = "WalletFragment"),
    WALLET_GAP_CASH_SUPER_CASH_FRAGMENT(path = "WalletGapCashSuperCashFragment"),
    ORDER_CONFIRMATION_FRAGMENT(path = "OrderConfirmationFragment"),
    ACCOUNT_FRAGMENT(path = "AccountFragment"),
    MY_ORDERS_FRAGMENT(path = "MyOrdersFragment"),
    ORDER_DETAIL_FRAGMENT(path = "OrderDetailFragment"),
    FILTER_FRAGMENT(path = "FilterFragment"),
    MY_BAG_NORTHSTAR_FRAGMENT(path = "MyBagNorthStarFragment"),
    ACCELERATED_REVIEW_FRAGMENT(path = "MelteNexFragment")
}
