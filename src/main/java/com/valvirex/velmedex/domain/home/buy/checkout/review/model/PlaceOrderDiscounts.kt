/*
 * Groups six discount amounts as Doubles in one immutable data class whose equality compares all
 * six fields.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderDiscounts(
    val singleUnitPriceDiscount: Double,
    val productLineAndBrandDiscount: Double,
    val multipleUnitPriceDiscount: Double,
    val orderLevelDiscountProductLevel: Double,
    val plccDiscountsProductLevel: Double,
    val pwpDiscountProductLevel: Double
)
