/*
 * Converts the discounts response, whose fields are snake_case, into the camelCase domain
 * PlaceOrderDiscounts.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderDiscountsResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderDiscounts

class PlaceOrderDiscountsMapper {

    /**
     * Each value is copied as is, with no sums or defaults, so the domain amounts match the
     * response exactly; the mapper keeps no state between calls.
     */
    fun toOrderDiscounts(orderDiscounts: PlaceOrderDiscountsResponse) = PlaceOrderDiscounts(
        singleUnitPriceDiscount = orderDiscounts.single_unit_price_discount,
        productLineAndBrandDiscount = orderDiscounts.product_line_and_brand_discount,
        multipleUnitPriceDiscount = orderDiscounts.multiple_unit_price_discount,
        orderLevelDiscountProductLevel = orderDiscounts.order_level_discount_product_level,
        plccDiscountsProductLevel = orderDiscounts.plcc_discounts_product_level,
        pwpDiscountProductLevel = orderDiscounts.pwp_discount_product_level,
    )
}
