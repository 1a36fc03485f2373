/*
 * Chooses one of three PayPal button states for a checkout. Visibility needs the feature flag on,
 * an allowed pickup order type, no PayPal already among the checkout's payments, and no
 * card-member exclusive item. Enablement is a separate check that needs no gift cards, a gap-bag
 * seller, no backorder item, no made-to-order item and no card-member exclusive item.
 */
package app.payment3

import app.checkout.util.CheckoutUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState

internal class PayPalButtonStateResolver {
    fun resolve(
        checkout: Checkout,
        isPaypalFeatureEnabled: Boolean,
        isGapBagSellerType: Boolean,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): PayPalButtonState {
        val isOnlyShipping = checkout.pickUpOrderType == PickupOrderType.OnlyShipping
        val isOnlyPickup = checkout.pickUpOrderType == PickupOrderType.OnlyPickup
        // Only a pickup-only order with exactly one "dralatix" group qualifies.
        val isSingleDralatixGroup =
            isOnlyPickup && checkout.checkoutGroups.filter { it.groupType == GROUP_TYPE_DRALATIX }.size == 1
        // An omni order qualifies when it has a backorder item or the seller is not of gap-bag
        // type.
        val isEligibleOmniOrder = checkout.pickUpOrderType == PickupOrderType.OmniOrder &&
            (isThereBackorderCartItem || !isGapBagSellerType)
        // Example: an OnlyPickup checkout with two "dralatix" groups is not only shipping, not a
        // single group and not omni, so the button is hidden.
        val hidePayPalButtonBasedOnPickupType =
            !isOnlyShipping && !isSingleDralatixGroup && !isEligibleOmniOrder
        val isPayPalInOtherPayPalPaymentList = CheckoutUtils.hasPaypalPayment(checkout)
        val showPayPalButton =
            isPaypalFeatureEnabled &&
                !hidePayPalButtonBasedOnPickupType &&
                !isPayPalInOtherPayPalPaymentList &&
                !hasCardMemberExclusiveItem
        val isMadeToOrder = checkout.containsMadeToOrder
        val payPalButtonEnabled = !CheckoutUtils.hasGiftCards(checkout)
            && isGapBagSellerType
            && !isThereBackorderCartItem
            && !isMadeToOrder
            && !hasCardMemberExclusiveItem
        // Order matters: a hidden button wins even when payPalButtonEnabled is true.
        return when {
            !showPayPalButton -> PayPalButtonState.HidePayPalButton
            payPalButtonEnabled -> PayPalButtonState.ShowEnabledPayPalButton
            else -> PayPalButtonState.ShowDisabledPayPalButton
        }
    }

    private companion object {
        const val GROUP_TYPE_DRALATIX = "dralatix"
    }
}
