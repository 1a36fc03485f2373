/*
 * Helpers that build the property maps attached to analytics events, covering checkout step and
 * type, loyalty tier with rewards type and screen, and product discount lists. Each function is
 * independent and returns a new map.
 */
package app.analytics14

fun checkoutParams(
    checkoutStep: String,
    checkoutType: String
): Map<String, Any> = mapOf(
    "checkout_step_app" to checkoutStep,
    "checkout_type_app" to checkoutType
)

/**
 * The rewards type is stored through its value property, not as the enum itself.
 */
fun loyaltyParams(
    loyaltyTierStatus: String,
    rewardsType: CheckoutEvent.RewardsType,
    screen: String
): Map<String, Any> = mapOf(
    "loyalty_tier_status_app" to loyaltyTierStatus,
    "rewards_type_app" to rewardsType.value,
    "screen_app" to screen
)

/**
 * Returns null unless all three lists are present, so a caller never gets a partial discount map.
 * Empty lists still count as present.
 */
fun productDiscountParams(
    productPlccLevelDiscount: List<String>?,
    productOrderLevelDiscount: List<String>?,
    productLineAndBrandLevelDiscount: List<String>?
): Map<String, Any>? = if (
    productPlccLevelDiscount == null ||
    productOrderLevelDiscount == null ||
    productLineAndBrandLevelDiscount == null
) {
    null
} else {
    mapOf(
        "product_line_and_brand_level_discount_app" to productLineAndBrandLevelDiscount,
        "product_order_level_discount_app" to productOrderLevelDiscount,
        "product_plcc_level_discount_app" to productPlccLevelDiscount
    )
}
