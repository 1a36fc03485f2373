/*
 * Collects the checkout analytics strings: readable event names that events report as their name,
 * and snake_case property keys used in their property maps. The values are compile-time constants,
 * so changing one renames the event or key in every report that refers to it, and KlarnaEvent
 * depends on SCREEN.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics.internal

internal object CheckoutConstants {

    // Events

    const val ORDER_COMPLETED = "Order Completed"
    const val CHECKOUT_STARTED = "Checkout Started"
    const val CHECKOUT_STEP_VIEWED = "Checkout Step Viewed"
    const val CHECKOUT_STEP_COMPLETED = "Checkout Step Completed"
    const val CHECKOUT_TYPE_SELECTED = "Checkout Type Selected"
    const val CHECKOUT_REVIEW_EDITED = "Checkout Review Edited"
    const val ADD_GIFT_MESSAGE = "Add Gift Message Tapped"
    const val EDIT_GIFT_MESSAGE = "Edit Gift Message Tapped"
    const val ADD_PROMO_AND_BONUS_CASH = "Add - Promo and Bonus Cash"
    const val REDEEM_REWARDS_TAPPED = "Redeem Rewards Tapped"
    const val REWARDS_REDEMPTION_SUCCESS = "Rewards Redemption Success"
    const val REWARDS_REDEMPTION_FAILURE = "Rewards Redemption Failure"
    const val REDEEM_REWARDS_CANCELED = "Redeem Rewards Canceled Tapped"
    const val MEMBER_EXCLUSIVE_REDEEM_CODE_TAPPED = "Member Exclusive Redeem Code Tapped"
    const val COUPON_APPLIED = "Coupon Applied"
    const val COUPON_DENIED = "Coupon Denied"
    const val ERROR_STATE_VIEWED = "Error State Viewed"

    // Props

    const val SCREEN = "screen_app"
    const val CATEGORY = "category_app"
    const val BRANDS = "brands_app"
    const val REWARDS_TYPE = "rewards_type_app"
    const val COUPON_ID = "coupon_id_app"
    const val ORDER_PROMO_CODE = "order_promo_code_app"
    const val ORDER_ID = "order_id_app"
    const val PRODUCT_ID = "product_id_app"
    const val PRODUCT_SELLER_ID = "product_seller_id_app"
    const val PRODUCT_SELLER_NAME = "product_seller_name_app"
    const val SKU = "sku_app"
    /**
     * Separate from SKU: the key is sku_app_string, which does not end in _app like most keys
     * here.
     */
    const val SKU_APP_STRING = "sku_app_string"
    const val PRODUCT_COLOR = "product_color_app"
    const val PRODUCT_DROPSHIP = "product_dropship_app"
    const val PRODUCT_FINAL_SALE = "product_final_sale_app"
    const val PRODUCT_FIT = "product_fit_app"
    const val PRODUCT_MADE_TO_ORDER = "product_made_to_order_app"
    const val PRODUCT_PAGE_TYPE_APP = "product_page_type_app"
    const val PRODUCT_SIZE = "product_size_app"
    const val CHECKOUT_BRAND = "checkout_brand_app"
    const val CHECKOUT_STEP = "checkout_step_app"
    const val CHECKOUT_TYPE = "checkout_type_app"
    const val DISCOUNT = "discount_app"
    const val EDIT_CONTAINER = "edit_container_app"
    const val NAME = "name_app"
    /**
     * Shares its value with AfterPayConstants.AFTERPAY_ORDER, so both report under the same key.
     */
    const val ORDER_PAYMENT_TYPE = "order_payment_type_app"
    const val CURRENCY_CODE = "currency_code_app"
    const val PRICE = "price_app"
    const val PRICE_TOTAL = "price_total_app"
    const val QUANTITY = "quantity_app"
    const val ORDER_QUANTITY = "order_quantity_app"
    const val ORDER_SELLER_TYPE = "order_seller_type_app"
    const val ORDER_SHIPPING = "order_shipping_app"
    /**
     * A different key from REVENUE below, so both can appear in one property map without
     * overwriting each other.
     */
    const val REVENUE_INTEGER_APP = "revenue_integer_app"
    const val STORE_ID = "store_id_app"
    const val ORDER_SHIPPING_TYPE = "order_shipping_type_app"
    const val ORDER_TAX = "order_tax_app"
    const val ORDER_TYPE = "order_type_app"
    const val REASON = "reason_app"
    const val REVENUE = "revenue_app"
    const val ERROR_TYPE = "error_type_app"
    const val LOYALTY_TIER_STATUS = "loyalty_tier_status_app"
    const val DRALATIX = "dralatix_app"
    /**
     * The discount keys from here down to MULTIPLE_UNIT_PRICE_DISCOUNT_APP are separate map keys,
     * so each discount level is reported as its own property.
     */
    const val PRODUCT_LINE_AND_BRAND_LEVEL_DISCOUNT = "product_line_and_brand_level_discount_app"
    const val PRODUCT_ORDER_LEVEL_DISCOUNT = "product_order_level_discount_app"
    const val PRODUCT_PLCC_LEVEL_DISCOUNT = "product_plcc_level_discount_app"
    const val PRODUCT_PWP_LEVEL_DISCOUNT_APP = "product_pwp_level_discount_app"
    /**
     * The constant name omits "after", but the key sent is product_price_after_discount_app.
     */
    const val PRODUCT_PRICE_DISCOUNT_APP = "product_price_after_discount_app"
    const val PRODUCT_MARKDOWN_AMOUNT_APP = "product_markdown_amount_app"
    const val MULTIPLE_UNIT_PRICE_DISCOUNT_APP = "multiple_unit_price_discount_app"
    const val PRODUCT_SHIPPING_COST_APP = "product_shipping_cost_app"
    const val PRODUCT_SHIPPING_OPTIONS_APP = "product_shipping_options_app"
    /**
     * There is one net demand total key per brand prefix; the keys are independent, so each must
     * be set on its own.
     */
    const val GAP_NET_DEMAND_TOTAL = "gap_net_demand_total_app"
    /**
     * Its key uses the at_ prefix, not a prefix matching the constant name.
     */
    const val ATOL_NET_DEMAND_TOTAL = "at_net_demand_total_app"
    const val BR_NET_DEMAND_TOTAL = "br_net_demand_total_app"
    const val ON_NET_DEMAND_TOTAL = "on_net_demand_total_app"
    const val STATE_REGULATORY_FEE_APP = "state_regulatory_fee_app"
    /**
     * Has no _app suffix, so this is a different key from PRODUCT_MARKDOWN_AMOUNT_APP; map entries
     * under the two never replace each other.
     */
    const val PRODUCT_MARKDOWN_AMOUNT = "product_markdown_amount"
}
