/*
 * Gson model of an order's discount amounts split by discount kind, each a plain Double read from
 * the JSON number under its key.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Holds the six amounts only; no total is derived here.
 */
data class CompositeOrderDiscounts(
    @SerializedName("single_unit_price_discount") val singleUnitPriceDiscount: Double,
    @SerializedName("product_line_and_brand_discount") val productLineAndBrandDiscount: Double,
    @SerializedName("multiple_unit_price_discount") val multipleUnitPriceDiscount: Double,
    @SerializedName("order_level_discount_product_level") val orderLevelDiscountProductLevel: Double,
    @SerializedName("plcc_discounts_product_level") val plccDiscountsProductLevel: Double,
    @SerializedName("pwp_discount_product_level") val pwpDiscountProductLevel: Double
)
