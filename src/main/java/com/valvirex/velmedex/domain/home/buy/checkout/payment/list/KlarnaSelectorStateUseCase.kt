/*
 * Decides whether the Klarna selector is hidden, shown unselected or shown selected for a
 * checkout. It applies the same early exits and cart blockers as the Afterpay check, using the
 * Afterpay amounts configuration for its total range. It also needs the Klarna feature flag passed
 * in by the caller and the locally stored Klarna selection.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration

class KlarnaSelectorStateUseCase(
    private val validateGiftCardUseCase: ValidateGiftCardUseCase,
    private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase
) {

    fun getKlarnaSelectorState(
        checkout: Checkout,
        isThereBackorderCartItem: Boolean,
        hasCardMemberExclusiveItem: Boolean,
        isKlarnaFeatureEnabled: Boolean
    ): KlarnaSelectorState =
        with(checkout) {
            // More than one "dralatix" group on a pickup-only order hides Klarna. Any other order
            // type is never multigroup here.
            val isDralatixMultigroup =
                if (pickUpOrderType == PickupOrderType.OnlyPickup) {
                    checkoutGroups.filter { group -> group.groupType == DRALATIX_GROUP }.size > ONE
                } else {
                    false
                }
            val isOmniOrder = pickUpOrderType == PickupOrderType.OmniOrder
            // An omni order without backorder items returns Hidden here. The later isOmniOrder
            // term hides the remaining omni orders too, so no omni order is ever shown.
            val isOmniAndHasBackorder =
                isOmniOrder && !isThereBackorderCartItem
            val afterpayAmountsConfiguration = afterpayConfigurationUseCase.getAfterPayConfiguration()
                as? AfterpayConfiguration.AfterpayAmountsConfiguration

            // The return leaves getKlarnaSelectorState itself because with is inline. The feature
            // flag is not checked before this point, but these exits give Hidden either way.
            if (isDralatixMultigroup || isOmniAndHasBackorder || afterpayAmountsConfiguration == null) {
                return KlarnaSelectorState.KlarnaSelectorHidden
            }

            // The Klarna range is taken from the Afterpay amounts configuration, and both ends are
            // inclusive.
            val isAmountInRangeOfAfterpay = with(afterpayAmountsConfiguration) {
                minimumAmount <= orderSummary.total && orderSummary.total <= maximumAmount
            }
            // A null cart item list counts as having no gift card product.
            val isGiftCardInProducts = cartItems?.let {
                validateGiftCardUseCase.hasGiftCardProduct(it)
            } ?: false
            val hasMadeToOrderItem = containsMadeToOrder
            val isGiftCardApplied = this.isGiftCardApplied()
            val isKlarnaLocallySelected = localSelectedPaymentMethodIdUseCase.isKlarnaLocallySelected()
            // A disabled feature flag alone makes this true, so with the flag off the result is
            // always Hidden.
            val shouldNotDisplayPayment = !isAmountInRangeOfAfterpay ||
                isGiftCardApplied ||
                isGiftCardInProducts ||
                isOmniOrder ||
                isThereBackorderCartItem ||
                hasMadeToOrderItem ||
                hasCardMemberExclusiveItem ||
                !isKlarnaLocallySelected ||
                !isKlarnaFeatureEnabled

            val shouldDisplayUnselectedPayment = isAmountInRangeOfAfterpay &&
                !isGiftCardApplied &&
                !isGiftCardInProducts &&
                !isOmniOrder &&
                !isThereBackorderCartItem &&
                !hasMadeToOrderItem &&
                !hasCardMemberExclusiveItem &&
                !isKlarnaLocallySelected &&
                isKlarnaFeatureEnabled

            // For example, with the total in range, no blockers and the flag on, no local Klarna
            // selection gives VisibleUnselected and a local selection falls through to
            // VisibleSelected.
            when {
                shouldDisplayUnselectedPayment -> KlarnaSelectorState.KlarnaSelectorVisibleUnselected
                shouldNotDisplayPayment -> KlarnaSelectorState.KlarnaSelectorHidden
                else -> KlarnaSelectorState.KlarnaSelectorVisibleSelected
            }
        }
}

private const val ONE = 1

private const val DRALATIX_GROUP = "dralatix"
