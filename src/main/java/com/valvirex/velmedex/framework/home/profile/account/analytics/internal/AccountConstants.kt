/*
 * Holds the string literals used as analytics property keys, event names and interaction values
 * for the account and profile screens. The values are sent as written, so editing one changes what
 * gets reported, not just a label. Keys, names and values share one flat object and are told apart
 * only by the grouping comments and their casing. The object is internal, so only code in the same
 * module can reference it.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics.internal

internal object AccountConstants {
    /**
     * These four are property keys in the same snake_case "_app" form as the keys
     * OtpPasswordResetEvent puts in its maps, not event names.
     */
    const val PRODUCT_CANCELLATION_REASON_APP = "product_cancellation_reason_app"
    const val CANCELLATION_TYPE_APP = "cancellation_type_app"
    const val PRODUCT_ID_APP = "product_id_app"
    const val CANCEL_ORDER_ID_APP = "cancel_order_id_app"

    //Event Names
    const val PERSONAL_INFORMATION_TAPPED = "Personal Information Tapped"
    const val SHIPPING_ADDRESS_TAPPED = "Shipping Address Tapped"
    const val PAYMENT_METHODS_TAPPED = "Payment Methods Tapped"
    const val MY_MEMBER_SHIP_TAPPED = "My Membership Tapped"
    const val SIGN_OUT_TAPPED = "Sign Out Tapped"
    const val CARD_SUMMARY_TAPPED = "Card Summary Tapped"
    const val TRACK_ORDER_TAPPED = "Track Order Tapped"
    const val VIEW_ALL_TAPPED = "View All Tapped"
    const val STORE_LOCATOR_TAPPED = "Store Locator Tapped"
    const val VIEW_MORE_TAPPED = "View More Tapped"
    const val MANAGE_ACCOUNT_TAPPED = "Manage Account Tapped"
    const val MAKE_A_PAYMENT_TAPPED = "Make a Payment Tapped"
    const val FAVORITES_TAPPED = "Favorites Tapped"
    const val REWARD_MARKET_PLACE_TAPPED = "Rewards Marketplace Tapped"
    const val MEMBER_PERKS_TAPPED = "Member Perks Tapped"
    const val DETAILS_TAPPED = "Details Tapped"
    const val MY_ORDERS_TAPPED = "My Orders Tapped"
    const val CUSTOMER_SERVICE_TAPPED = "Customer Service Tapped"
    const val FEEDBACK_TAPPED = "Feedback Tapped"
    /**
     * Constant names and their text do not always match, e.g. "Donate Tapped" here against
     * "Donated Done Modal Tapped" below, so search by value when tracing a reported event.
     */
    const val DONATION_TAPPED = "Donate Tapped"
    const val GO_TO_CUSTOMER_SERVICE_TAPPED = "Go To Customer Service Tapped"
    const val GO_TO_SETTINGS_TAPPED = "Go to Settings Tapped"
    const val CUSTOMER_SERVICE_DO_NOT_SELL_TAPPED = "Customer Service Do Not Sell Tapped"
    const val CUSTOMER_SERVICE_NUMBER_TAPPED = "Customer Service Number Tapped"
    const val VIEW_BAG_TAPPED = "View Bag Tapped"
    const val MARKET_PLACE_PRODUCT_ADDED = "Marketplace Product Added"
    const val MARKET_PLACE_PRODUCT_VIEWED = "Marketplace Product Viewed"
    const val DONATION_DONE_MODAL_TAPPED = "Donated Done Modal Tapped"
    const val VIEW_BAG_MODAL_TAPPED = "View Bag Modal Tapped"
    const val CANCEL_ORDER_TAPPED = "Cancel Order Tapped"
    const val CANCEL_SELECTED_ITEMS_TAPPED = "Cancel Selected Items Tapped"
    const val CANCEL_ALL_TAPPED = "Cancel All Tapped"
    const val CONFIRM_AND_CANCEL_TAPPED = "Confirm and Cancel Tapped"
    const val DONATION_AGAIN_TAPPED = "Donate Again Tapped"
    const val BACK_TO_MARKET_PLACE_TAPPED = "Back to Marketplace Tapped"
    const val ORDER_DETAILS_TAPPED = "Order Details Tapped"
    const val BACK_TO_ORDER_DETAILS_TAPPED = "Back To Order Details Tapped"
    const val CONFIRM_DONATION_TAPPED = "Confirm Your Donation Tapped"
    const val ORDER_CANCELLED = "Order Cancelled"
    const val CANCEL_ORDER_FLOW_BEGIN = "Cancel Order Flow Begin"
    const val ORDER_TRACKING_LINK_TAPPED = "Order Tracking Link Tapped"
    const val ORDER_TRACKING_TAPPED = "Order Tracking Tapped"
    const val ORDER_RETURNS_TAPPED = "Order Returns Tapped"
    /**
     * These last two names break the Title Case "... Tapped" pattern of this group, so a search by
     * that suffix will miss them.
     */
    const val FACTORY_ITEM_DETAILS = "App Exits - Factory Product Details"
    const val FACTORY_ITEMS_PRESENT = "Factory items present"

    //profile_interaction_name_app Attributes
    const val PERSONAL_INFORMATION = "personal information"
    /**
     * Values in this group are mostly lowercase phrases, but a few, such as MANAGE_ACCOUNT,
     * MARKET_PLACE_PRODUCT_DETAILS and the two device-removal values, keep capitals. Since the
     * text is sent as written, keep the casing exactly.
     */
    const val SEND_US_YOUR_FEEDBACK = "send us your feedback"
    const val SHIPPING_ADDRESS = "shipping address"
    const val PAYMENT_METHOD = "payment methods"
    const val MY_MEMBERSHIP = "my membership"
    const val SIGN_OUT = "sign out"
    const val CARD_SUMMARY = "card summary"
    const val TRACK = "track"
    const val VIEW_ALL_ORDERS = "view all orders"
    const val STORE_LOCATOR = "store locator"
    const val VIEW_MORE = "view more"
    const val MANAGE_ACCOUNT = "Manage Account"
    const val ACCOUNT_SECURITY = "account security"
    const val MAKE_A_PAYMENT = "make a payment"
    const val MY_FAVORITES = "favorites"
    const val REWARDS = "rewards marketplace"
    const val MEMBER_PERKS = "member perks"
    const val DETAILS = "details"
    const val MARKET_PLACE_PRODUCT_DETAILS = "Marketplace Product Details"
    const val MARKET_PLACE_PDP = "Marketplace PDP"
    const val BACK_TO_MARKET_PLACE = "back to marketplace"
    const val CUSTOMER_SERVICE = "customer service"
    const val VIEW_BAG = "view bag"
    const val PURCHASE_HISTORY = "purchase history"
    const val DONATION = "donate"
    const val DONATION_DONE = "done"
    const val DONATION_AGAIN = "donate again"
    const val CONFIRM_DONATION = "confirm your donation"
    const val ACCOUNT_SECURITY_REMOVE_DEVICES = "Sign Out Of All Devices"
    const val NOTIFICATION_SETTING = "notifications"
    const val ACCOUNT_SECURITY_REMOVE_DEVICES_CONFIRMATION = "Remove All Devices Confirm"

    /**
     * The last three fall outside the groups above: a product label; BRANDS, a property key in the
     * "_app" form; and ACCOUNT_SECURITY_TAPPED, an event name kept apart from the other Tapped
     * names.
     */
    const val MARKET_PLACE_PRODUCT = "Product"
    const val BRANDS = "brands_app"
    const val ACCOUNT_SECURITY_TAPPED = "Account Security Tapped"
}
