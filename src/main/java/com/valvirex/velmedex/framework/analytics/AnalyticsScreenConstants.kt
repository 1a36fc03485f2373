/*
 * Collects the string constants used for analytics: readable screen names, colon-separated page
 * names, page types, and event and interaction labels. Nothing here computes or holds state. Every
 * member is a const val, so the compiler copies the value into each place that uses it, and a
 * changed value only reaches callers once they are recompiled. Several constants share a value.
 * Some do this by naming another constant and some by repeating the same literal, so editing one
 * may or may not change the others.
 */
package com.valvirex.velmedex.framework.analytics

object AnalyticsScreenConstants {
    const val PRODUCT_LIST_SCREEN = "Category"
    /**
     * Refers to PRODUCT_LIST_SCREEN instead of repeating the literal, so both always read
     * "Category" and change together.
     */
    const val CATEGORY_SCREEN = PRODUCT_LIST_SCREEN
    const val FILTER_SCREEN = "Product Filter"
    const val MY_BAG_SCREEN = "My Bag"
    const val WRITE_REVIEW_SCREEN = "Write A Review"
    const val PRODUCT_REVIEWS_SCREEN = "Product Reviews"
    const val CUSTOMER_SERVICE = "Customer Service"
    const val CHECKOUT_SHIPPING_SCREEN = "Checkout - Shipping"
    const val CHECKOUT_PICKUP_SCREEN = "Checkout - Pickup"
    const val CHECKOUT_SHIPPING_METHOD_SCREEN = "Checkout - Shipping Method"
    const val CHECKOUT_PAYMENT_SCREEN = "Checkout - Payment"
    const val CHECKOUT_REVIEW_SCREEN = "Checkout - Review"
    const val WALLET_SCREEN = "Wallet"
    const val SEARCH_SCREEN = "Product Search"
    const val PLP_SEARCH_SCREEN = "Search"
    const val ACCOUNT_SCREEN = "Account"
    const val STORE_LOCATOR = "Store Locator"
    const val ORDER_TRACKING_SCREEN = "Order Tracking"
    const val PRODUCT_DETAILS_SCREEN = "Product Details"
    const val GIFT_CARD_INFO_SCREEN = "Gift Card Info"
    const val MEMBER_PERKS_SCREEN = "Member Perks"
    const val EVENTS_PDP_MODAL_SCREEN_APP = "event PDP modal"
    const val EVENTS_REWARD_DETAIL_SCREEN = "Events Reward"
    /**
     * Reward type tokens such as this one, SWEEPSTAKES_REWARD_TYPE and REWARD_TYPE_APP_KEY are
     * lowercase, unlike the title-case screen names around them.
     */
    const val EVENTS_REWARD_TYPE = "events"
    const val EVENTS_PDP_SCREEN_APP = "event PDP"
    const val MEMBERSHIP_SCREEN = "My Membership"
    const val REWARDS_MARKET_PLACE_SCREEN = "Rewards Marketplace"
    const val REWARD_TYPES = "reward types"
    const val HOMEPAGE_SCREEN = "Home"
    /**
     * Alias of HOMEPAGE_SCREEN, so it resolves to "Home" and follows any edit to it.
     */
    const val HOMEPAGE_FEATURED_SCREEN = HOMEPAGE_SCREEN
    const val SCREEN_FEATURED = "Featured"
    const val SHOP_SCREEN = "Shop"
    const val DIVISION_SCREEN = "Division"
    const val DEPARTMENT_CATEGORIES_SCREEN = "Department Categories"
    /**
     * Alias of SHOP_SCREEN, so it reads "Shop" and is not an independent value.
     */
    const val CATEGORIES_SCREEN = SHOP_SCREEN
    const val MY_ORDERS_SCREEN = "My Orders"
    const val ORDER_DETAILS_SCREEN = "Order Details"
    const val CHECKOUT_PAYMENT = "Payment Checkout"
    const val ORDER_CONFIRMATION_SCREEN = "Order Confirmation"
    const val UPDATE_STORE = "Update Store"
    const val UPDATE_ITEMS_DRAWER = "Update Items Drawer"
    const val CHECKOUT_REVIEW = "Review Checkout"
    const val SWEEPSTAKES_REWARD_TYPE = "sweepstakes"
    const val SWEEPSTAKES_REWARD_DETAIL_SCREEN = "Sweepstakes Reward"
    const val SWEEPSTAKES_PDP_MODAL_SCREEN_APP = "sweepstakes PDP modal"
    const val SWEEPSTAKES_PDP_SCREEN_APP = "sweepstakes PDP"
    const val DONATION_REWARD_SCREEN = "Donation Reward"
    /**
     * Repeats the literal of DIVISION_SCREEN instead of referencing it, so the two match now but
     * editing one leaves the other unchanged.
     */
    const val DEPARTMENT_CATEGORY_SCREEN = "Division"
    const val WALLET_REDEEM_REWARDS_SCREEN = "Wallet Redeem Rewards"

    const val FAVORITES_SCREEN = "Favorites"
    const val MY_FAVORITES_SCREEN = "My Favorites"
    const val SAVE_FOR_LATER_SCREEN = "Save For Later"
    /**
     * A full colon-separated page path that extends PAGE_NAME_MARKET_PLACE with two more segments;
     * its segments are lowercase, unlike REWARDS_MARKET_PLACE_SCREEN and DONATION_REWARD_SCREEN.
     */
    const val PAGE_DONATION = ":profile:rewards marketplace:donation reward:reward types"
    const val PAGE_NAME_ACCOUNT_SECURITY: String = ":profile:AccountSecurity"
    const val PAGE_NAME_SIGNIN: String = ":profile:Sign In"
    const val PAGE_NAME_CREATE_ACCOUNT: String = ":profile:Create Account"
    const val PAGE_NAME_CREDIT_CARD_APPLICATION: String = ":profile:Credit Card Application"
    const val PAGE_NAME_OTP_RESET_PASSWORD: String = ":profile:OTP PW Reset"
    const val PAGE_NAME_OTP_VERIFICATION_CODE: String = ":profile:Reset Password-verification code"
    const val PAGE_NAME_OTP_CREATE_NEW_PASSWORD: String = ":profile:Create New Password"
    const val PAGE_NAME_RECOVER_PASSWORD: String = ":profile:Recover Password"
    const val PAGE_NAME_MY_ORDERS: String = ":profile:My Orders"
    const val PAGE_NAME_MY_ORDERS_DETAIL: String = ":profile:Order Details"
    const val PAGE_NAME_REGISTER: String = ":profile:Register"
    const val PAGE_NAME_WALLET_REDEEM_REWARDS: String = ":profile:Wallet Redeem Rewards"

    const val PAGE_NAME_WALLET: String = ":profile:Wallet"
    const val PAGE_NAME_CHECKOUT_REVIEW: String = ":checkout:Checkout:module:Review"
    const val PAGE_NAME_ACCOUNT: String = ":profile:Account"
    const val PAGE_NAME_CHECKOUT_PAYMENT: String = ":checkout:Checkout:module:Payment"
    const val PAGE_NAME_ORDER_CONFIRMATION: String =
        ":checkout:Checkout:module:Order Confirmation"
    /**
     * Separator between page name segments; every PAGE_NAME value below starts with it except
     * PAGE_NAME_SIGN_IN.
     */
    const val PAGE_NAME_DIVIDER: String = ":"
    const val PAGE_NAME_HOME: String = ":browse:Home"
    /**
     * Ends in the divider, as do PAGE_NAME_PRODUCT, PAGE_NAME_DIVISION and
     * PAGE_NAME_CUSTOMER_SERVICE, so a segment can be joined straight on: ":browse:" plus "Home"
     * gives ":browse:Home", the same as PAGE_NAME_HOME.
     */
    const val PAGE_NAME_BROWSE: String = ":browse:"
    const val PAGE_NAME_MY_BAG: String = ":buy:ShoppingBag"
    const val PAGE_NAME_PRODUCT: String = ":product:"
    /**
     * Has no section prefix, unlike PAGE_NAME_SIGNIN (":profile:Sign In"), so the two are not
     * interchangeable.
     */
    const val PAGE_NAME_SIGN_IN: String = "Sign In"
    const val PAGE_NAME_SEARCH: String = ":browse:Search"
    const val PAGE_NAME_SHOP: String = ":browse:Shop"
    /**
     * Same literal as PAGE_NAME_BROWSE but declared on its own, so the two can drift apart.
     */
    const val PAGE_NAME_DIVISION: String = ":browse:"
    const val PAGE_NAME_MARKET_PLACE: String = ":profile:rewards marketplace"
    /**
     * Only one segment deep, with no section name between the leading divider and the screen name.
     */
    const val PAGE_NAME_FAVORITES: String = ":Favorites"
    const val PAGE_NAME_MEMBERSHIP: String = ":profile:my membership"
    const val PAGE_NAME_MANAGE_ACCOUNT: String = ":profile:manage account"
    const val PAGE_NAME_MEMBER_PERKS: String = ":profile:member perks"
    const val PAGE_NAME_CUSTOMER_SERVICE: String = ":customerservice:"
    const val PAGE_NAME_PROMOS_BONUS: String = ":buy:ShoppingBag:Promos and Bonus Cash - View"
    /**
     * Page types are bare labels with no dividers; some share a value, such as the three "loyalty
     * hub" entries and the two "ShoppingBag" entries, each written as its own literal.
     */
    const val PAGE_TYPE_HOME: String = "Home"
    const val PAGE_TYPE_SEARCH: String = "Search"
    const val PAGE_TYPE_CHECKOUT: String = "Checkout"
    const val PAGE_TYPE_PROFILE: String = "Profile"
    const val PAGE_TYPE_SHOPPING: String = "ShoppingBag"
    const val PAGE_TYPE_OOS_BANNER: String = "OOS Banner Presented"
    const val PAGE_TYPE_DIVISION: String = "Division"
    const val PAGE_TYPE_PRODUCT: String = "Product"
    const val PAGE_TYPE_CATEGORY: String = "Category"
    const val PAGE_TYPE_MEMBERSHIP: String = "loyalty hub"
    const val PAGE_TYPE_MARKET_PLACE: String = "loyalty hub"
    const val PAGE_TYPE_MEMBER_PERKS: String = "loyalty hub"
    const val PAGE_TYPE_REWARD_TYPES: String = "reward types"
    const val PAGE_TYPE_CUSTOMER_SERVICE: String = "CustomerService"
    const val PAGE_TYPE_ORDER_CONFIRMATION: String = "OrderConfirmation"
    const val PAGE_TYPE_SHOP: String = "Shop"
    const val PAGE_TYPE_MY_BAG: String = "ShoppingBag"
    /**
     * All four previous-page names repeat the literal of PAGE_NAME_ACCOUNT instead of referring to
     * it.
     */
    const val PREVIOUS_PAGE_NAME_MANAGE_ACCOUNT: String = ":profile:Account"
    const val PREVIOUS_PAGE_NAME_MEMBERSHIP: String = ":profile:Account"
    const val PREVIOUS_PAGE_NAME_MEMBER_PERKS: String = ":profile:Account"
    const val PREVIOUS_PAGE_NAME_MARKET_PLACE: String = ":profile:Account"

    /**
     * Follows the checkout module path pattern of PAGE_NAME_CHECKOUT_REVIEW and
     * PAGE_NAME_CHECKOUT_PAYMENT, with Sign In as the last segment.
     */
    const val PREVIOUS_PAGE_NAME_CHECKOUT: String = ":checkout:Checkout:module:Sign In"

    const val SESSION_SCREEN: String = "Session Screen"
    /**
     * Event names are title case and are paired with a lowercase interaction label, as in the
     * redeem and redeemed points pairs below.
     */
    const val READY_TO_REDEEM_CONFIRM_TAPPED_EVENT: String = "Ready to Redeem Confirm Tapped"
    const val READY_TO_REDEEM_CONFIRM_PROFILE_INTERACTION: String =
        "ready to redeem confirm"
    const val REDEEM_TAPPED_EVENT: String = "Redeem Tapped"
    const val REDEEM_PROFILE_INTERACTION: String = "redeem"
    const val REDEEMED_POINTS_CONTINUE_TAPPED_EVENT: String = "Redeemed Points Continue Tapped"
    const val REDEEMED_POINTS_PROFILE_INTERACTION: String = "continue"
    const val REDEEMED_POINTS_CONTINUE_MODAL_TAPPED_EVENT: String =
        "Redeemed Points Continue Modal Tapped"
    /**
     * Holds "donation", lowercase like EVENTS_REWARD_TYPE and SWEEPSTAKES_REWARD_TYPE.
     */
    const val REWARD_TYPE_APP_KEY: String = "donation"

    const val TAPPED = "Tapped"
    /**
     * Boolean values in their string forms, the same text Boolean.toString() returns.
     */
    const val TRUE = "true"
    const val FALSE = "false"

    /**
     * Snake-case identifiers, unlike the display names above; REWARD_TYPE_APP is a separate value
     * from REWARD_TYPE_APP_KEY.
     */
    const val REWARD_TYPE_APP = "reward_type_app"
    const val PROMO_BANNER_APP = "promo_banner_app"
}
