/*
 * Picks a MitaRoState for a cart. Any blocking condition hides it; otherwise the total is compared
 * with the Afterpay minimum and maximum. getCopyState reads the Afterpay configuration on each
 * call, combines it with GiftCardValidator and two private cart checks, and keeps no state between
 * calls.
 */
package mitaro

import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

class MitaRoResolver(
    private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase,
    private val validateGiftCardUseCase: GiftCardValidator
) {

    /**
     * True when any cart item's styleId appears in the exclusive set; an empty set or empty cart
     * yields false.
     */
    private fun containsCardMemberExclusiveItem(
        cartItems: List<CartItem>,
        cardMemberExclusiveItems: Set<String>,
    ): Boolean {
        return cartItems.any { cartItem ->
            cardMemberExclusiveItems.contains(
                cartItem.product.styleId
            )
        }
    }

    private fun hasMultipleShipToNodes(
        bagType: String,
        cartItems: List<CartItem>,
    ): Boolean {
        // Only Dralatix and BOPISonly bags are checked, and blank shipToNode values are ignored;
        // nodes A, A, B give two distinct keys, so the result is true.
        return if (bagType == "Dralatix" || bagType == "BOPISonly") {
            cartItems.filter { it.shipToNode.isNullOrEmpty().not() }
                .groupingBy { it.shipToNode }
                .eachCount()
                .keys.size > 1
        } else {
            false
        }
    }

    fun getCopyState(
        cartItems: List<CartItem>,
        totalAmount: Double,
        bagType: String,
        isThereBackorderCartItem: Boolean,
        cardMemberExclusiveItems: Set<String>,
    ): MitaRoState {
        val afterpayConfiguration = afterpayConfigurationUseCase.getAfterPayConfiguration()
        val isOmniOrMixed = bagType == "Omni" || bagType == "Mixed"
        val containsGiftCard = validateGiftCardUseCase.containsGiftCard(cartItems)
        val isThereAnyThirdPartyProduct = cartItems.any { it.thirdPartyDetails?.vendorId != null }

        val isAfterpayNotAvailable =
            afterpayConfiguration == AfterpayConfiguration.AfterpayConfigurationNotAvailable
        val isCardMemberDomainRestrictions =
            containsCardMemberExclusiveItem(cartItems, cardMemberExclusiveItems)
        val isMultipleShipToNodes = hasMultipleShipToNodes(bagType, cartItems)

        // Any single condition is enough to hide the state, and it is checked before the amounts
        // are looked at.
        val hideAfterpay =
            isAfterpayNotAvailable ||
                    containsGiftCard ||
                    isOmniOrMixed ||
                    isThereAnyThirdPartyProduct ||
                    isCardMemberDomainRestrictions ||
                    isMultipleShipToNodes ||
                    isThereBackorderCartItem

        if (hideAfterpay) return MitaRoState.HideMitaRo

        // A configuration without amounts also hides the state; this check smart-casts
        // afterpayConfiguration so minimumAmount and maximumAmount can be read.
        if (afterpayConfiguration !is AfterpayConfiguration.AfterpayAmountsConfiguration) {
            return MitaRoState.HideMitaRo
        }

        val minimumAmount = afterpayConfiguration.minimumAmount
        val maximumAmount =
            (afterpayConfiguration).maximumAmount

        val isBelowThreshold = totalAmount < minimumAmount
        // Both bounds are inclusive; a total above maximumAmount falls through to HideMitaRo.
        val isBetweenThreshold = totalAmount <= maximumAmount && minimumAmount <= totalAmount

        return when {
            isBelowThreshold -> MitaRoState.MitaRoBelowThreshold(minimumAmount)
            isBetweenThreshold -> {
                // Reachable only when minimumAmount is zero or negative; the installment value is
                // then clamped to 0.0.
                if (totalAmount <= 0.0) {
                    MitaRoState.MitaRoBetweenThreshold(0.0)
                } else {
                    val numOfInstallments = 4
                    // For example, a total of 100.0 gives four installments of 25.0.
                    val payInFourValue = totalAmount / numOfInstallments
                    MitaRoState.MitaRoBetweenThreshold(payInFourValue)
                }
            }

            else -> MitaRoState.HideMitaRo
        }
    }
}
