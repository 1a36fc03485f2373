/*
 * Turns the analytics entries for the placed order's products into domain analytics objects, one
 * for each entry and in the same order, renaming snake_case response fields to camelCase.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderProductsAnalyticsResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductsAnalytics

class PlaceOrderProductAnalyticsMapper {

    /**
     * No value is converted, rounded or defaulted: prices, discounts and markdown amounts pass
     * through with the type the response gives, and an empty list gives an empty list.
     */
    fun toProductAnalytics(productAnalytics: List<PlaceOrderProductsAnalyticsResponse>) = productAnalytics.map {
        PlaceOrderProductsAnalytics(
            quantity = it.quantity,
            name = it.name,
            category = it.category,
            dralatix = it.dralatix,
            productSize = it.product_size,
            sku = it.sku,
            price = it.price,
            productId = it.product_id,
            productColor = it.product_color,
            productFit = it.product_fit,
            productPageType = it.product_page_type,
            productOrderLevelDiscount = it.product_order_level_discount,
            productLineAndBrandDiscount = it.product_line_and_brand_discount,
            productPlccLevelDiscount = it.product_plcc_level_discount,
            pwpDiscountProductLevel = it.product_pwp_level_discount,
            productMarkdownAmount = it.product_markdown_amount,
            multipleUnitPriceDiscount = it.multiple_unit_price_discount,
            styleId = it.style_id,
        )
    }
}
