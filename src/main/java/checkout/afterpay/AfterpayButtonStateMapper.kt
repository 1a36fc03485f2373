/*
 * Decides whether checkout shows the Afterpay button enabled, shows it disabled, or hides it.
 * resolve applies the hide rules first. If none of them holds, it works out gift-card,
 * made-to-order and threshold flags and tests the enabled rule before the disabled rule, hiding
 * the button if neither matches. The gift-card validator is the only dependency, and nothing is
 * kept between calls.
 */
package checkout.afterpay

import mitaro.GiftCardValidator
import app.checkout.util.CheckoutUtils
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState.HideAfterpayButton
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState.ShowDisabledAfterpayButton
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState.ShowEnabledAfterpayButton
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

class AfterpayButtonStateMapper(
    private val validateGiftCardUseCase: GiftCardValidator
) {
  fun resolve(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        isGapBagSellerType: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): AfterpayButtonState {
        // A pickup-only order split into more than one DRALATIX group hides the button
        val multiPackage = checkout.pickUpOrderType == PickupOrderType.OnlyPickup && checkout.checkoutGroups.filter {
            // Group types must equal lowercase "dralatix" exactly to count as pickup groups.
            it.groupType == DRALATIX
        }.count() > TO_SHOW_AFTERPAY_PAYMENT_OPTIONS

        // True for an omni order that has no backorder item and a gap-bag seller, and that case
        // hides the button. An omni order with a backorder item passes this check and ends
        // disabled, unless a card-member-exclusive item is present.
        val hasBackOrderItems = checkout.pickUpOrderType == PickupOrderType.OmniOrder &&
                !isThereBackorderCartItem && isGapBagSellerType

        return when {
            // The hide rules are checked first, so the validator is not called when any of them
            // holds.
            CheckoutUtils.hasAfterpayPayment(checkout) || multiPackage || hasBackOrderItems -> HideAfterpayButton
            else -> {
                // Holds the validator's gift-card check on the cart items; a null item list yields
                // false.
                val madeToOrderPresent = checkout.cartItems?.let {
                    validateGiftCardUseCase.containsGiftCard(it)
                } ?: false
                val madeToOrder = checkout.containsMadeToOrder
                val giftCardPresent = CheckoutUtils.hasGiftCards(checkout)

                val showAfterpayMessagingBetweenThreshold = mitaRoState is MitaRoState.MitaRoBetweenThreshold
                // Enabled needs the between-threshold state with every blocker clear, including a
                // pickup type other than omni and a gap-bag seller.
                val showEnabledAfterpayButtonCondition = showAfterpayMessagingBetweenThreshold &&
                        !giftCardPresent &&
                        !madeToOrderPresent &&
                        checkout.pickUpOrderType != PickupOrderType.OmniOrder &&
                        !isThereBackorderCartItem &&
                        isGapBagSellerType &&
                        !madeToOrder &&
                        !hasCardMemberExclusiveItem
                val showAfterpayMessagingBelowThreshold = mitaRoState is MitaRoState.MitaRoBelowThreshold
                // Any one listed reason is enough. A card-member-exclusive item makes this false,
                // and since it also blocks the enabled rule, such carts are always hidden.
                val showDisabledAfterpayButtonCondition = !hasCardMemberExclusiveItem &&
                        (showAfterpayMessagingBelowThreshold ||
                                (showAfterpayMessagingBetweenThreshold &&
                                        (giftCardPresent || madeToOrderPresent)) ||
                                madeToOrderPresent ||
                                checkout.pickUpOrderType == PickupOrderType.OmniOrder ||
                                isThereBackorderCartItem ||
                                !isGapBagSellerType ||
                                madeToOrder)

                if (showEnabledAfterpayButtonCondition) {
                    ShowEnabledAfterpayButton
                } else if (showDisabledAfterpayButtonCondition) {
                    ShowDisabledAfterpayButton
                } else {
                    HideAfterpayButton
                }
            }
        }
    }

  private companion object {
    /**
     * More than one DRALATIX group is needed: two pickup groups hide the button, one does not.
     */
    private const val TO_SHOW_AFTERPAY_PAYMENT_OPTIONS = 1
    private const val DRALATIX = "dralatix"
  }
}
