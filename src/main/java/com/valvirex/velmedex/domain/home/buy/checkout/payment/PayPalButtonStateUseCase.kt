/*
 * Decides whether the checkout shows the PayPal button and whether it can be pressed, returning
 * hidden, shown enabled or shown disabled. Visibility rests on the feature flag, the pickup order
 * type, whether PayPal is already applied and card member exclusive items. Enablement is a
 * separate check on gift cards, backorders, made-to-order items and card member exclusive items.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.extensions.isPayPalApplied
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState

private const val ONE = 1
private const val DRALATIX_GROUP = "dralatix"

class PayPalButtonStateUseCase {

    fun getPayPalButtonState(
        checkout: Checkout,
        isPaypalFeatureEnabled: Boolean,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): PayPalButtonState {
        val onlyShipping = checkout.pickUpOrderType == PickupOrderType.OnlyShipping
        // A pickup-only order qualifies only with exactly one DRALATIX group, so a pickup order split
        // into two such groups hides the button.
        val onlyPickup = checkout.pickUpOrderType == PickupOrderType.OnlyPickup &&
                checkout.checkoutGroups.filter { it.groupType == DRALATIX_GROUP }.size == ONE
        // An omni order qualifies only when a backorder item exists, and that same backorder makes
        // the enabled check false, so an omni order with a backorder always ends as a shown but
        // disabled button.
        val omni = checkout.pickUpOrderType == PickupOrderType.OmniOrder && isThereBackorderCartItem
        val isPaypalAllowed = onlyShipping || onlyPickup || omni

        val isPaypalApplied = checkout.isPayPalApplied()
        val isPayPalButtonVisible =
            isPaypalFeatureEnabled && isPaypalAllowed && !isPaypalApplied && !hasCardMemberExclusiveItem

        val isGiftCardNotApplied = !checkout.isGiftCardApplied()
        val hasNoBackorderInCart = !isThereBackorderCartItem
        val hasNoMadeToOrderInCart = !checkout.containsMadeToOrder
        val hasNoCardMemberExclusiveItem = !hasCardMemberExclusiveItem
        val isPayPalButtonEnabled =
            isGiftCardNotApplied && hasNoBackorderInCart && hasNoMadeToOrderInCart && hasNoCardMemberExclusiveItem

        // Visibility is tested first, so a hidden result wins even when every enabling condition
        // holds.
        return when {
            !isPayPalButtonVisible -> PayPalButtonState.HidePayPalButton
            isPayPalButtonEnabled -> PayPalButtonState.ShowEnabledPayPalButton
            else -> PayPalButtonState.ShowDisabledPayPalButton
        }
    }
}
