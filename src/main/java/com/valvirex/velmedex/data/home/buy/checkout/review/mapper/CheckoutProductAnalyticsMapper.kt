/*
 * Turns the raw product rows of the place-order response into domain CheckoutProductsAnalytics,
 * one output per input and in the same order. Nullable text fields become empty strings through
 * orEmpty. Quantity, sku, price and the six discount amounts are already non-null and are copied
 * unchanged. Snake_case response names map to camelCase domain names, with
 * product_pwp_level_discount going to pwpDiscountProductLevel.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutProductsAnalyticsResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutProductsAnalytics

private const val NO_INFO = ""

class CheckoutProductAnalyticsMapper{

    /**
     * An empty input gives an empty list. No row is dropped or merged, so two rows with the same
     * sku stay as separate entries.
     */
    fun toProductAnalytics(productAnalytics: List<CheckoutProductsAnalyticsResponse>): List<CheckoutProductsAnalytics> {
        return productAnalytics.map { product ->
            CheckoutProductsAnalytics(
                quantity = product.quantity,
                name = product.name.orEmpty(),
                category = product.category.orEmpty(),
                dralatix = product.dralatix.orEmpty(),
                productSize = product.product_size.orEmpty(),
                sku = product.sku,
                price = product.price,
                productId = product.product_id.orEmpty(),
                productColor = product.product_color.orEmpty(),
                productFit = product.product_fit.orEmpty(),
                productPageType = product.product_page_type.orEmpty(),
                productOrderLevelDiscount = product.product_order_level_discount,
                productLineAndBrandDiscount = product.product_line_and_brand_discount,
                productPlccLevelDiscount = product.product_plcc_level_discount,
                pwpDiscountProductLevel = product.product_pwp_level_discount,
                productMarkdownAmount = product.product_markdown_amount,
                multipleUnitPriceDiscount = product.multiple_unit_price_discount,
                styleId = product.style_id.orEmpty()
            )
        }
    }

}
