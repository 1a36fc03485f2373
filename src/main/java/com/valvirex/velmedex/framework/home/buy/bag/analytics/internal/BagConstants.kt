/*
 * Holds the property keys and event names that the bag analytics send. Keys are snake_case and
 * mostly end in _app, while activity names are readable phrases sent as written. Everything is
 * internal, so only this module can reference the values. Because they are const, each use takes
 * the literal string, and changing a value changes what is reported.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics.internal

/**
 * Used only as a namespace; it holds no state and has nothing to initialise.
 */
object BagConstants {
    // General Tags
    internal const val BAG_TYPE = "bag_type_app"
    /**
     * A property key, like the rest of this group, as opposed to the event names further down.
     */
    internal const val CART_TOTAL = "cart_total_app"
    internal const val FULFILLMENT_TYPE = "fulfillment_type_app"
    /**
     * Unlike its neighbours this key has no _app suffix; the string is sent exactly as written.
     */
    internal const val IS_BAG_EMPTY = "is_bag_empty"
    internal const val REWARDS_TYPE = "rewards_type_app"
    internal const val SESSION_RECOGNITION_STATUS = "session_recognition_status_app"
    internal const val SCREEN_APP = "screen_app"
    internal const val SKU_APP_STRING = "sku_app_string"

    // Screen Tags
    internal const val BAG_SCREEN = "Bag"

    // Activity Tags
    internal const val ADD_PROMO_AND_BONUS_CASH = "Add - Promo and Bonus Cash"
    /**
     * Names in this group are sent with their spaces and capitals. Renaming one starts a new event
     * in reports rather than continuing the old one.
     */
    internal const val REWARDS_SIGN_IN_OR_JOIN_TAPPED = "Rewards - SignIn or JoinNow Tapped"
    internal const val PROMO_AND_BONUS_CASH = "Promos and Bonus Cash - View"
    internal const val BAG_EDITED = "Bag Edited"
    internal const val SIGN_IN_TAPPED = "Sign In Tapped"
    /**
     * A property key in snake_case, even though it sits among the activity event names.
     */
    internal const val REASON = "reason_app"

    internal const val CART_VIEWED = "Cart Viewed"

    internal const val PRODUCT_REMOVED = "Product Removed"

    internal const val EMPTY_BAG = "Empty Bag"
    internal const val STORE_LOCATION_CHANGED = "Store Location Changed"
    internal const val SAVE_FOR_LATER_ADDED = "Save For Later Added"
    internal const val COUPON_ENTERED = "Coupon Entered"
    internal const val COUPON_DENIED = "Coupon Denied"
    internal const val COUPON_APPLIED = "Coupon Applied"
    internal const val COUPON_REMOVED = "Coupon Removed"
    internal const val REWARDS_REDEMPTION_SUCCESS = "Rewards Redemption Success"
    internal const val REWARDS_REDEMPTION_FAILURE = "Rewards Redemption Failure"
    internal const val ADD_GIFT_MESSAGE = "Add Gift Message Tapped"
    internal const val EDIT_GIFT_MESSAGE = "Edit Gift Message Tapped"
    internal const val JOIN_TAPPED = "Join Tapped"
    /**
     * Wrapped only for length; it is still a single string constant.
     */
    internal const val UPDATE_STORE_OR_CHANGE_TO_SHIPPING_TAPPED =
        "Update Store or Change to Shipping Tapped"
    internal const val PICKUP_EDIT_ALL_TAPPED = "Pickup - Edit All Tapped"
    internal const val PAYPAL_TAPPED = "Paypal Tapped"
    internal const val REDEEM_REWARDS_TAPPED = "Redeem Rewards Tapped"
    internal const val REDEEM_REWARDS_CANCELED = "Redeem Rewards Canceled Tapped"

    // Product Tags
    internal const val PRODUCT_ID = "product_id_app"
    /**
     * Keys in this group describe attributes of a single product line.
     */
    internal const val PRODUCT_DROPSHIP = "product_dropship_app"
    internal const val PRODUCT_FINAL_SALE = "product_final_sale_app"
    internal const val PRODUCT_MADE_TO_ORDER = "product_made_to_order_app"
    internal const val PRODUCT_SIZE = "product_size_app"
    internal const val PRODUCT_COLOR = "product_color_app"
    internal const val PRODUCT_FIT = "product_fit_app"
    internal const val DRALATIX = "dralatix_app"

    // App Tags
    internal const val NAME = "name_app"
    /**
     * Item-level keys; only COUPON_ID, PRODUCT_SELLER_ID and PRODUCT_SELLER_NAME carry an id or
     * name beyond the product keys above.
     */
    internal const val QUANTITY = "quantity_app"
    internal const val PRICE = "price_app"
    internal const val COUPON_ID = "coupon_id_app"
    internal const val CATEGORY = "category_app"
    internal const val INVENTORY_STATUS_APP = "inventory_status_app"
    /**
     * This has no _app suffix and no key form, so it reads as a value to send rather than a
     * property name.
     */
    internal const val UNRECOGNIZED = "unrecognized"
    internal const val SKU = "sku_app"
    internal const val PRODUCT_SELLER_ID = "product_seller_id_app"
    internal const val PRODUCT_SELLER_NAME = "product_seller_name_app"
    /**
     * These three keys are the ones buildOptionalProperties fills, each with a list of strings,
     * and they are always sent together or not at all.
     */
    internal const val PRODUCT_PLCC_LEVEL_DISCOUNT = "product_plcc_level_discount_app"
    internal const val PRODUCT_ORDER_LEVEL_DISCOUNT = "product_order_level_discount_app"
    internal const val PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT =
        "product_line_and_brand_level_discount_app"

    // Certona A/B Testing
    internal const val AB_TESTING_CERTONA_EXP_TRACKED = "AB Testing BAG Certona Experiment Tracked"

    /**
     * More activity event names, following the same readable-phrase form as the earlier activity
     * group.
     */
    internal const val UNDO_PRODUCT_REMOVAL = "Undo Product Removal"
    internal const val SAVE_FOR_LATER_MOVED_TO_BAG = "Save For Later Moved to Bag"
    internal const val SAVE_FOR_LATER_REMOVED = "Save for Later Removed"
    internal const val CHANGE_TO_PICKUP_TAPPED = "Change to Pick up Tapped"
    internal const val CHANGED_TO_PICKUP = "Changed to Pickup"
    internal const val CHANGED_TO_SHIPPING = "Changed to Shipping"
}
