/*
 * Decides whether the Afterpay button is hidden, shown disabled or shown enabled for a checkout.
 * getAfterpayButtonState checks the hide conditions first, then the disabled test, and only then
 * the enabled test, so disabled wins wherever both could hold. Anything left over is hidden. Both
 * private tests look up gift card products through ValidateGiftCardUseCase and read made-to-order,
 * applied gift card and order type from the Checkout.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.afterpay

import com.valvirex.velmedex.domain.extensions.isAfterpayApplied
import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

class AfterpayButtonStateUseCase(
    private val validateGiftCardUseCase: ValidateGiftCardUseCase
) {
    fun getAfterpayButtonState(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): AfterpayButtonState {
        val isOnlyPickup = checkout.pickUpOrderType == PickupOrderType.OnlyPickup
        // True only for a pickup-only checkout with more than one checkout group whose groupType
        // is "dralatix". For example, two such groups give a count of 2, which is greater than ONE,
        // so the button is hidden.
        val isOnlyOneDralatixCheckoutGroup = isOnlyPickup && checkout.checkoutGroups
            .filter { it.groupType == DRALATIX_GROUP }.count() > ONE
        // An omni order hides the button here only when there is no backorder item. With a
        // backorder it reaches the disabled test, which is true for any omni order unless a
        // card-member exclusive item is present.
        val isOmniOrderWithoutBackorder =
            (checkout.pickUpOrderType == PickupOrderType.OmniOrder && !isThereBackorderCartItem)
        val shouldHideAfterpayButton = checkout.isAfterpayApplied() ||
            isOnlyOneDralatixCheckoutGroup || isOmniOrderWithoutBackorder

        return when {
            shouldHideAfterpayButton -> {
                AfterpayButtonState.HideAfterpayButton
            }
            shouldShowDisableAfterpayButton(
                checkout,
                mitaRoState,
                isThereBackorderCartItem,
                hasCardMemberExclusiveItem
            ) -> {
                AfterpayButtonState.ShowDisabledAfterpayButton
            }
            shouldShowEnabledAfterpayButton(
                checkout,
                mitaRoState,
                isThereBackorderCartItem,
                hasCardMemberExclusiveItem
            ) -> {
                AfterpayButtonState.ShowEnabledAfterpayButton
            }
            else -> {
                // Reached when neither test holds, for instance whenever
                // hasCardMemberExclusiveItem is true, since that makes both tests false.
                AfterpayButtonState.HideAfterpayButton
            }
        }
    }

    private fun shouldShowEnabledAfterpayButton(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): Boolean {
        // A null cartItems list counts as having no gift card product.
        val validateGiftCardError = checkout.cartItems?.let {
            validateGiftCardUseCase.hasGiftCardProduct(it)
        } ?: false
        val hasMadeToOrder = checkout.containsMadeToOrder
        val isGiftCardApplied = checkout.isGiftCardApplied()
        val isOmniOrder = (checkout.pickUpOrderType == PickupOrderType.OmniOrder)

        return mitaRoState is MitaRoState.MitaRoBetweenThreshold
            && !isGiftCardApplied
            && !validateGiftCardError
            && !isOmniOrder
            && !isThereBackorderCartItem
            && !hasMadeToOrder
            && !hasCardMemberExclusiveItem
    }

    private fun shouldShowDisableAfterpayButton(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): Boolean {
        val validateGiftCardError = checkout.cartItems?.let {
            validateGiftCardUseCase.hasGiftCardProduct(it)
        } ?: false
        val hasMadeToOrder = checkout.containsMadeToOrder
        val isGiftCardApplied = checkout.isGiftCardApplied()
        val isOmniOrder = (checkout.pickUpOrderType == PickupOrderType.OmniOrder)
        // Any card-member exclusive item forces false. Otherwise a below-threshold copy state, a
        // gift card product, an omni order, a backorder or a made-to-order item each make the
        // button disabled on its own.
        return !hasCardMemberExclusiveItem && (mitaRoState is MitaRoState.MitaRoBelowThreshold
            || (mitaRoState is MitaRoState.MitaRoBetweenThreshold &&
            (isGiftCardApplied || validateGiftCardError))
            || validateGiftCardError
            || isOmniOrder
            || isThereBackorderCartItem
            || hasMadeToOrder)
    }
}
