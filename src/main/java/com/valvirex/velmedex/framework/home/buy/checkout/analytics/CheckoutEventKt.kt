/*
 * Builds the property maps sent with checkout analytics events. Small helpers pair step, type,
 * rewards and screen values with their keys, and buildOptionalProperties bundles three discount
 * lists. For a completed order, generateBrandBasedPropertiesForOrderCompleted gathers per-product
 * attribute lists and adds a price after discount for each product from
 * generateProductPriceAfterDiscountMap. It then passes the combined map, with the receiver's index
 * lists, to generateMapsFromIndexPositions.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.valvirex.velmedex.framework.utils.generateMapsFromIndexPositions
import java.util.Locale

fun createMapCheckoutStepViewedCompleted(checkoutStep: String, checkoutType: String): Map<String, Any> =
    mapOf(
        "checkout_step_app" to checkoutStep,
        "checkout_type_app" to checkoutType
    )

/**
 * Stores rewardsType.value, not the object itself.
 */
fun createMapRewards(
    loyaltyTierStatus: String,
    rewardsType: CheckoutEvent.RewardsTypeAnalytic,
    screen: String
): Map<String, Any> =
    mapOf(
        "loyalty_tier_status_app" to loyaltyTierStatus,
        "rewards_type_app" to rewardsType.value,
        "screen_app" to screen
    )

/**
 * Returns null unless all three lists are non-null. Empty lists still count as present.
 */
fun buildOptionalProperties(
    productPLCCLevelDiscount: List<String>?,
    productOrderLevelDiscount: List<String>?,
    productLineAndBrandLevelDiscount: List<String>?
): Map<String, List<Any>>? =
    if (
        productPLCCLevelDiscount != null &&
        productOrderLevelDiscount != null &&
        productLineAndBrandLevelDiscount != null
    ) {
        mapOf(
            "product_line_and_brand_level_discount_app" to productLineAndBrandLevelDiscount,
            "product_order_level_discount_app" to productOrderLevelDiscount,
            "product_plcc_level_discount_app" to productPLCCLevelDiscount
        )
    } else {
        null
    }

/**
 * The receiver maps keys to lists of Int index positions. Every discount argument defaults to
 * null, so those keys may hold null values in attributesMap.
 */
internal fun Map<String, List<Int>>.generateBrandBasedPropertiesForOrderCompleted(
    generalAttributesMap: Map<String, List<String>>,
    productLineAndBrandLevelDiscount: List<String>? = null,
    productOrderLevelDiscount: List<String>? = null,
    productPlccLevelDiscount: List<String>? = null,
    productPwpLevelDiscountApp: List<String>? = null,
    productMarkdownAmount: List<String>? = null,
    multipleUnitPriceDiscount: List<String>? = null
): Map<String, List<Any>> {

    val attributesMap = mapOf(
        "category_app" to generalAttributesMap["category_app"],
        "sku_app" to generalAttributesMap["sku_app"],
        "quantity_app" to generalAttributesMap["quantity_app"],
        "price_total_app" to generalAttributesMap["price_total_app"],
        "product_line_and_brand_level_discount_app" to productLineAndBrandLevelDiscount,
        "product_order_level_discount_app" to productOrderLevelDiscount,
        "product_plcc_level_discount_app" to productPlccLevelDiscount,
        "product_pwp_level_discount_app" to productPwpLevelDiscountApp,
        "product_markdown_amount_app" to productMarkdownAmount,
        "multiple_unit_price_discount_app" to multipleUnitPriceDiscount
    )

    // Adds the product_price_after_discount_app list when category_app is present. Otherwise the
    // helper returns null and attributesMap passes through unchanged.
    val productPriceAfterDiscountMap =
        attributesMap.generateProductPriceAfterDiscountMap()?.let { map -> attributesMap + map } ?: attributesMap

    return this.generateMapsFromIndexPositions(productPriceAfterDiscountMap)
}

// Function to generate map of product prices after discount
fun Map<String, List<String>?>.generateProductPriceAfterDiscountMap(): Map<String, List<String>>? {
    // Extract lists from the input map
    val productNames = this["category_app"] ?: return null
    val priceTotals = this["price_total_app"] ?: List(productNames.size) { "" }
    val order = this["product_order_level_discount_app"] ?: List(productNames.size) { "" }
    val plcc = this["product_plcc_level_discount_app"] ?: List(productNames.size) { "" }
    val lineAndBrand = this["product_line_and_brand_level_discount_app"] ?: List(productNames.size) { "" }
    val promotionalFlag = this["product_pwp_level_discount_app"] ?: List(productNames.size) { "" }
    val multipleUnitPriceFlag =
        this["multiple_unit_price_discount_app"] ?: List(productNames.size) { "" }

    // Initialize a map to store the results
    val productPriceAfterDiscountMap = mutableMapOf<String, MutableList<String>>()

    // Iterate through each product and calculate the price after discount
    for (index in productNames.indices) {
        val priceTotalAnalytic: Double =
            priceTotals[index].toDoubleOrNull() ?: 0.0

        val orderAndLineAndBrandDiscount =
            (order[index].toDoubleOrNull() ?: 0.0) +
                    (lineAndBrand[index].toDoubleOrNull() ?: 0.0)

        val plccDiscount: Double =
            plcc[index].toDoubleOrNull() ?: 0.0

        val promotionProductDiscount: Double =
            promotionalFlag[index].toDoubleOrNull() ?: 0.0

        val multipleUnitPriceDiscount: Double =
            multipleUnitPriceFlag[index].toDoubleOrNull() ?: 0.0

        // Example: price 50.00, order 5, line and brand 2.5, PLCC 3 and no other lists gives 50 -
        // (7.5 + 3) = 39.5, stored as "39.50". Discounts above the price give a negative value.
        val discountedPrice = priceTotalAnalytic -
                (orderAndLineAndBrandDiscount + plccDiscount + promotionProductDiscount + multipleUnitPriceDiscount
                        )

        productPriceAfterDiscountMap
            .getOrPut("product_price_after_discount_app") { mutableListOf() }
            .add(String.format(Locale.US, "%.2f", discountedPrice))
    }

    // An empty category_app list skips the loop and returns an empty map, not null.
    return productPriceAfterDiscountMap
}
