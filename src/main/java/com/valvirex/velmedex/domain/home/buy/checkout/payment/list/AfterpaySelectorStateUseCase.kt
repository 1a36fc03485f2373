/*
 * Decides whether the Afterpay selector is hidden, shown unselected or shown selected for a
 * checkout. Certain order shapes and a missing amounts configuration end the check early.
 * Otherwise the order total is tested against the configured range and the cart and checkout
 * blockers are gathered. The locally stored payment choice then picks between the two visible
 * states.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration

class AfterpaySelectorStateUseCase(
    private val validateGiftCardUseCase: ValidateGiftCardUseCase,
    private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase
) {

    fun getAfterpaySelectorState(
        checkout: Checkout,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): AfterpaySelectorState =
        with(checkout) {
            // Only a pickup-only order can be multigroup, and it needs more than one group typed
            // "dralatix": two such groups hide the selector, while one lets the check go on.
            val isDralatixMultigroup =
                if (pickUpOrderType == PickupOrderType.OnlyPickup) {
                    checkoutGroups.filter { group -> group.groupType == DRALATIX_GROUP }.size > ONE
                } else {
                    false
                }
            val isOmniOrder = pickUpOrderType == PickupOrderType.OmniOrder
            // This is true for an omni order without backorder items, which returns Hidden at
            // once. An omni order with backorders also ends Hidden, because isOmniOrder feeds
            // shouldNotDisplayPayment.
            val isOmniAndHasBackorder =
                isOmniOrder && !isThereBackorderCartItem
            // The safe cast gives null for any other configuration kind, and the selector is then
            // hidden.
            val afterpayAmountsConfiguration = afterpayConfigurationUseCase.getAfterPayConfiguration()
                as? AfterpayConfiguration.AfterpayAmountsConfiguration

            if (isDralatixMultigroup || isOmniAndHasBackorder || afterpayAmountsConfiguration == null) {
                return AfterpaySelectorState.AfterpaySelectorHidden
            }

            // Both bounds are inclusive: with a range of 35 to 1000, totals of exactly 35 or 1000
            // pass.
            val isAmountInRangeOfAfterpay = with(afterpayAmountsConfiguration) {
                minimumAmount <= orderSummary.total && orderSummary.total <= maximumAmount
            }
            // A null cart item list counts as having no gift card product.
            val isGiftCardInProducts = cartItems?.let {
                validateGiftCardUseCase.hasGiftCardProduct(it)
            } ?: false
            val hasMadeToOrderItem = containsMadeToOrder
            val isGiftCardApplied = this.isGiftCardApplied()
            val isAfterpayLocallySelected = localSelectedPaymentMethodIdUseCase.isAfterpayLocallySelected()

            val shouldNotDisplayPayment = !isAmountInRangeOfAfterpay ||
                isGiftCardApplied ||
                isGiftCardInProducts ||
                isOmniOrder ||
                isThereBackorderCartItem ||
                hasMadeToOrderItem ||
                hasCardMemberExclusiveItem ||
                !isAfterpayLocallySelected

            val shouldDisplayUnselectedPayment = isAmountInRangeOfAfterpay &&
                !isGiftCardApplied &&
                !isGiftCardInProducts &&
                !isOmniOrder &&
                !isThereBackorderCartItem &&
                !hasMadeToOrderItem &&
                !hasCardMemberExclusiveItem &&
                !isAfterpayLocallySelected

            // With no blocker and the total in range, a missing local selection gives
            // VisibleUnselected, and a local selection falls through to VisibleSelected. Any
            // blocker hides the selector whatever the local choice.
            when {
                shouldDisplayUnselectedPayment -> AfterpaySelectorState.AfterpaySelectorVisibleUnselected
                shouldNotDisplayPayment -> AfterpaySelectorState.AfterpaySelectorHidden
                else -> AfterpaySelectorState.AfterpaySelectorVisibleSelected
            }
        }
}

private const val ONE = 1

private const val DRALATIX_GROUP = "dralatix"
