/*
 * Builds a skeleton Checkout from cart data so checkout can be shown before real checkout data
 * exists. Totals, savings, afterpay and shipping options are copied from the cart. Fields the cart
 * lacks are left null, false, zero or empty.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterPay
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.SavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.model.BagType

/**
 * Has no state, so each result depends only on the arguments.
 */
class CheckoutPreviewCartCheckoutMapper {
    /***
     * is a mapper used to provide a skeleton of checkout data built from the cart data
     * */
    fun toSkeletonCheckout(cartData: CartData, bagType: BagType): Checkout {
        // The bag type sets pickupOrderType: Mixed gives OmniOrder, ShipToAddress gives
        // OnlyShipping, and any other type gives OnlyPickup. The fourth OrderSummary argument is
        // the subtotal minus the estimated savings, so 80.0 and 15.0 give 65.0. estimatedTotal is
        // copied unchanged. Unnamed arguments bind by position, so reordering Checkout's
        // parameters shifts them.
        return Checkout(
            adjustments = listOf(),
            containsMadeToOrder = false,
            appliedGiftCards = null,
            appliedVendorPayments = null,
            cartItems = null,
            customer = null,
            giftCardCoversOrderPayment = false,
            giftOptions = null,
            itemTotalCount = cartData.itemTotalCount,
            itemsCount = cartData.itemCount,
            offerDetails = null,
            paymentMethods = null,
            pickUp = null,
            pickUpOrderType = when (bagType) {
                is BagType.Mixed -> PickupOrderType.OmniOrder
                is BagType.ShipToAddress -> PickupOrderType.OnlyShipping
                else -> PickupOrderType.OnlyPickup
            },
            shippingAddresses = null,
            points = null,
            orderSummary = OrderSummary(
                cartData.orderSummary.subtotal,
                cartData.orderSummary.estimatedSavings,
                SavingsSummary(
                    cartData.orderSummary.savingsSummary.markdownSavings,
                    cartData.orderSummary.savingsSummary.promoSavings,
                    cartData.orderSummary.savingsSummary.promoCount,
                    cartData.orderSummary.savingsSummary.rewardSavings,
                    cartData.orderSummary.savingsSummary.discountPricingSavings,
                    cartData.orderSummary.savingsSummary.promotionSavings,
                    cartData.orderSummary.savingsSummary.markdownAndPromoSavings
                ),
                cartData.orderSummary.subtotal.minus(cartData.orderSummary.estimatedSavings),
                cartData.orderSummary.estimatedShippingCost,
                0.0,
                null,
                0.0,
                0.0,
                cartData.orderSummary.estimatedTotal,
                AfterPay(
                    cartData.orderSummary.afterpay.installmentCount.toInt(),
                    cartData.orderSummary.afterpay.installmentAmount
                )
            ),
            shippingMethods = cartData.shippingOptions.map {
                // Creates one method per cart shipping option, in the same order. The first
                // argument is always true and the eighth is an empty string. An empty option list
                // gives an empty list.
                ShippingMethod(
                    true,
                    it.getItByDateTime,
                    it.id,
                    it.name,
                    null,
                    it.price,
                    it.selected,
                    "",
                    null
                )
            },
            checkoutGroups = listOf()
        )
    }
}
