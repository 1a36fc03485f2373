/*
 * Decides whether the PayPal option at checkout is hidden, shown unselected or shown selected.
 * Order makeup, the feature flag and the item flags decide visibility, and then the locally stored
 * selection picks between the two visible states.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType

class PayPalSelectorStateUseCase(private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase) {

    @Suppress("LongParameterList")
    fun getPayPalSelectorState(
        checkout: Checkout,
        isPaypalFeatureEnabled: Boolean,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): PayPalSelectorState {

        val containsOnlyShippingItems =
            checkout.pickUpOrderType == PickupOrderType.OnlyShipping
        // A pickup-only order qualifies only when exactly one checkout group has the "dralatix" type,
        // so zero or two such groups leave it false.
        val containsOnlyDRALATIXItems =
            if (checkout.pickUpOrderType == PickupOrderType.OnlyPickup) {
                checkout.checkoutGroups.filter { it.groupType == DRALATIX_GROUP }.size == ONE
            } else {
                false
            }

        // A mixed order counts as allowed only when a backorder item is present.
        val isPayPalOmniOrder =
            checkout.pickUpOrderType == PickupOrderType.OmniOrder && isThereBackorderCartItem
        val isPayPalAllowed =
            containsOnlyShippingItems || containsOnlyDRALATIXItems || isPayPalOmniOrder
        val isGiftCardApplied = checkout.isGiftCardApplied()
        val isMadeToOrder = checkout.containsMadeToOrder

        val payPalVisible =
            isPaypalFeatureEnabled &&
                isPayPalAllowed &&
                !hasCardMemberExclusiveItem &&
                !isGiftCardApplied &&
                !isThereBackorderCartItem &&
                !isMadeToOrder

        val isPayPalSelected = localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected()
        val payPalUnselected = payPalVisible && !isPayPalSelected

        // Hidden is checked first, so the local selection only matters once the selector is
        // visible.
        return when {
            !payPalVisible -> PayPalSelectorState.PayPalSelectorHidden
            payPalUnselected -> PayPalSelectorState.PayPalSelectorVisibleUnselected
            else -> PayPalSelectorState.PayPalSelectorVisibleSelected
        }
    }
}

private const val ONE = 1
private const val DRALATIX_GROUP = "dralatix"
