/*
 * Lists app screens, each paired with a fixed path string read through path; every path is
 * distinct, so a path picks out one route.
 */
package app.dravanix

enum class FragmentRoute(val path: String) {
    /**
     * Paths don't always follow the constant names, so read them through path instead of deriving
     * them; FEATURED_FRAGMENT's path is "HomeFragment".
     */
    FEATURED_FRAGMENT("HomeFragment"),
    DEPARTMENTS_FRAGMENT("DepartmentFragments"),
    PRODUCT_LIST_FRAGMENT("ProductListFragment"),
    PRODUCT_LIST_DARK_FRAGMENT("ProductListDarkFragment"),
    PRODUCT_DETAIL_FRAGMENT("ProductDetailFragment"),
    PRODUCT_DETAIL_DARK_FRAGMENT("ProductDetailDarkFragment"),
    INSTORE_PRODUCT_DETAIL_FRAGMENT("InStoreProductDetailFragment"),
    PRODUCT_REVIEWS_FRAGMENT("ProductReviewsFragment"),
    SEARCH_FRAGMENT("SearchFragment"),
    GIFT_CARDS_INFO_FRAGMENT("GiftCardsFragment"),
    /**
     * This path has no "Fragment" suffix: it is just "WriteReviewBottomSheet".
     */
    WRITE_REVIEW_BOTTOM_SHEET_FRAGMENT("WriteReviewBottomSheet"),
    PRODUCT_DRAWER_BOTTOM_SHEET_FRAGMENT("ProductDrawerBottomSheetFragment"),
    STORE_SELECTOR_FRAGMENT("StoreSelectorFragment"),
    STORE_LOCATOR_FRAGMENT("StoreLocatorFragment"),
    SESSION_FRAGMENT("SessionFragment"),
    WALLET_FRAGMENT("WalletFragment"),
    WALLET_GAP_CASH_SUPER_CASH_FRAGMENT("WalletGapCashSuperCashFragment"),
    FORM_ADDRESS_FRAGMENT("FormAddressFragment"),
    SHIPPING_FRAGMENT("ShippingFragment"),
    PICKUP_FRAGMENT("PickupFragment"),
    PAYMENT_FRAGMENT("PaymentFragment"),
    REVIEW_FRAGMENT("ReviewFragment"),
    ORDER_CONFIRMATION_FRAGMENT("OrderConfirmationFragment"),
    ACCOUNT_FRAGMENT("AccountFragment"),
    MY_ORDERS_FRAGMENT("MyOrdersFragment"),
    ORDER_DETAIL_FRAGMENT("OrderDetailFragment"),
    ORDER_TRACKING_FRAGMENT("OrderTrackingFragment"),
    FILTER_FRAGMENT("FilterFragment"),
    MYBAG_NORTHSTAR_FRAGMENT("MyBagNorthStarFragment"),
    /**
     * Here too the path differs from the constant name: ACCELERATED_REVIEW_FRAGMENT maps to
     * "MelteNexFragment".
     */
    ACCELERATED_REVIEW_FRAGMENT("MelteNexFragment"),
}
