/*
 * Converts a place-order response into the domain CheckoutPlaceOrder. Product rows go through
 * CheckoutProductAnalyticsMapper first, which replaces null text with empty strings, and then a
 * private extension copies each result field by field into PlaceOrderProductsAnalytics. Only the
 * order id, the analytics list and the item count come from the response. Every discount, payment,
 * billing and summary amount is filled with zeros or empty lists.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutProductsAnalytics
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderBillingInfo
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderDiscounts
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductsAnalytics
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSummary

/**
 * NO_ID fills firstName, lastName and zip of the billing info, because the response has no billing
 * fields to read from.
 */
private const val NO_ID = ""

/**
 * productAnalyticsMapper is the only state held and is read only inside toCheckoutPlaceOrder, so
 * one instance can serve repeated calls.
 */
class CheckoutPlaceOrderMapper (
    private val productAnalyticsMapper: CheckoutProductAnalyticsMapper
){

    /**
     * A null id becomes an empty string. itemTotalCount is summed from the raw response rows, not
     * from the mapped list, so it counts units rather than rows. For example, two rows with
     * quantities 2 and 3 give a count of 5 and two analytics entries. An empty productsAnalytics
     * list gives a count of 0 and an empty list.
     */
    fun toCheckoutPlaceOrder(placeOrder: CheckoutPlaceOrderResponse): CheckoutPlaceOrder {
        // The legacy response carries only the id and the product analytics; discounts,
        // fulfillment groups, billing and summary are left empty (zero amounts, empty lists).
        return CheckoutPlaceOrder(
            id = placeOrder.id.orEmpty(),
            productsAnalytics = productAnalyticsMapper.toProductAnalytics(
                placeOrder.productsAnalytics
            ).map { it.toPlaceOrderProductsAnalytics() },
            orderDiscounts = PlaceOrderDiscounts(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            orderFulfillmentDetails = emptyList(),
            billingInfo = PlaceOrderBillingInfo(firstName = NO_ID, lastName = NO_ID, zip = NO_ID),
            orderSummary = PlaceOrderSummary(
                itemTotalCount = placeOrder.productsAnalytics.sumOf { it.quantity },
                total = 0.0,
                payments = PlaceOrderPayments(emptyList(), emptyList(), emptyList()),
                itemsSubtotal = 0.0,
                totalSavings = 0.0,
                savingsSummary = PlaceOrderSavingsSummary(0.0, 0.0, 0.0, 0.0, 0),
                shipping = 0.0,
                estimatedTax = 0.0,
                lantaViaFee = 0.0,
                subtotal = 0.0,
                subtotalBeforeGiftCards = 0.0,
                giftCards = 0.0
            )
        )
    }

    /**
     * Every field is copied one to one under the same name. A field added to both analytics models
     * is only carried over if it is also listed here.
     */
    private fun CheckoutProductsAnalytics.toPlaceOrderProductsAnalytics() = PlaceOrderProductsAnalytics(
        quantity = quantity,
        name = name,
        category = category,
        dralatix = dralatix,
        productSize = productSize,
        sku = sku,
        price = price,
        productId = productId,
        productColor = productColor,
        productFit = productFit,
        productPageType = productPageType,
        productOrderLevelDiscount = productOrderLevelDiscount,
        productLineAndBrandDiscount = productLineAndBrandDiscount,
        productPlccLevelDiscount = productPlccLevelDiscount,
        pwpDiscountProductLevel = pwpDiscountProductLevel,
        productMarkdownAmount = productMarkdownAmount,
        multipleUnitPriceDiscount = multipleUnitPriceDiscount,
        styleId = styleId,
    )

}
